// Stand-in for a library's binding of a context with its settings.
package inject;

import android.content.Context;

public class ContextBinding {
    public final Context context;
    public final Settings settings;

    public ContextBinding(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }
}
