/*
 * Handles clicks from the email-type dialog, with the action code fixed at construction deciding
 * what happens. EditContactClickListener creates it with action 0 for the Custom radio button and
 * action 1 for the dialog's other frame. Action 0 builds a text-entry dialog, wires its two frames
 * and closes the type dialog. Every other code only dismisses the held dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;
import listeners.DialogCancelListener;
import dialog.DialogClickListener;

public final class ContactDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditContactClickListener parent;
    public final int action;

    public ContactDialogClickListener(EditContactClickListener editContactClickListener, Dialog dialog, int i) {
        this.action = i;
        this.parent = editContactClickListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Rect rect = new Rect();
                EditContactClickListener editContactClickListener = this.parent;
                editContactClickListener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                final Dialog dialog = new Dialog(editContactClickListener.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131492994).addFlags(2);
                // The width is 90% of the activity's visible display frame, truncated to int: a
                // 1080-pixel frame gives 972.
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (rect.width() * 0.9d), -2, dialog, 2131296676);
                final FrameLayout frameLayout = (FrameLayout) dialog.findViewById(2131296721);
                ((FrameLayout) dialog.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, dialog, 9));
                frameLayout.setOnClickListener(new DialogCancelListener(this, 29, dialog));
                // This closes the type-picker dialog kept in this.dialog, after the new text
                // dialog's handlers are wired; the new dialog is a separate local object.
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
