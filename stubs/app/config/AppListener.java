package app.config;

import android.os.Bundle;

/** Stand-in for Firebase's AnalyticsConnectorListener. */
public interface AppListener {
    void send(int id, Bundle extras);
}
