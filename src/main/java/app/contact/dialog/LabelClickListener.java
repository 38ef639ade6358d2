/*
 * Opens a single-choice label picker dialog for one field of the contact editor when the bound
 * view is clicked. The constructor fixes which field is edited and which label starts out
 * selected. onClick builds a fresh dialog on each click, sized from the activity's visible frame,
 * checks the radio button that matches the label, and wires the custom choice, cancel and save
 * controls to other listeners. Those listeners receive this instance, so they can reach the same
 * activity and label. Every branch follows the same order: measure, create, lay out, preselect,
 * attach listeners.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.R;

import helpers.DialogLayoutHelper;
import dialog.DialogClickListener;

public final class LabelClickListener implements View.OnClickListener {
    // selects which label picker dialog this instance opens
    public final int switching_field;
    /**
     * Editor screen that supplies the window used to size the dialog. Its type-label TextViews are
     * read to detect a custom label and are overwritten when a preset matches.
     */
    public final Con_EditContactActivity activity;
    /**
     * Label to preselect. It is compared with equals, so it must not be null. A value that matches
     * no preset and differs from the field's current label text leaves every button unchecked.
     */
    public final String label;

    /**
     * Stores the three values only. Nothing is built until a click arrives, so each click creates
     * a new dialog.
     */
    public LabelClickListener(Con_EditContactActivity activity, String label, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Branches 0 to 3 serve the email, address, event and relation labels, judged by which
        // activity TextView each writes. Every other value, negative ones included, falls to the
        // phone branch.
        switch (this.switching_field) {
            case 0:
                Con_EditContactActivity editContactActivity = this.activity;
                String str = this.label;
                Rect rect = new Rect();
                // The visible display frame leaves out areas covered by system decorations such as
                // the status bar, so the width below follows the area the user can see.
                editContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(editContactActivity, R.style.Theme_Dialog);
                // Feature 1 is Window.FEATURE_NO_TITLE. Android accepts it only before content is
                // added to the window, so it has to stay ahead of DialogLayoutHelper.prepare.
                dialog.requestWindowFeature(1);
                // The width is 90% of the visible frame, truncated to int. For example, a
                // 1080-pixel-wide frame gives (int)(1080 * 0.9) = 972. The returned view is cast
                // to RadioGroup and later handed to the save listener.
                RadioGroup radioGroup = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493028, 2), (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                // The buttons are looked up on the dialog after layout, because findViewById finds
                // them only once the dialog has content.
                final RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.rbHome);
                final RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.rbWork);
                final RadioButton radioButton3 = (RadioButton) dialog.findViewById(R.id.rbOther);
                final RadioButton radioButton4 = (RadioButton) dialog.findViewById(R.id.rbCustom);
                // A preset match checks its button and also writes the preset back into
                // emailTypeLabel, so the editor and the dialog agree. For example, label "Work"
                // checks rbWork and sets the text to "Work".
                if (str.equals("Home")) {
                    radioButton.setChecked(true);
                    editContactActivity.emailTypeLabel.setText("Home");
                } else if (str.equals("Work")) {
                    radioButton2.setChecked(true);
                    editContactActivity.emailTypeLabel.setText("Work");
                } else if (str.equals("Other")) {
                    radioButton3.setChecked(true);
                    editContactActivity.emailTypeLabel.setText("Other");
                } else if (str.equals(editContactActivity.emailTypeLabel.getText().toString())) {
                    radioButton4.setChecked(true);
                }
                // The custom button and cancel share one listener class, told apart by the last
                // argument, 0 or 1. Both receive this instance and the dialog.
                radioButton4.setOnClickListener((View.OnClickListener) new ListDialogClickListener(this, dialog, 0));
                final FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.cancel_button1);
                final FrameLayout frameLayout2 = (FrameLayout) dialog.findViewById(R.id.save_button1);
                frameLayout.setOnClickListener((View.OnClickListener) new ListDialogClickListener(this, dialog, 1));
                // Save gets the radio group along with the dialog. The trailing 24 is passed
                // unchanged and differs from the 28 used by the address branch with the same
                // class.
                frameLayout2.setOnClickListener((View.OnClickListener) new DialogFieldListener(this, radioGroup, dialog, 24));
                // Each branch returns instead of breaking. Removing a return would fall through
                // and build a second dialog for the next field.
                return;
            case 1:
                Con_EditContactActivity editContactActivity2 = this.activity;
                String str2 = this.label;
                Rect rect2 = new Rect();
                editContactActivity2.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                Dialog dialog2 = new Dialog(editContactActivity2, R.style.Theme_Dialog);
                dialog2.requestWindowFeature(1);
                // Same sizing as the email branch but a different layout resource. The picker
                // buttons reuse the ids rbHome, rbWork, rbOther and rbCustom.
                RadioGroup radioGroup2 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog2, false, true, 2131493026, 2), (int) (((double) rect2.width()) * 0.9d), -2, dialog2, 2131297231);

                final RadioButton radioButton5 = (RadioButton) dialog2.findViewById(R.id.rbHome);
                final RadioButton radioButton6 = (RadioButton) dialog2.findViewById(R.id.rbWork);
                final RadioButton radioButton7 = (RadioButton) dialog2.findViewById(R.id.rbOther);
                final RadioButton radioButton8 = (RadioButton) dialog2.findViewById(R.id.rbCustom);
                // Address has the same three presets as email, but the matched preset is written
                // to addressTypeLabel.
                if (str2.equals("Home")) {
                    radioButton5.setChecked(true);
                    editContactActivity2.addressTypeLabel.setText("Home");
                } else if (str2.equals("Work")) {
                    radioButton6.setChecked(true);
                    editContactActivity2.addressTypeLabel.setText("Work");
                } else if (str2.equals("Other")) {
                    radioButton7.setChecked(true);
                    editContactActivity2.addressTypeLabel.setText("Other");
                } else if (str2.equals(editContactActivity2.addressTypeLabel.getText().toString())) {
                    radioButton8.setChecked(true);
                }
                // Custom and cancel use CustomLabelDialogListener here, again told apart by 0 and
                // 1.
                radioButton8.setOnClickListener((View.OnClickListener) new CustomLabelDialogListener(this, dialog2, 0));
                final FrameLayout frameLayout3 = (FrameLayout) dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout frameLayout4 = (FrameLayout) dialog2.findViewById(R.id.save_button1);
                frameLayout3.setOnClickListener((View.OnClickListener) new CustomLabelDialogListener(this, dialog2, 1));
                // Save uses DialogFieldListener with 28 and this branch's own radio group.
                frameLayout4.setOnClickListener((View.OnClickListener) new DialogFieldListener(this, radioGroup2, dialog2, 28));
                return;
            case 2:
                Con_EditContactActivity editContactActivity3 = this.activity;
                String str3 = this.label;
                Rect rect3 = new Rect();
                editContactActivity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect3);
                Dialog dialog3 = new Dialog(editContactActivity3, R.style.Theme_Dialog);
                dialog3.requestWindowFeature(1);
                // The event picker has its own layout, and its first two buttons use
                // event-specific ids instead of home and work.
                RadioGroup radioGroup3 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog3, false, true, 2131493027, 2), (int) (((double) rect3.width()) * 0.9d), -2, dialog3, 2131297231);
                final RadioButton radioButton9 = (RadioButton) dialog3.findViewById(R.id.rbBirthday);
                final RadioButton radioButton10 = (RadioButton) dialog3.findViewById(R.id.rbAnniversary);
                final RadioButton radioButton11 = (RadioButton) dialog3.findViewById(R.id.rbOther);
                final RadioButton radioButton12 = (RadioButton) dialog3.findViewById(R.id.rbCustom);
                // Event presets are Birthday, Anniversary and Other, and a matched preset is
                // written to eventTypeLabel.
                if (str3.equals("Birthday")) {
                    radioButton9.setChecked(true);
                    editContactActivity3.eventTypeLabel.setText("Birthday");
                } else if (str3.equals("Anniversary")) {
                    radioButton10.setChecked(true);
                    editContactActivity3.eventTypeLabel.setText("Anniversary");
                } else if (str3.equals("Other")) {
                    radioButton11.setChecked(true);
                    editContactActivity3.eventTypeLabel.setText("Other");
                } else if (str3.equals(editContactActivity3.eventTypeLabel.getText().toString())) {
                    radioButton12.setChecked(true);
                }
                // Custom and cancel use ActivityInputDialogListener, with mode 0 for custom and 1
                // for cancel.
                radioButton12.setOnClickListener(new ActivityInputDialogListener(this, dialog3, 0));
                final FrameLayout frameLayout5 =(FrameLayout) dialog3.findViewById(R.id.cancel_button1);
                final FrameLayout frameLayout6 =(FrameLayout) dialog3.findViewById(R.id.save_button1);
                frameLayout5.setOnClickListener(new ActivityInputDialogListener(this, dialog3, 1));
                // Save here uses DialogClickListener from the dialog package with 2, unlike the
                // DialogFieldListener used for email and address.
                frameLayout6.setOnClickListener((View.OnClickListener) new DialogClickListener(this, radioGroup3, dialog3, 2));
                return;
            case 3:
                Con_EditContactActivity editContactActivity4 = this.activity;
                String str4 = this.label;
                Rect rect4 = new Rect();
                editContactActivity4.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect4);
                Dialog dialog4 = new Dialog(editContactActivity4, R.style.Theme_Dialog);
                dialog4.requestWindowFeature(1);
                RadioGroup radioGroup4 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog4, false, true, 2131493029, 2), (int) (((double) rect4.width()) * 0.9d), -2, dialog4, 2131297231);
                // Fourteen preset relations plus the custom button. The chain below tests them in
                // this order and stops at the first match, so at most one button is checked.
                final RadioButton radioButton13 = (RadioButton) dialog4.findViewById(R.id.rbAssistantRel);
                final RadioButton radioButton14 = (RadioButton) dialog4.findViewById(R.id.rbBrotherRel);
                final RadioButton radioButton15 = (RadioButton) dialog4.findViewById(R.id.rbChildRel);
                final RadioButton radioButton16 = (RadioButton) dialog4.findViewById(R.id.rbDomesticRel);
                final RadioButton radioButton17 = (RadioButton) dialog4.findViewById(R.id.rbFatherRel);
                final RadioButton radioButton18 = (RadioButton) dialog4.findViewById(R.id.rbFriendRel);
                final RadioButton radioButton19 = (RadioButton) dialog4.findViewById(R.id.rbManagerRel);
                final RadioButton radioButton20 = (RadioButton) dialog4.findViewById(R.id.rbMotherRel);
                final RadioButton radioButton21 = (RadioButton) dialog4.findViewById(R.id.rbParentRel);
                final RadioButton radioButton22 = (RadioButton) dialog4.findViewById(R.id.rbPartnerRel);
                final RadioButton radioButton23 = (RadioButton) dialog4.findViewById(R.id.rbReferredByRel);
                final RadioButton radioButton24 = (RadioButton) dialog4.findViewById(R.id.rbRelativeRel);
                final RadioButton radioButton25 = (RadioButton) dialog4.findViewById(R.id.rbSisterRel);
                final RadioButton radioButton26 = (RadioButton) dialog4.findViewById(R.id.rbSpouseRel);
                final RadioButton radioButton27 = (RadioButton) dialog4.findViewById(R.id.rbCustom);
                if (str4.equals("Assistant")) {
                    radioButton13.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Assistant");
                } else if (str4.equals("Brother")) {
                    radioButton14.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Brother");
                } else if (str4.equals("Child")) {
                    radioButton15.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Child");
                } else if (str4.equals("Domestic partner")) {
                    radioButton16.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Domestic partner");
                } else if (str4.equals("Father")) {
                    radioButton17.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Father");
                } else if (str4.equals("Friend")) {
                    radioButton18.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Friend");
                } else if (str4.equals("Manager")) {
                    radioButton19.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Manager");
                } else if (str4.equals("Mother")) {
                    radioButton20.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Mother");
                } else if (str4.equals("Parent")) {
                    radioButton21.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Parent");
                } else if (str4.equals("Partner")) {
                    radioButton22.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Partner");
                } else if (str4.equals("Referred by")) {
                    radioButton23.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Referred by");
                } else if (str4.equals("Relative")) {
                    radioButton24.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Relative");
                } else if (str4.equals("Sister")) {
                    radioButton25.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Sister");
                } else if (str4.equals("Spouse")) {
                    radioButton26.setChecked(true);
                    editContactActivity4.relationTypeLabel.setText("Spouse");
                } else if (str4.equals(editContactActivity4.relationTypeLabel.getText().toString())) {
                    radioButton27.setChecked(true);
                }
                // Relation custom and cancel use ActivityInputDialogListenerB, again with modes 0
                // and 1.
                radioButton27.setOnClickListener(new ActivityInputDialogListenerB(this, dialog4, 0));
                final FrameLayout frameLayout7 =(FrameLayout) dialog4.findViewById(R.id.cancel_button1);
                final FrameLayout frameLayout8 =(FrameLayout) dialog4.findViewById(R.id.save_button1);
                frameLayout7.setOnClickListener(new ActivityInputDialogListenerB(this, dialog4, 1));
                // Save passes 6 to DialogClickListener along with the relation radio group.
                frameLayout8.setOnClickListener((View.OnClickListener) new DialogClickListener(this, radioGroup4, dialog4, 6));
                return;
            default:
                Con_EditContactActivity editContactActivity5 = this.activity;
                String str5 = this.label;
                Rect rect5 = new Rect();
                editContactActivity5.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect5);
                Dialog dialog5 = new Dialog(editContactActivity5, R.style.Theme_Dialog);
                dialog5.requestWindowFeature(1);
                // Same width rule as the other branches, with the phone layout resource.
                RadioGroup radioGroup5 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog5, false, true, 2131493030, 2), (int) (((double) rect5.width()) * 0.9d), -2, dialog5, 2131297231);
                final RadioButton radioButton28 = (RadioButton) dialog5.findViewById(R.id.rbMobile);
                final RadioButton radioButton29 = (RadioButton) dialog5.findViewById(R.id.rbHome);
                final RadioButton radioButton30 = (RadioButton) dialog5.findViewById(R.id.rbWork);
                final RadioButton radioButton31 = (RadioButton) dialog5.findViewById(R.id.rbMain);
                final RadioButton radioButton32 = (RadioButton) dialog5.findViewById(R.id.rbWorkFax);
                final RadioButton radioButton33 = (RadioButton) dialog5.findViewById(R.id.rbHomeFax);
                final RadioButton radioButton34 = (RadioButton) dialog5.findViewById(R.id.rbPager);
                final RadioButton radioButton35 = (RadioButton) dialog5.findViewById(R.id.rbOther);
                final RadioButton radioButton36 = (RadioButton) dialog5.findViewById(R.id.rbCustom);
                // There are eight phone presets, tested in order: Mobile, Home, Work, Main, Work
                // Fax, Home Fax, Pager, Other. For example, "Home Fax" checks rbHomeFax and writes
                // "Home Fax" to phoneTypeLabel.
                if (str5.equals("Mobile")) {
                    radioButton28.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Mobile");
                } else if (str5.equals("Home")) {
                    radioButton29.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Home");
                } else if (str5.equals("Work")) {
                    radioButton30.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Work");
                } else if (str5.equals("Main")) {
                    radioButton31.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Main");
                } else if (str5.equals("Work Fax")) {
                    radioButton32.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Work Fax");
                } else if (str5.equals("Home Fax")) {
                    radioButton33.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Home Fax");
                } else if (str5.equals("Pager")) {
                    radioButton34.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Pager");
                } else if (str5.equals("Other")) {
                    radioButton35.setChecked(true);
                    editContactActivity5.phoneTypeLabel.setText("Other");
                } else if (str5.equals(editContactActivity5.phoneTypeLabel.getText().toString())) {
                    radioButton36.setChecked(true);
                }
                // Phone custom and cancel use InputDialogClickI, with modes 0 and 1.
                radioButton36.setOnClickListener(new InputDialogClickI(this, dialog5, 0));
                final FrameLayout frameLayout9 =(FrameLayout) dialog5.findViewById(R.id.cancel_button1);
                final FrameLayout frameLayout10 =(FrameLayout) dialog5.findViewById(R.id.save_button1);
                frameLayout9.setOnClickListener(new InputDialogClickI(this, dialog5, 1));
                // Save passes 29 to DialogClickListener with the phone radio group.
                frameLayout10.setOnClickListener((View.OnClickListener) new DialogClickListener(this, radioGroup5, dialog5, 29));
                return;
        }
    }
}
