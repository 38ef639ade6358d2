// Stand-in for the ads SDK's shrunk touch listener of an ad web view. No ad is shown here, so it
// leaves every touch to the view.
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final ViewBinder binder;

    public TouchForwarder(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
