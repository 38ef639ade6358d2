// Stand-in for GMS measurement's OnEventListener.
package app.text;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
