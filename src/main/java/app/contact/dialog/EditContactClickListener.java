/*
 * Dispatches clicks on the contact editor screen through one listener class, using the action code
 * given at construction and the owning Con_EditContactActivity. Some codes act on the activity
 * directly: they open the image picker, clear the photo, show a birthday picker, finish, save or
 * toggle the extra name fields. Others inflate a new field row into one of the activity's
 * containers and give its delete icon a DialogRowClickListener that removes that same row. The
 * rest open a type-picker dialog whose checked radio comes from a saved preference. Its buttons
 * pass the radio group and dialog to DialogClickListener or to a per-dialog cancel listener.
 */
package app.contact.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.actions.ClickDispatcher;
import helpers.DialogLayoutHelper;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import dialog.DialogClickListener;

public final class EditContactClickListener implements View.OnClickListener {
    /**
     * Shared by every action: the rows, labels and dialogs built here are stored on this activity
     * or added to it.
     */
    public final Con_EditContactActivity activity;
    /**
     * Selects the branch in onClick; any code outside 0 to 18 runs the default branch.
     */
    public final int action;

    public EditContactClickListener(Con_EditContactActivity editContactActivity, int i) {
        this.action = i;
        this.activity = editContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Codes 0, 2 and 14 all run this same call, so several controls can open the
                // picker.
                Con_EditContactActivity.openImagePicker(this.activity);
                break;
            case 1:
                Con_EditContactActivity con_EditContactActivity = this.activity;
                Rect rect = new Rect();
                // Reads the visible window area so the dialog can be 90% of its width: a 720-pixel
                // frame gives 648.
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                // layoutAndFindView returns a view found in the laid-out dialog; here it is the
                // radio group that is later handed to the confirm listener.
                final RadioGroup radioGroup = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493030, 2), (int) (rect.width() * 0.9d), -2, dialog, 2131297231);
                CompoundButton compoundButton = (RadioButton) dialog.findViewById(2131297187);
                CompoundButton compoundButton2 = (RadioButton) dialog.findViewById(2131297181);
                CompoundButton compoundButton3 = (RadioButton) dialog.findViewById(2131297200);
                CompoundButton compoundButton4 = (RadioButton) dialog.findViewById(2131297184);
                CompoundButton compoundButton5 = (RadioButton) dialog.findViewById(2131297201);
                CompoundButton compoundButton6 = (RadioButton) dialog.findViewById(2131297182);
                CompoundButton compoundButton7 = (RadioButton) dialog.findViewById(2131297190);
                CompoundButton compoundButton8 = (RadioButton) dialog.findViewById(2131297189);
                RadioButton customRadioBtn = (RadioButton) dialog.findViewById(2131297170);
                // The last saved phone type decides which radio starts checked, and an absent key
                // gives Mobile. A stored value that matches none of these strings checks nothing.
                String string = ((SharedPreferences) con_EditContactActivity.contactFieldsHelper.primary).getString("save_type", "Mobile");
                if (string.equals("Mobile")) {
                    compoundButton.setChecked(true);
                    // Opening the dialog already sets the screen label to the saved type, before
                    // any choice is confirmed.
                    con_EditContactActivity.phoneTypeLabel.setText("Mobile");
                } else if (string.equals("Home")) {
                    compoundButton2.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Home");
                } else if (string.equals("Work")) {
                    compoundButton3.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Work");
                } else if (string.equals("Main")) {
                    compoundButton4.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Main");
                } else if (string.equals("Work Fax")) {
                    compoundButton5.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Work Fax");
                } else if (string.equals("Home Fax")) {
                    compoundButton6.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Home Fax");
                } else if (string.equals("Pager")) {
                    compoundButton7.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Pager");
                } else if (string.equals("Other")) {
                    compoundButton8.setChecked(true);
                    con_EditContactActivity.phoneTypeLabel.setText("Other");
                } else if (string.equals("Custom")) {
                    // Custom checks its radio but leaves the label unchanged, because no custom
                    // text is read here.
                    customRadioBtn.setChecked(true);
                }
                // Custom goes to ProfileDialogClickListener action 0 instead of waiting for the
                // confirm frame.
                customRadioBtn.setOnClickListener(new ProfileDialogClickListener(this, dialog, 0));
                final FrameLayout frameLayout = (FrameLayout) dialog.findViewById(2131296721);
                final FrameLayout frameLayout2 = (FrameLayout) dialog.findViewById(2131296724);
                // Each type dialog passes its own code to DialogClickListener: 22 here, then 10,
                // 23, 25 and 27 for email, address, event and relation. That class must keep those
                // codes paired with these dialogs.
                frameLayout2.setOnClickListener(new DialogFieldListener(this, radioGroup, dialog, 22));
                frameLayout.setOnClickListener(new ProfileDialogClickListener(this, dialog, 1));
                break;
            case 2:
                Con_EditContactActivity.openImagePicker(this.activity);
                break;
            case 3:
                Con_EditContactActivity con_EditContactActivity2 = this.activity;
                // Clearing photoUri drops the chosen image. The view then shows the placeholder
                // with 50-pixel padding on every side and the default card background.
                con_EditContactActivity2.photoUri = null;
                con_EditContactActivity2.contactPhoto.setImageResource(2131165667);
                con_EditContactActivity2.contactPhoto.setPadding(50, 50, 50, 50);
                con_EditContactActivity2.photoBackgroundCard.setBackground(con_EditContactActivity2.getResources().getDrawable(2131165621));
                break;
            case 4:
                Con_EditContactActivity con_EditContactActivity3 = this.activity;
                // The picker opens at the activity calendar's year, month and day, and reports the
                // choice to DateSetListener action 3.
                con_EditContactActivity3.birthdayPicker = new DatePickerDialog(con_EditContactActivity3, 2131886416, new DateSetListener(this, 3), con_EditContactActivity3.calendar.get(1), con_EditContactActivity3.calendar.get(2), con_EditContactActivity3.calendar.get(5));
                // Capping the date at the current time stops future dates from being picked.
                con_EditContactActivity3.birthdayPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                con_EditContactActivity3.birthdayPicker.show();
                break;
            case 5:
                Con_EditContactActivity con_EditContactActivity4 = this.activity;
                // Inflates a phone row with no parent, so it is attached only by the addView call
                // below.
                final View inflate = ((LayoutInflater) con_EditContactActivity4.getBaseContext().getSystemService("layout_inflater")).inflate(2131492923, (ViewGroup) null);
                // The activity field points only at the label of the most recently added row.
                // Earlier rows keep their listeners but can no longer be reached through this
                // field.
                con_EditContactActivity4.headerLabel = (TextView) inflate.findViewById(2131297500);
                final ImageView imageView = (ImageView) inflate.findViewById(2131296879);
                con_EditContactActivity4.headerLabel.setOnClickListener(new ClickDispatcher(15, this));
                con_EditContactActivity4.phoneContainer.addView(inflate);
                // The delete listener holds this exact row, so it removes only the row it sits in;
                // action 1 pairs with phoneContainer.
                imageView.setOnClickListener(new DialogRowClickListener(this, 1, inflate));
                break;
            case 6:
                Con_EditContactActivity con_EditContactActivity5 = this.activity;
                final View inflate2 = ((LayoutInflater) con_EditContactActivity5.getBaseContext().getSystemService("layout_inflater")).inflate(2131492921, (ViewGroup) null);
                final EditText editText = (EditText) inflate2.findViewById(2131296333);
                // Like headerLabel, hintLabel is overwritten by each added email row.
                con_EditContactActivity5.hintLabel = (TextView) inflate2.findViewById(2131297466);
                final ImageView imageView2 = (ImageView) inflate2.findViewById(2131296867);
                con_EditContactActivity5.hintLabel.setOnClickListener(new ClickDispatcher(16, this));
                con_EditContactActivity5.emailContainer.addView(inflate2);
                // Action 3 removes from emailContainer, the container the row was just added to.
                imageView2.setOnClickListener(new DialogRowClickListener(this, 3, inflate2));
                break;
            case 7:
                Con_EditContactActivity con_EditContactActivity6 = this.activity;
                final View inflate3 = ((LayoutInflater) con_EditContactActivity6.getBaseContext().getSystemService("layout_inflater")).inflate(2131492919, (ViewGroup) null);
                final EditText editText2 = (EditText) inflate3.findViewById(2131296332);
                con_EditContactActivity6.statusLabel = (TextView) inflate3.findViewById(2131297455);
                final ImageView imageView3 = (ImageView) inflate3.findViewById(2131296858);
                con_EditContactActivity6.statusLabel.setOnClickListener(new ClickDispatcher(17, this));
                con_EditContactActivity6.addressContainer.addView(inflate3);
                // Action 5 pairs with addressContainer.
                imageView3.setOnClickListener(new DialogRowClickListener(this, 5, inflate3));
                break;
            case 8:
                Con_EditContactActivity con_EditContactActivity7 = this.activity;
                final View inflate4 = ((LayoutInflater) con_EditContactActivity7.getBaseContext().getSystemService("layout_inflater")).inflate(2131492920, (ViewGroup) null);
                // An event row stores two labels on the activity, photoHintLabel and errorLabel,
                // and each added event row overwrites both.
                con_EditContactActivity7.photoHintLabel = (TextView) inflate4.findViewById(2131296346);
                con_EditContactActivity7.errorLabel = (TextView) inflate4.findViewById(2131297460);
                final ImageView imageView4 = (ImageView) inflate4.findViewById(2131296862);
                // Event rows use BirthdayTypeDialogClick rather than ClickDispatcher, with action
                // 0 on one label and 1 on the other.
                con_EditContactActivity7.errorLabel.setOnClickListener(new BirthdayTypeDialogClick(this, 0));
                con_EditContactActivity7.photoHintLabel.setOnClickListener(new BirthdayTypeDialogClick(this, 1));
                con_EditContactActivity7.eventContainer.addView(inflate4);
                // Action 7 pairs with eventContainer.
                imageView4.setOnClickListener(new DialogRowClickListener(this, 7, inflate4));
                break;
            case 9:
                Con_EditContactActivity con_EditContactActivity8 = this.activity;
                final View inflate5 = ((LayoutInflater) con_EditContactActivity8.getBaseContext().getSystemService("layout_inflater")).inflate(2131492925, (ViewGroup) null);
                final EditText editText3 = (EditText) inflate5.findViewById(2131296335);
                final ImageView imageView5 = (ImageView) inflate5.findViewById(2131296897);
                // A website row has no type label, only its text field and delete icon.
                con_EditContactActivity8.websiteContainer.addView(inflate5);
                imageView5.setOnClickListener(new DialogRowClickListener(this, 8, inflate5));
                break;
            case 10:
                Con_EditContactActivity con_EditContactActivity9 = this.activity;
                final View inflate6 = ((LayoutInflater) con_EditContactActivity9.getBaseContext().getSystemService("layout_inflater")).inflate(2131492924, (ViewGroup) null);
                final EditText editText4 = (EditText) inflate6.findViewById(2131296345);
                con_EditContactActivity9.counterLabel = (TextView) inflate6.findViewById(2131297491);
                final ImageView imageView6 = (ImageView) inflate6.findViewById(2131296878);
                con_EditContactActivity9.counterLabel.setOnClickListener(new ClickDispatcher(18, this));
                con_EditContactActivity9.relationContainer.addView(inflate6);
                // Action 10 pairs with relationContainer; any new row type needs its own remove
                // code in DialogRowClickListener.
                imageView6.setOnClickListener(new DialogRowClickListener(this, 10, inflate6));
                break;
            case 11:
                Con_EditContactActivity con_EditContactActivity10 = this.activity;
                Rect rect2 = new Rect();
                con_EditContactActivity10.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                Dialog dialog2 = new Dialog(con_EditContactActivity10, 2131886369);
                dialog2.requestWindowFeature(1);
                final RadioGroup radioGroup2 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog2, false, true, 2131493028, 2), (int) (rect2.width() * 0.9d), -2, dialog2, 2131297231);
                CompoundButton compoundButton9 = (RadioButton) dialog2.findViewById(2131297181);
                CompoundButton compoundButton10 = (RadioButton) dialog2.findViewById(2131297200);
                CompoundButton compoundButton11 = (RadioButton) dialog2.findViewById(2131297189);
                RadioButton customRadioBtn2 = (RadioButton) dialog2.findViewById(2131297170);
                // The email dialog starts from save_emailtype, which defaults to Home; only Home,
                // Work, Other and Custom are recognised.
                String string2 = ((SharedPreferences) con_EditContactActivity10.contactFieldsHelper.primary).getString("save_emailtype", "Home");
                if (string2.equals("Home")) {
                    compoundButton9.setChecked(true);
                    con_EditContactActivity10.emailTypeLabel.setText("Home");
                } else if (string2.equals("Work")) {
                    compoundButton10.setChecked(true);
                    con_EditContactActivity10.emailTypeLabel.setText("Work");
                } else if (string2.equals("Other")) {
                    compoundButton11.setChecked(true);
                    con_EditContactActivity10.emailTypeLabel.setText("Other");
                } else if (string2.equals("Custom")) {
                    customRadioBtn2.setChecked(true);
                }
                // Custom goes to ContactDialogClickListener action 0, which builds a text-entry
                // dialog and dismisses this one.
                customRadioBtn2.setOnClickListener(new ContactDialogClickListener(this, dialog2, 0));
                final FrameLayout frameLayout3 = (FrameLayout) dialog2.findViewById(2131296721);
                final FrameLayout frameLayout4 = (FrameLayout) dialog2.findViewById(2131296724);
                // The confirm frame passes the radio group to DialogClickListener action 10.
                // The address and event dialogs use 23 and 25.
                frameLayout4.setOnClickListener(new DialogClickListener(this, radioGroup2, dialog2, 10));
                // ContactDialogClickListener action 1 only dismisses the dialog.
                frameLayout3.setOnClickListener(new ContactDialogClickListener(this, dialog2, 1));
                break;
            case 12:
                this.activity.finish();
                break;
            case 13:
                Con_EditContactActivity con_EditContactActivity11 = this.activity;
                int i = Con_EditContactActivity.NO_TYPE;
                con_EditContactActivity11.getClass();
                // Saving needs WRITE_CONTACTS; the platform's permission check returns 0 when the
                // permission is granted.
                if (ContextCompat.checkSelfPermission(con_EditContactActivity11, "android.permission.WRITE_CONTACTS") == 0) {
                    con_EditContactActivity11.saveContact();
                    break;
                } else {
                    // In this branch nothing is saved; the request uses code 50 and the activity's
                    // requiredPermissions array.
                    ActivityCompat.requestPermissions(con_EditContactActivity11, con_EditContactActivity11.requiredPermissions, 50);
                    break;
                }
            case 14:
                Con_EditContactActivity.openImagePicker(this.activity);
                break;
            case 15:
                Con_EditContactActivity con_EditContactActivity12 = this.activity;
                Rect rect3 = new Rect();
                con_EditContactActivity12.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect3);
                Dialog dialog3 = new Dialog(con_EditContactActivity12, 2131886369);
                dialog3.requestWindowFeature(1);
                // Same sizing as the other type dialogs: 90% of the visible frame width.
                final RadioGroup radioGroup3 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog3, false, true, 2131493026, 2), (int) (rect3.width() * 0.9d), -2, dialog3, 2131297231);
                CompoundButton compoundButton12 = (RadioButton) dialog3.findViewById(2131297181);
                CompoundButton compoundButton13 = (RadioButton) dialog3.findViewById(2131297200);
                CompoundButton compoundButton14 = (RadioButton) dialog3.findViewById(2131297189);
                RadioButton customRadioBtn3 = (RadioButton) dialog3.findViewById(2131297170);
                // The address dialog reads save_addresstype, defaulting to Home, and uses
                // InputDialogClickF for Custom and for the cancel frame.
                String string3 = ((SharedPreferences) con_EditContactActivity12.contactFieldsHelper.primary).getString("save_addresstype", "Home");
                if (string3.equals("Home")) {
                    compoundButton12.setChecked(true);
                    con_EditContactActivity12.addressTypeLabel.setText("Home");
                } else if (string3.equals("Work")) {
                    compoundButton13.setChecked(true);
                    con_EditContactActivity12.addressTypeLabel.setText("Work");
                } else if (string3.equals("Other")) {
                    compoundButton14.setChecked(true);
                    con_EditContactActivity12.addressTypeLabel.setText("Other");
                } else if (string3.equals("Custom")) {
                    customRadioBtn3.setChecked(true);
                }
                customRadioBtn3.setOnClickListener(new InputDialogClickF(this, dialog3, 0));
                final FrameLayout frameLayout5 = (FrameLayout) dialog3.findViewById(2131296721);
                final FrameLayout frameLayout6 = (FrameLayout) dialog3.findViewById(2131296724);
                frameLayout6.setOnClickListener(new DialogClickListener(this, radioGroup3, dialog3, 23));
                frameLayout5.setOnClickListener(new InputDialogClickF(this, dialog3, 1));
                break;
            case 16:
                Con_EditContactActivity con_EditContactActivity13 = this.activity;
                Rect rect4 = new Rect();
                con_EditContactActivity13.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect4);
                Dialog dialog4 = new Dialog(con_EditContactActivity13, 2131886369);
                dialog4.requestWindowFeature(1);
                final RadioGroup radioGroup4 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog4, false, true, 2131493027, 2), (int) (rect4.width() * 0.9d), -2, dialog4, 2131297231);
                CompoundButton compoundButton15 = (RadioButton) dialog4.findViewById(2131297167);
                CompoundButton compoundButton16 = (RadioButton) dialog4.findViewById(2131297163);
                CompoundButton compoundButton17 = (RadioButton) dialog4.findViewById(2131297189);
                RadioButton customRadioBtn4 = (RadioButton) dialog4.findViewById(2131297170);
                // The event dialog reads save_birthdaytype, defaulting to Birthday; its first two
                // radio IDs differ from those of the email and address dialogs.
                String string4 = ((SharedPreferences) con_EditContactActivity13.contactFieldsHelper.primary).getString("save_birthdaytype", "Birthday");
                if (string4.equals("Birthday")) {
                    compoundButton15.setChecked(true);
                    con_EditContactActivity13.eventTypeLabel.setText("Birthday");
                } else if (string4.equals("Anniversary")) {
                    compoundButton16.setChecked(true);
                    con_EditContactActivity13.eventTypeLabel.setText("Anniversary");
                } else if (string4.equals("Other")) {
                    compoundButton17.setChecked(true);
                    con_EditContactActivity13.eventTypeLabel.setText("Other");
                } else if (string4.equals("Custom")) {
                    customRadioBtn4.setChecked(true);
                }
                // InputDialogClickG handles Custom and the cancel frame here, while confirm uses
                // DialogClickListener action 25.
                customRadioBtn4.setOnClickListener(new InputDialogClickG(this, dialog4, 0));
                final FrameLayout frameLayout7 = (FrameLayout) dialog4.findViewById(2131296721);
                final FrameLayout frameLayout8 = (FrameLayout) dialog4.findViewById(2131296724);
                frameLayout8.setOnClickListener(new DialogClickListener(this, radioGroup4, dialog4, 25));
                frameLayout7.setOnClickListener(new InputDialogClickG(this, dialog4, 1));
                break;
            case 17:
                Con_EditContactActivity con_EditContactActivity14 = this.activity;
                Rect rect5 = new Rect();
                con_EditContactActivity14.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect5);
                Dialog dialog5 = new Dialog(con_EditContactActivity14, 2131886369);
                dialog5.requestWindowFeature(1);
                final RadioGroup radioGroup5 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog5, false, true, 2131493029, 2), (int) (rect5.width() * 0.9d), -2, dialog5, 2131297231);
                CompoundButton compoundButton18 = (RadioButton) dialog5.findViewById(2131297166);
                CompoundButton compoundButton19 = (RadioButton) dialog5.findViewById(2131297168);
                CompoundButton compoundButton20 = (RadioButton) dialog5.findViewById(2131297169);
                CompoundButton compoundButton21 = (RadioButton) dialog5.findViewById(2131297172);
                CompoundButton compoundButton22 = (RadioButton) dialog5.findViewById(2131297174);
                CompoundButton compoundButton23 = (RadioButton) dialog5.findViewById(2131297177);
                CompoundButton compoundButton24 = (RadioButton) dialog5.findViewById(2131297185);
                CompoundButton compoundButton25 = (RadioButton) dialog5.findViewById(2131297188);
                CompoundButton compoundButton26 = (RadioButton) dialog5.findViewById(2131297191);
                CompoundButton compoundButton27 = (RadioButton) dialog5.findViewById(2131297192);
                CompoundButton compoundButton28 = (RadioButton) dialog5.findViewById(2131297193);
                CompoundButton compoundButton29 = (RadioButton) dialog5.findViewById(2131297194);
                CompoundButton compoundButton30 = (RadioButton) dialog5.findViewById(2131297196);
                CompoundButton compoundButton31 = (RadioButton) dialog5.findViewById(2131297198);
                RadioButton customRadioBtn5 = (RadioButton) dialog5.findViewById(2131297170);
                // The relation dialog maps fourteen named types plus Custom, and an absent key
                // gives Assistant.
                String string5 = ((SharedPreferences) con_EditContactActivity14.contactFieldsHelper.primary).getString("save_relatedtype", "Assistant");
                if (string5.equals("Assistant")) {
                    compoundButton18.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Assistant");
                } else if (string5.equals("Brother")) {
                    compoundButton19.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Brother");
                } else if (string5.equals("Child")) {
                    compoundButton20.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Child");
                } else if (string5.equals("Domestic partner")) {
                    compoundButton21.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Domestic partner");
                } else if (string5.equals("Father")) {
                    compoundButton22.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Father");
                } else if (string5.equals("Friend")) {
                    compoundButton23.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Friend");
                } else if (string5.equals("Manager")) {
                    compoundButton24.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Manager");
                } else if (string5.equals("Mother")) {
                    compoundButton25.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Mother");
                } else if (string5.equals("Parent")) {
                    compoundButton26.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Parent");
                } else if (string5.equals("Partner")) {
                    compoundButton27.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Partner");
                } else if (string5.equals("Referred by")) {
                    compoundButton28.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Referred by");
                } else if (string5.equals("Relative")) {
                    compoundButton29.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Relative");
                } else if (string5.equals("Sister")) {
                    compoundButton30.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Sister");
                } else if (string5.equals("Spouse")) {
                    compoundButton31.setChecked(true);
                    con_EditContactActivity14.relationTypeLabel.setText("Spouse");
                } else if (string5.equals("Custom")) {
                    customRadioBtn5.setChecked(true);
                }
                // InputDialogClickH handles Custom and the cancel frame; confirm uses
                // DialogClickListener action 27.
                customRadioBtn5.setOnClickListener(new InputDialogClickH(this, dialog5, 0));
                final FrameLayout frameLayout9 = (FrameLayout) dialog5.findViewById(2131296721);
                final FrameLayout frameLayout10 = (FrameLayout) dialog5.findViewById(2131296724);
                frameLayout10.setOnClickListener(new DialogClickListener(this, radioGroup5, dialog5, 27));
                frameLayout9.setOnClickListener(new InputDialogClickH(this, dialog5, 1));
                break;
            case 18:
                // Shows the middle and last name inputs, progressView and addPhotoButton, and
                // hides galleryButton. The default branch does the exact reverse, so the two
                // toggle the same five views.
                this.activity.middleNameInput.setVisibility(View.VISIBLE);
                this.activity.lastNameInput.setVisibility(View.VISIBLE);
                this.activity.progressView.setVisibility(View.VISIBLE);
                this.activity.addPhotoButton.setVisibility(View.VISIBLE);
                this.activity.galleryButton.setVisibility(View.GONE);
                break;
            default:
                // Reached by any code outside 0 to 18, which collapses the extra fields.
                this.activity.middleNameInput.setVisibility(View.GONE);
                this.activity.lastNameInput.setVisibility(View.GONE);
                this.activity.progressView.setVisibility(View.GONE);
                this.activity.addPhotoButton.setVisibility(View.GONE);
                this.activity.galleryButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
