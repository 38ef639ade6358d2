package helpers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * The steps every custom dialog of the app goes through: window feature, cancel behaviour and
 * content, then size, show and look up one of its views.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    /**
     * Requests the window feature (1 is no title) before the content goes in. The caller adds the
     * window flags to the returned window.
     */
    public static Window prepareDialog(Dialog dialog, int feature, boolean cancelable, boolean cancelOnTouchOutside, int layout) {
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setContentView(layout);
        return dialog.getWindow();
    }

    /**
     * For a dialog whose feature the caller has already requested; the flags (2 is dim behind) are
     * added here.
     */
    public static Window prepareDialog(Dialog dialog, boolean cancelable, boolean cancelOnTouchOutside, int layout, int flags) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    /** Sizes the window, shows the dialog and returns the view with the given id. */
    public static View layoutAndFindView(Window window, int width, int height, Dialog dialog, int id) {
        window.setLayout(width, height);
        dialog.show();
        return dialog.findViewById(id);
    }
}
