package listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import app.contact.dialog.ContactFormClickListener;
import app.contact.dialog.DateSetListener;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;

/**
 * Cancel and remove buttons of the contact screens. Codes 3, 5, 6, 8, 16 and 18 remove an extra
 * row of the create screen from its container, 25 opens the date picker of an edit-screen event
 * row, and every other code dismisses the dialog it was given.
 */
public final class DialogCancelListener implements View.OnClickListener {

    public final Object owner;
    public final int code;
    public final Object view;

    public DialogCancelListener(Object owner, int code, Object view) {
        this.owner = owner;
        this.code = code;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (code) {
            case 3:
                createActivity().extraAddressesContainer.removeView((View) view);
                return;
            case 5:
                createActivity().extraEventsContainer.removeView((View) view);
                return;
            case 6:
                createActivity().extraWebsitesContainer.removeView((View) view);
                return;
            case 8:
                createActivity().extraRelationsContainer.removeView((View) view);
                return;
            case 16:
                createActivity().extraPhonesContainer.removeView((View) view);
                return;
            case 18:
                createActivity().extraEmailsContainer.removeView((View) view);
                return;
            case 25:
                // Same picker as the screen's own event date: opens on the activity's calendar,
                // no date after now, and DateSetListener 2 writes the date into this row.
                Con_EditContactActivity activity = (Con_EditContactActivity) owner;
                DatePickerDialog picker = new DatePickerDialog(activity, 2131886416, new DateSetListener(this, 2), activity.calendar.get(1), activity.calendar.get(2), activity.calendar.get(5));
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
                picker.show();
                return;
            default:
                ((Dialog) view).dismiss();
        }
    }

    private Con_CreateNewContactActivity createActivity() {
        return ((ContactFormClickListener) owner).activity;
    }
}
