// Stand-in for the ads SDK's shrunk binding of a context to the client information: holds both.
package app.ads;

import android.content.Context;
import info.ClientInfo;

public final class ContextInfoBinding {
    public final Context context;
    public final ClientInfo info;

    public ContextInfoBinding(Context context, ClientInfo info) {
        this.context = context;
        this.info = info;
    }
}
