/*
 * Builds the label picker dialogs of the contact editor. Each click creates a fresh radio-button
 * dialog on the editing activity, preselects the option matching the current label, and wires the
 * dialog's custom, cancel and done buttons to follow-up listeners. kind picks the option set and
 * layout: 0 and 1 offer Home, Work and Other, 2 offers Birthday and Anniversary, and 3 offers
 * relations. Every other value gets phone number types. Each follow-up listener receives this
 * instance as its owner, and through its public fields can reach the activity, the label and the
 * text view.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import dialog.DialogClickListener;

public final class LabelTypeDialogListener implements View.OnClickListener {
    /**
     * Chooses the picker variant. It is fixed at construction, and every value outside 0 to 3
     * falls into the phone number picker, so 4 and -1 behave alike.
     */
    public final int kind;
    /**
     * The editing activity: its window supplies the visible frame used for sizing, and it is the
     * context of every dialog built here.
     */
    public final Con_EditContactActivity activity;
    /**
     * The label the picker opens with. It must not be null, since each branch calls equals on it
     * first.
     */
    public final String currentLabel;
    /**
     * The view that shows the label. A preset match overwrites its text with the preset name, and
     * its current text is what the custom button is matched against.
     */
    public final TextView labelView;

    public LabelTypeDialogListener(Con_EditContactActivity con_EditContactActivity, String label, TextView textView, int kind) {
        this.kind = kind;
        this.activity = con_EditContactActivity;
        this.currentLabel = label;
        this.labelView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.labelView;
        String label = this.currentLabel;
        Con_EditContactActivity con_EditContactActivity = this.activity;
        switch (kind) {
            case 0: {
                // The visible frame is measured first because the dialog width is derived from it:
                // 90% of the frame width, cast to int. So 1080 pixels give 972 and 1079 give 971.
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                // The dialog's radio group is kept so it can be handed to the done listener along
                // with the dialog.
                RadioGroup radioGroup = (RadioGroup) helpers.DialogLayoutHelper.layoutAndFindView(
                        helpers.DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493028, 2),
                        (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                // Each option button is fetched by id from the freshly laid-out dialog. An id
                // absent from this layout would make the matching setChecked below fail.
                RadioButton homeButton = (RadioButton) dialog.findViewById(2131297181);
                RadioButton workButton = (RadioButton) dialog.findViewById(2131297200);
                RadioButton otherButton = (RadioButton) dialog.findViewById(2131297189);
                RadioButton customButton = (RadioButton) dialog.findViewById(2131297170);
                // Presets are matched exactly and in order, so "home" or "Home " matches none of
                // them. A match both checks the button and rewrites labelView with the canonical
                // text.
                if (label.equals("Home")) {
                    homeButton.setChecked(true);
                    textView.setText("Home");
                } else if (label.equals("Work")) {
                    workButton.setChecked(true);
                    textView.setText("Work");
                } else if (label.equals("Other")) {
                    otherButton.setChecked(true);
                    textView.setText("Other");
                } else if (label.equals(textView.getText().toString())) {
                    customButton.setChecked(true);
                }
                // Custom and cancel share one listener class told apart by kind: 0 for the custom
                // button and 1 for cancel.
                customButton.setOnClickListener(new RenameDialogListener(this, dialog, 0));
                // The cancel and done frames are looked up by the same ids in every variant's
                // layout, so each layout must contain both.
                FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(2131296721);
                FrameLayout doneFrame = (FrameLayout) dialog.findViewById(2131296724);
                cancelFrame.setOnClickListener(new RenameDialogListener(this, dialog, 1));
                // Done goes to DialogFieldListener with code 26. The custom-name input dialogs use
                // the same class with codes 27 and 29.
                doneFrame.setOnClickListener(new DialogFieldListener(this, radioGroup, dialog, 26));
                return;
            }
            case 1: {
                // Measuring, sizing and the radio group lookup repeat kind 0; only the layout
                // passed to prepareDialog differs.
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                RadioGroup radioGroup = (RadioGroup) helpers.DialogLayoutHelper.layoutAndFindView(
                        helpers.DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493026, 2),
                        (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                RadioButton homeButton = (RadioButton) dialog.findViewById(2131297181);
                RadioButton workButton = (RadioButton) dialog.findViewById(2131297200);
                RadioButton otherButton = (RadioButton) dialog.findViewById(2131297189);
                RadioButton customButton = (RadioButton) dialog.findViewById(2131297170);
                if (label.equals("Home")) {
                    homeButton.setChecked(true);
                    textView.setText("Home");
                } else if (label.equals("Work")) {
                    workButton.setChecked(true);
                    textView.setText("Work");
                } else if (label.equals("Other")) {
                    otherButton.setChecked(true);
                    textView.setText("Other");
                } else if (label.equals(textView.getText().toString())) {
                    customButton.setChecked(true);
                }
                // This is the same flow as kind 0 with a different layout and different listener
                // classes. Done goes to DialogClickListener with code 0.
                customButton.setOnClickListener(new NewLabelDialogListener(this, dialog, 0));
                FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(2131296721);
                FrameLayout doneFrame = (FrameLayout) dialog.findViewById(2131296724);
                // Cancel uses kind 1, which in NewLabelDialogListener only dismisses this picker.
                // Kind 0 on the custom button builds a text input dialog and then dismisses the
                // picker.
                cancelFrame.setOnClickListener(new NewLabelDialogListener(this, dialog, 1));
                doneFrame.setOnClickListener(new DialogClickListener(this, radioGroup, dialog, 0));
                return;
            }
            // This variant keeps only Other and custom from the preceding ones; Birthday and
            // Anniversary take the place of Home and Work.
            case 2: {
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                RadioGroup radioGroup = (RadioGroup) helpers.DialogLayoutHelper.layoutAndFindView(
                        helpers.DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493027, 2),
                        (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                // Birthday and Anniversary have their own ids, while Other and custom reuse the
                // ids looked up in kinds 0 and 1.
                RadioButton birthdayButton = (RadioButton) dialog.findViewById(2131297167);
                RadioButton anniversaryButton = (RadioButton) dialog.findViewById(2131297163);
                RadioButton otherButton = (RadioButton) dialog.findViewById(2131297189);
                RadioButton customButton = (RadioButton) dialog.findViewById(2131297170);
                // Same preselection rule as kind 0. An unmatched label that differs from
                // labelView's text leaves the group with nothing checked.
                if (label.equals("Birthday")) {
                    birthdayButton.setChecked(true);
                    textView.setText("Birthday");
                } else if (label.equals("Anniversary")) {
                    anniversaryButton.setChecked(true);
                    textView.setText("Anniversary");
                } else if (label.equals("Other")) {
                    otherButton.setChecked(true);
                    textView.setText("Other");
                } else if (label.equals(textView.getText().toString())) {
                    customButton.setChecked(true);
                }
                // FragmentInputDialogListener takes kind 0 for the custom button and kind 1 for
                // cancel, the same split as the other variants.
                customButton.setOnClickListener(new FragmentInputDialogListener(this, dialog, 0));
                FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(2131296721);
                FrameLayout doneFrame = (FrameLayout) dialog.findViewById(2131296724);
                cancelFrame.setOnClickListener(new FragmentInputDialogListener(this, dialog, 1));
                // The done code 4 separates this picker from the others that share
                // DialogClickListener.
                doneFrame.setOnClickListener(new DialogClickListener(this, radioGroup, dialog, 4));
                return;
            }
            // The relation variant has fourteen presets plus custom, and no Other option.
            case 3: {
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                RadioGroup radioGroup = (RadioGroup) helpers.DialogLayoutHelper.layoutAndFindView(
                        helpers.DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493029, 2),
                        (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                RadioButton assistantButton = (RadioButton) dialog.findViewById(2131297166);
                RadioButton brotherButton = (RadioButton) dialog.findViewById(2131297168);
                RadioButton childButton = (RadioButton) dialog.findViewById(2131297169);
                RadioButton domesticPartnerButton = (RadioButton) dialog.findViewById(2131297172);
                RadioButton fatherButton = (RadioButton) dialog.findViewById(2131297174);
                RadioButton friendButton = (RadioButton) dialog.findViewById(2131297177);
                RadioButton managerButton = (RadioButton) dialog.findViewById(2131297185);
                RadioButton motherButton = (RadioButton) dialog.findViewById(2131297188);
                RadioButton parentButton = (RadioButton) dialog.findViewById(2131297191);
                RadioButton partnerButton = (RadioButton) dialog.findViewById(2131297192);
                RadioButton referredByButton = (RadioButton) dialog.findViewById(2131297193);
                RadioButton relativeButton = (RadioButton) dialog.findViewById(2131297194);
                RadioButton sisterButton = (RadioButton) dialog.findViewById(2131297196);
                RadioButton spouseButton = (RadioButton) dialog.findViewById(2131297198);
                RadioButton customButton = (RadioButton) dialog.findViewById(2131297170);
                // Multi-word presets such as "Domestic partner" and "Referred by" must match case
                // and spacing exactly. "Domestic Partner" falls through to the custom check.
                if (label.equals("Assistant")) {
                    assistantButton.setChecked(true);
                    textView.setText("Assistant");
                } else if (label.equals("Brother")) {
                    brotherButton.setChecked(true);
                    textView.setText("Brother");
                } else if (label.equals("Child")) {
                    childButton.setChecked(true);
                    textView.setText("Child");
                } else if (label.equals("Domestic partner")) {
                    domesticPartnerButton.setChecked(true);
                    textView.setText("Domestic partner");
                } else if (label.equals("Father")) {
                    fatherButton.setChecked(true);
                    textView.setText("Father");
                } else if (label.equals("Friend")) {
                    friendButton.setChecked(true);
                    textView.setText("Friend");
                } else if (label.equals("Manager")) {
                    managerButton.setChecked(true);
                    textView.setText("Manager");
                } else if (label.equals("Mother")) {
                    motherButton.setChecked(true);
                    textView.setText("Mother");
                } else if (label.equals("Parent")) {
                    parentButton.setChecked(true);
                    textView.setText("Parent");
                } else if (label.equals("Partner")) {
                    partnerButton.setChecked(true);
                    textView.setText("Partner");
                } else if (label.equals("Referred by")) {
                    referredByButton.setChecked(true);
                    textView.setText("Referred by");
                } else if (label.equals("Relative")) {
                    relativeButton.setChecked(true);
                    textView.setText("Relative");
                } else if (label.equals("Sister")) {
                    sisterButton.setChecked(true);
                    textView.setText("Sister");
                } else if (label.equals("Spouse")) {
                    spouseButton.setChecked(true);
                    textView.setText("Spouse");
                } else if (label.equals(textView.getText().toString())) {
                    customButton.setChecked(true);
                }
                // This variant uses FragmentInputDialogListenerB, again with kind 0 for custom and
                // kind 1 for cancel.
                customButton.setOnClickListener(new FragmentInputDialogListenerB(this, dialog, 0));
                FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(2131296721);
                FrameLayout doneFrame = (FrameLayout) dialog.findViewById(2131296724);
                cancelFrame.setOnClickListener(new FragmentInputDialogListenerB(this, dialog, 1));
                // This branch uses done code 8 on the shared DialogClickListener.
                doneFrame.setOnClickListener(new DialogClickListener(this, radioGroup, dialog, 8));
                return;
            }
            // Any kind not handled above builds the phone type picker, with eight presets plus
            // custom.
            default: {
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(con_EditContactActivity, 2131886369);
                dialog.requestWindowFeature(1);
                RadioGroup radioGroup = (RadioGroup) helpers.DialogLayoutHelper.layoutAndFindView(
                        helpers.DialogLayoutHelper.prepareDialog(dialog, false, true, 2131493030, 2),
                        (int) (((double) rect.width()) * 0.9d), -2, dialog, 2131297231);
                // The phone layout adds Mobile, Main, both fax types and Pager to Home, Work and
                // Other. The shared Home, Work, Other and custom buttons keep the same ids as in
                // the other layouts.
                RadioButton mobileButton = (RadioButton) dialog.findViewById(2131297187);
                RadioButton homeButton = (RadioButton) dialog.findViewById(2131297181);
                RadioButton workButton = (RadioButton) dialog.findViewById(2131297200);
                RadioButton mainButton = (RadioButton) dialog.findViewById(2131297184);
                RadioButton workFaxButton = (RadioButton) dialog.findViewById(2131297201);
                RadioButton homeFaxButton = (RadioButton) dialog.findViewById(2131297182);
                RadioButton pagerButton = (RadioButton) dialog.findViewById(2131297190);
                RadioButton otherButton = (RadioButton) dialog.findViewById(2131297189);
                RadioButton customButton = (RadioButton) dialog.findViewById(2131297170);
                // Mobile is tested first. The fax presets are distinct strings, so "Work Fax"
                // never matches "Work".
                if (label.equals("Mobile")) {
                    mobileButton.setChecked(true);
                    textView.setText("Mobile");
                } else if (label.equals("Home")) {
                    homeButton.setChecked(true);
                    textView.setText("Home");
                } else if (label.equals("Work")) {
                    workButton.setChecked(true);
                    textView.setText("Work");
                } else if (label.equals("Main")) {
                    mainButton.setChecked(true);
                    textView.setText("Main");
                } else if (label.equals("Work Fax")) {
                    workFaxButton.setChecked(true);
                    textView.setText("Work Fax");
                } else if (label.equals("Home Fax")) {
                    homeFaxButton.setChecked(true);
                    textView.setText("Home Fax");
                } else if (label.equals("Pager")) {
                    pagerButton.setChecked(true);
                    textView.setText("Pager");
                } else if (label.equals("Other")) {
                    otherButton.setChecked(true);
                    textView.setText("Other");
                } else if (label.equals(textView.getText().toString())) {
                    customButton.setChecked(true);
                }
                // CustomNameClickListener takes kind 0 for the custom button and kind 1 for
                // cancel.
                customButton.setOnClickListener(new CustomNameClickListener(this, dialog, 0));
                FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(2131296721);
                FrameLayout doneFrame = (FrameLayout) dialog.findViewById(2131296724);
                cancelFrame.setOnClickListener(new CustomNameClickListener(this, dialog, 1));
                // Unlike the other variants, done goes to ActionClickListener with code 1 rather
                // than to DialogFieldListener or DialogClickListener.
                doneFrame.setOnClickListener(new ActionClickListener(this, radioGroup, dialog, 1));
                return;
            }
        }
    }
}
