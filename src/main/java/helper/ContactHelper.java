package helper;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog the settings screen shows while contacts are imported or exported.
 */
public class ContactHelper extends Dialog {
    public ContactHelper(Context context) {
        super(context);
    }
}
