package app.text;

import android.os.Bundle;

/** Stand-in for GMS measurement's OnEventListener. */
public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
