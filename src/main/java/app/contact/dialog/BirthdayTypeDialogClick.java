/*
 * Handles a click on the contact editor's birthday area in one of two ways, fixed by the mode
 * given at construction. Mode 0 opens a dialog for choosing the event type, with a radio button
 * pre-selected from a saved preference. Any other mode opens a date picker for the event date.
 * Follow-up clicks in the type dialog go to InputDialogClickD, which can open a text input for a
 * custom type, and to DialogClickListener, which receives the radio group.
 */
package app.contact.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import helpers.DialogLayoutHelper;
import dialog.DialogClickListener;

public final class BirthdayTypeDialogClick implements View.OnClickListener {
    /**
     * Owning listener. Its activity field supplies the window, preferences, label, calendar and
     * picker slot used below.
     */
    public final EditContactClickListener activity;

    public final int mode;

    public BirthdayTypeDialogClick(EditContactClickListener activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditContactClickListener listener = this.activity;
        switch (mode) {
            case 0: {
                Rect rect = new Rect();
                listener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog typeDialog = new Dialog(listener.activity, 2131886369);
                (DialogLayoutHelper.prepareDialog(typeDialog, 1, false, true, 2131493027)).addFlags(2);
                // The dialog width is 90% of the visible frame width, truncated to an int; a
                // 1080-pixel frame gives 972.
                RadioGroup radiogroup = (RadioGroup) (DialogLayoutHelper.layoutAndFindView(typeDialog.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, typeDialog, 2131297231));
                RadioButton birthdayButton = (RadioButton) typeDialog.findViewById(2131297167);
                RadioButton radiobutton = (RadioButton) typeDialog.findViewById(2131297163);
                RadioButton radiobutton2 = (RadioButton) typeDialog.findViewById(2131297189);
                RadioButton radiobutton3 = (RadioButton) typeDialog.findViewById(2131297170);
                // When the preference is absent the value falls back to "Birthday". A stored value
                // matching none of the four choices leaves every button unchecked and the label
                // unchanged.
                String string = ((SharedPreferences) listener.activity.contactFieldsHelper.primary).getString("save_birthdaytype", "Birthday");
                // Pre-select the saved event type
                if (string.equals("Birthday")) {
                    birthdayButton.setChecked(true);
                    listener.activity.errorLabel.setText((CharSequence) "Birthday");
                } else if (string.equals("Anniversary")) {
                    radiobutton.setChecked(true);
                    listener.activity.errorLabel.setText((CharSequence) "Anniversary");
                } else if (string.equals("Other")) {
                    radiobutton2.setChecked(true);
                    listener.activity.errorLabel.setText((CharSequence) "Other");
                } else if (string.equals("Custom")) {
                    // Custom only checks its button, so the label keeps whatever text it had
                    // before.
                    radiobutton3.setChecked(true);
                }
                // InputDialogClickD mode 0 builds a text input dialog and then dismisses this one.
                // Mode 1, used below, only dismisses it.
                radiobutton3.setOnClickListener(new InputDialogClickD(this, typeDialog, 0));
                FrameLayout framelayout = (FrameLayout) typeDialog.findViewById(2131296721);
                FrameLayout framelayout2 = (FrameLayout) typeDialog.findViewById(2131296724);
                framelayout.setOnClickListener(new InputDialogClickD(this, typeDialog, 1));
                framelayout2.setOnClickListener(new DialogClickListener(this, radiogroup, typeDialog, 18));
                return;
            }
            default: {
                listener.activity.birthdayPicker = (new DatePickerDialog(listener.activity, 2131886416, new DateSetListener(this, 4), listener.activity.calendar.get(1), listener.activity.calendar.get(2), listener.activity.calendar.get(5)));
                // Capping the picker at the current time keeps future dates out of reach.
                listener.activity.birthdayPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                listener.activity.birthdayPicker.show();
                return;
            }
        }
    }
}
