// Stand-in for GMS measurement's IEventHandlerProxy.
package app.config;

import android.os.Bundle;

public interface EventHandler {
    void onEvent(long timestamp, Bundle params, String origin, String name);

    int identityHash();
}
