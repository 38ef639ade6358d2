// Stand-in for a library's Dagger module that holds the application context.
package inject;

import android.content.Context;

public class ContextModule {
    public Source source;

    /** Where the context comes from. */
    public static class Source {
        public Context context;
    }
}
