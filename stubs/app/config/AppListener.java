// Stand-in for Firebase's AnalyticsConnectorListener.
package app.config;

import android.os.Bundle;

public interface AppListener {
    void send(int id, Bundle extras);
}
