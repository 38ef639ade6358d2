/*
 * Handles a click with the same flow as the activity input listener, but uses its own listener
 * kinds. In mode 0 it measures the owner activity's visible window, builds an input dialog that is
 * 90 percent of that width, and binds the confirm view to DialogClickListener kind 5 and the
 * cancel view to DialogCancelListener kind 27. It then dismisses the dialog that was clicked. Any
 * other mode only dismisses that dialog.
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

public final class ActivityInputDialogListenerB implements View.OnClickListener {

   public final Dialog dialog;
   public final int mode;
   public final LabelClickListener owner;


   public ActivityInputDialogListenerB(LabelClickListener owner, Dialog dialog, int mode) {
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
            // The visible frame is read from the activity's decor view, so the activity window
            // must still be attached when the click arrives.
            owner.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            Dialog inputDialog = new Dialog(owner.activity, 2131886369);
            DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
            // dialog takes 90% of the visible width
            EditText input = (EditText)DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
                  (int)(frame.width() * 0.9), -2, inputDialog, 2131296676);
            // The cancel view is cast to FrameLayout, so a layout where this id belongs to another
            // view type fails here with a ClassCastException.
            View cancelButton = (FrameLayout)inputDialog.findViewById(2131296721);
            ((FrameLayout)inputDialog.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, input, inputDialog, 5));
            cancelButton.setOnClickListener(new DialogCancelListener(this, 27, inputDialog));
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
