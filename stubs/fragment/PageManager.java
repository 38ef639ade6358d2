// Stand-in for androidx.fragment's FragmentManager internals: parent fragment, host and lifecycle
// dispatcher.
package fragment;

import android.content.Context;

import app.model2.TypedHolder;

public class PageManager {
    public Page parent;
    public Host host;
    public TypedHolder lifecycleDispatcher;

    /** The fragment host; only its context is read. */
    public static class Host {
        public Context context;
    }
}
