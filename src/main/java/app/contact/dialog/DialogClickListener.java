/*
 * Handles button clicks on an open dialog. Type 0 builds a second dialog for entering a group
 * name, sized to 90% of the visible window width. It wires that dialog's OK button to a
 * DialogFieldListener that gets the EditText, and its cancel button to a DialogCancelListener,
 * then dismisses the first dialog. Any other type only dismisses.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import listeners.DialogCancelListener;
import mahi.phone.call.contactbook.R;
import helpers.DialogLayoutHelper;
import app.actions.ClickDispatcher;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final ClickDispatcher owner;
    public final Dialog dialog;

    public DialogClickListener(ClickDispatcher owner, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // Fills rect with the visible part of the window. For example, a frame 1080 px
                // wide gives (int) (1080 * 0.9) = 972 px for the new dialog.
                Rect rect = new Rect();
                ClickDispatcher owner = this.owner;
                ((ContactFormClickListener) owner.owner).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(((ContactFormClickListener) owner.owner).activity, R.style.DialogeSplashStyle);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.con_new_address_group).addFlags(2);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the layout
                // while the width is fixed.
                EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9), -2, dialog2, R.id.et_group);
                View cancelLayout = (FrameLayout) dialog2.findViewById(R.id.tv_cancel);
                ((FrameLayout) dialog2.findViewById(R.id.tv_ok)).setOnClickListener(new DialogFieldListener(this, editText, dialog2, 0));
                cancelLayout.setOnClickListener(new DialogCancelListener(this, 2, dialog2));
                // The first dialog is dismissed only after the new one has been built and wired.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
