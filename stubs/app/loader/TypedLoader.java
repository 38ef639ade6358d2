// Stand-in for a shrunk Glide loader that takes its kind and its context.
package app.loader;

import app.actions.AppContext;

public class TypedLoader extends ResourceLoader {
    public final int kind;
    public final AppContext context;

    public TypedLoader(int kind, AppContext context) {
        this.kind = kind;
        this.context = context;
    }
}
