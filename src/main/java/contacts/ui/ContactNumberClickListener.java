package contacts.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * A number picked in the swipe dialog of the contacts list: mode 1 (a right swipe) calls it, mode 0
 * (a left swipe) opens a message to it. The dialog closes either way.
 */
public final class ContactNumberClickListener implements View.OnClickListener {
    public final ContactNameHolder callback;
    public final TextView numberView;
    public final Dialog dialog;
    public final int mode;

    public ContactNumberClickListener(ContactNameHolder callback, TextView numberView, Dialog dialog, int mode) {
        this.callback = callback;
        this.numberView = numberView;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        String number = this.numberView.getText().toString();
        if (this.mode == 1) {
            this.callback.fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        } else {
            this.callback.fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
        }
        this.dialog.dismiss();
    }
}
