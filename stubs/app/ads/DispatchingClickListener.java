// Stand-in for the ads SDK's shrunk int-selector click listener of an ad web view. No ad is shown
// here, so a click does nothing.
package app.ads;

import android.view.View;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewBinder binder;

    public DispatchingClickListener(int kind, ViewBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
    }
}
