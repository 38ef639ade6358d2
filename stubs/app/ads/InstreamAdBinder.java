// Stand-in for the ads SDK's shrunk instream ad binder: the binder's interface name and the ad's
// parts.
package app.ads;

import android.view.View;

public final class InstreamAdBinder {
    public final String descriptor;
    public View view;
    public Object mediaContent;
    public InstreamSource source;
    public boolean destroyed;
    public boolean clicked;

    public InstreamAdBinder(String descriptor) {
        this.descriptor = descriptor;
    }
}
