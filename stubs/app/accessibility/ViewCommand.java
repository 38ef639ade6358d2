// Stand-in for AndroidX core's AccessibilityViewCommand: an action run on a view.
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
