package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;
import listeners.DialogCancelListener;
import dialog.DialogClickListener;

/**
 * Handles a click for a LabelTypeDialogListener with its own confirm and cancel kinds. In mode 0
 * it sizes a new input dialog to 90 percent of the owner activity's visible width. It binds
 * confirm to DialogClickListener kind 7 and cancel to DialogCancelListener kind 28, then dismisses
 * the clicked dialog and returns early. Other modes fall through to a single dismiss after the
 * switch.
 */
public final class FragmentInputDialogListenerB implements View.OnClickListener {

   public final int mode;
   public final LabelTypeDialogListener owner;
   public final Dialog dialog;

  public FragmentInputDialogListenerB(LabelTypeDialogListener owner, Dialog dialog, int mode) {
     this.owner = owner;
     this.dialog = dialog;
     this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
      // Assigned only in the default branch; case 0 returns before the dismiss after the switch,
      // so this variable is never read unassigned.
      Dialog parent;
      switch (mode) {
          case 0:
              Rect frame = new Rect();
              LabelTypeDialogListener holder = this.owner;
              holder.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
              Dialog inputDialog = new Dialog(holder.activity, 2131886369);
              DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
              // dialog takes 90% of the visible width
              EditText editText = (EditText)DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
                      (int)(frame.width() * 0.9), -2, inputDialog, 2131296676);
              // Cast to FrameLayout like the confirm view, so both ids must belong to FrameLayout
              // views in that layout.
              View cancelButton = (FrameLayout)inputDialog.findViewById(2131296721);
              ((FrameLayout)inputDialog.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, inputDialog, 7));
              cancelButton.setOnClickListener(new DialogCancelListener(this, 28, inputDialog));
              dialog.dismiss();
              return;
          default:
              parent = dialog;
      }

      // Reached only for modes other than 0.
      parent.dismiss();
   }
}
