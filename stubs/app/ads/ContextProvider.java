// Stand-in for the ads SDK's shrunk context provider.
package app.ads;

import android.content.Context;

public interface ContextProvider extends InstanceProvider {
    Context getContext();
}
