/*
 * Handles a click on the owner's dialog according to a fixed mode. In mode 0 it builds a
 * text-input dialog on the owner's activity, sized from that activity's visible window frame. It
 * wires the confirm view to a DialogClickListener with kind 1 and the cancel view to a
 * DialogCancelListener with kind 24, and then dismisses the original dialog. Every other mode only
 * dismisses the original dialog.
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

public final class ActivityInputDialogListener implements View.OnClickListener {

   public final Dialog dialog;
   public final int mode;
   public final LabelClickListener owner;


	public ActivityInputDialogListener(LabelClickListener owner, Dialog dialog, int mode) {
	   this.owner = owner;
	   this.dialog = dialog;
	   this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0: {
				Rect frame = new Rect();
				LabelClickListener owner = this.owner;
				Dialog parent = this.dialog;
				// The frame must be filled before the new dialog is built, because its width sets
				// the dialog size; a 1080-pixel frame gives 972 pixels.
				owner.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
				Dialog inputDialog = new Dialog(owner.activity, 2131886369);
				DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
				// dialog takes 90% of the visible width
				EditText input = (EditText)DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
						(int)(frame.width() * 0.9), -2, inputDialog, 2131296676);

				View cancelButton = (FrameLayout)inputDialog.findViewById(2131296721);
				((FrameLayout)inputDialog.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, input, inputDialog, 1));
				cancelButton.setOnClickListener(new DialogCancelListener(this, 24, inputDialog));
				// The parent dialog is dismissed only after the replacement dialog's listeners are
				// attached.
				parent.dismiss();
				return;
			}
			default: {
				Dialog parent = this.dialog;
				parent.dismiss();
			}
		}
	}
}
