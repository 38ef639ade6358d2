/*
 * Handles a click on a dialog owned by a LabelTypeDialogListener. In mode 0 it opens a text-input
 * flow built on the owner's activity: the visible window frame sets the width, the confirm view
 * gets a DialogClickListener with kind 3, and the cancel view gets a DialogCancelListener with
 * kind 26. The original dialog is then dismissed. Any other mode only dismisses it.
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

public final class FragmentInputDialogListener implements View.OnClickListener {

   public final int mode;
   public final LabelTypeDialogListener owner;
   public final Dialog dialog;

	public FragmentInputDialogListener(LabelTypeDialogListener owner, Dialog dialog, int mode) {
	   this.owner = owner;
	   this.dialog = dialog;
	   this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				Rect frame = new Rect();
				LabelTypeDialogListener holder = this.owner;
				// The frame width is taken at click time, so a rotation or keyboard change before
				// the click is reflected in the dialog width.
				holder.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
				Dialog inputDialog = new Dialog(holder.activity, 2131886369);
				DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
				// dialog takes 90% of the visible width
				EditText input = (EditText)DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
						(int)(frame.width() * 0.9), -2, inputDialog, 2131296676);

				View cancelButton = (FrameLayout)inputDialog.findViewById(2131296721);
				FrameLayout confirmButton = (FrameLayout)inputDialog.findViewById(2131296724);
				// The kind passed here, 3, separates this confirm action from those of the sibling
				// listeners that share DialogClickListener.
				confirmButton.setOnClickListener(new DialogClickListener(this, input, inputDialog, 3));
				cancelButton.setOnClickListener(new DialogCancelListener(this, 26, inputDialog));
				Dialog parent = this.dialog;
				// The original dialog is closed only after the input dialog is fully wired.
				parent.dismiss();
				break;
			default:
				Dialog d = this.dialog;
				d.dismiss();
				break;
		}
	}
}
