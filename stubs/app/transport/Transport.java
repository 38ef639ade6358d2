// Stand-in for Crashlytics' breadcrumb source: where analytics events are handed on.
package app.transport;

import android.os.Bundle;

public interface Transport {
    void send(String name, Bundle params);
}
