package app.transport;

import android.os.Bundle;

/** Stand-in for Crashlytics' breadcrumb source: where analytics events are handed on. */
public interface Transport {
    void send(String name, Bundle params);
}
