// Stand-in for AndroidX core's ViewCompat view property animator map (private there).
package app.view;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap VIEWS = new WeakHashMap();
}
