/*
 * Handles the confirm click of the contact editor's label dialogs, with the int given at
 * construction choosing one of thirty branches. Radio group branches read the checked RadioButton
 * from the dialog, copy its text to a label view and pass that same text to one of the
 * contactFieldsHelper type setters. EditText branches copy the typed text to the label but pass
 * the literal "Custom" to the setter. Each branch reaches its screen by downcasting the wrapped
 * listener to one fixed class and following its owner or activity fields, so which, listener and
 * inputView must be built as a matching set. Branch 21 instead inserts a new group into the
 * contacts provider and appends it to the activity's checkable list.
 */
package dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.actions.ClickDispatcher;
import app.adapter.CheckableAdapter;
import app.contact.dialog.ActivityInputDialogListener;
import app.contact.dialog.ActivityInputDialogListenerB;
import app.contact.dialog.BirthdayTypeDialogClick;
import app.contact.dialog.ContactDialogClickListener;
import app.contact.dialog.DialogRowClickListener;
import app.contact.dialog.EditContactClickListener;
import app.contact.dialog.FragmentInputDialogListener;
import app.contact.dialog.FragmentInputDialogListenerB;
import app.contact.dialog.InputDialogClickA;
import app.contact.dialog.InputDialogClickB;
import app.contact.dialog.InputDialogClickC;
import app.contact.dialog.InputDialogClickD;
import app.contact.dialog.InputDialogClickE;
import app.contact.dialog.InputDialogClickF;
import app.contact.dialog.InputDialogClickG;
import app.contact.dialog.InputDialogClickH;
import app.contact.dialog.InputDialogClickI;
import app.contact.dialog.LabelClickListener;
import app.contact.dialog.LabelTypeDialogListener;
import app.model.Contact;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;

// Click listener shared by the label type dialogs; "which" selects what the click does.
// Radio group cases apply the checked label, EditText cases apply a custom label.
public final class DialogClickListener implements View.OnClickListener
{
    /**
     * Holds a RadioGroup or an EditText, depending on which; every branch casts it without a
     * check, so a mismatched pair throws ClassCastException on the first click.
     */
    public final View inputView;
    public final Dialog dialog;
    /**
     * The listener that opened the dialog; each branch downcasts it to one concrete class, and
     * that class's fields are the only route to the activity and label to update.
     */
    public final View.OnClickListener listener;
    /**
     * Picks the switch branch in onClick: 0 to 28 each have their own case, and any other value
     * falls through to the default phone type branch.
     */
    public final int which;


    /**
     * Only stores the references; nothing is validated here, so a bad combination fails later
     * inside onClick.
     */
    public DialogClickListener(View.OnClickListener listener, View inputView, Dialog dialog, int which )
    {
        this.which=which;
        this.listener = listener;
        this.inputView = inputView;
        this.dialog = dialog;
    }

    /**
     * The clicked view is ignored; all input comes from the fields set at construction.
     */
    @Override
    public final void onClick(View view)
    {

        switch(which)
        {

            // Address type from the radio list. With nothing checked, getCheckedRadioButtonId
            // returns -1, no button is found, the label and helper stay unchanged, and the dialog
            // still closes.
            case 0:
                // label picked from the radio group
                RadioButton selectedRadioButton = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton != null) {
                    String columnName = selectedRadioButton.getText().toString();
                    ((LabelTypeDialogListener)this.listener).labelView.setText(columnName);
                    ((LabelTypeDialogListener)this.listener).activity.contactFieldsHelper.setAddressType(columnName );
                }
                // Runs whether or not a button was checked, so cancelling with no choice simply
                // closes the dialog.
                this.dialog.dismiss();
                break;

            // Event type, custom entry. The typed text lives only in the label view, because the
            // helper records "Custom". An empty field is accepted and blanks the label.
            case 1:
                // custom label typed in
                ((ActivityInputDialogListener)this.listener).owner.activity.eventTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((ActivityInputDialogListener)this.listener).owner.activity.contactFieldsHelper.setBirthdayType("Custom");
                this.dialog.dismiss();
                break;
            // Event type from the radio list, reaching the activity directly through
            // LabelClickListener.activity.
            case 2:

                // label picked from the radio group
                RadioButton selectedRadioButton1 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton1 != null) {
                    String columnName = selectedRadioButton1.getText().toString();
                    ((LabelClickListener)this.listener).activity.eventTypeLabel.setText(columnName);
                    ((LabelClickListener)this.listener).activity.contactFieldsHelper.setBirthdayType(columnName);
                }
                this.dialog.dismiss();
                break;
            // Fragment variant of the custom event type: it writes to the owner's own labelView
            // rather than to an activity field.
            case 3:
                // custom label typed in
                ((FragmentInputDialogListener)this.listener).owner.labelView.setText(((EditText)this.inputView).getText().toString());
                ((FragmentInputDialogListener)this.listener).owner.activity.contactFieldsHelper.setBirthdayType("Custom");
                this.dialog.dismiss();
                break;
            // Same flow as case 0, but the picked text goes to setBirthdayType.
            case 4:

                // label picked from the radio group
                RadioButton selectedRadioButton2 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton2 != null) {
                    String columnName = selectedRadioButton2.getText().toString();
                    ((LabelTypeDialogListener)this.listener).labelView.setText(columnName);
                    ((LabelTypeDialogListener)this.listener).activity.contactFieldsHelper.setBirthdayType(columnName);
                }

                this.dialog.dismiss();

                break;
            // Relation type, custom entry, through ActivityInputDialogListenerB's owner chain.
            case 5:
                ((ActivityInputDialogListenerB)this.listener).owner.activity.relationTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((ActivityInputDialogListenerB)this.listener).owner.activity.contactFieldsHelper.setRelatedType("Custom");
                this.dialog.dismiss();
                break;

            // Relation type picked from the radio list through LabelClickListener.
            case 6:

                // label picked from the radio group
                RadioButton selectedRadioButton3g = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());
                 if (selectedRadioButton3g != null) {
                    String columnName = selectedRadioButton3g.getText().toString();
                    ((LabelClickListener)this.listener).activity.relationTypeLabel.setText(columnName);
                    ((LabelClickListener)this.listener).activity.contactFieldsHelper.setRelatedType(columnName);
                }
                this.dialog.dismiss();
                break;
            // Fragment variant of the custom relation type, writing to the owner's labelView.
            case 7:
                // custom label typed in
                ((FragmentInputDialogListenerB)this.listener).owner.labelView.setText(((EditText)this.inputView).getText().toString());
                ((FragmentInputDialogListenerB)this.listener).owner.activity.contactFieldsHelper.setRelatedType("Custom");
                this.dialog.dismiss();
                break;

            // Relation type from the radio list, written to the LabelTypeDialogListener's
            // labelView.
            case 8:
                // label picked from the radio group
                RadioButton selectedRadioButton4 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton4 != null) {
                    String columnName = selectedRadioButton4.getText().toString();
                    ((LabelTypeDialogListener)this.listener).labelView.setText(columnName);
                    ((LabelTypeDialogListener)this.listener).activity.contactFieldsHelper.setRelatedType(columnName);
                }
                this.dialog.dismiss();
                break;

            // Email type, custom entry, through ContactDialogClickListener.parent.
            case 9:
                // custom label typed in
                ((ContactDialogClickListener)this.listener).parent.activity.emailTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((ContactDialogClickListener)this.listener).parent.activity.contactFieldsHelper.setEmailType("Custom");
                this.dialog.dismiss();
                break;
            // Email type picked from the radio list through EditContactClickListener.activity.
            case 10:
                // label picked from the radio group
                RadioButton selectedRadioButton5 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton5 != null)
                {
                    String columnName = selectedRadioButton5.getText().toString();
                    ((EditContactClickListener)this.listener).activity.emailTypeLabel.setText(columnName);
                    ((EditContactClickListener)this.listener).activity.contactFieldsHelper.setEmailType( columnName );
                }
                this.dialog.dismiss();
                break;

            // Two-level owner chain: InputDialogClickA.owner.owner must be an
            // EditContactClickListener, or the cast throws before any label changes.
            case 11:
                // custom label typed in
                ((EditContactClickListener)((InputDialogClickA)this.listener).owner.owner).activity.headerLabel.setText(((EditText)this.inputView).getText().toString());
                ((EditContactClickListener)((InputDialogClickA)this.listener).owner.owner).activity.contactFieldsHelper.setType("Custom");
                this.dialog.dismiss();
                break;
            // Radio counterpart of case 11. Here ClickDispatcher.owner must be an
            // EditContactClickListener, as in cases 14, 16 and 20.
            case 12:
                // label picked from the radio group
                RadioButton selectedRadioButton6 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());
                if (selectedRadioButton6 != null) {
                    String columnName = selectedRadioButton6.getText().toString();
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.headerLabel.setText(columnName);
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.contactFieldsHelper.setType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Custom entry for hintLabel, reached through InputDialogClickB's two-level owner
            // chain. The helper receives "Custom" through setEmailType.
            case 13:
                // custom label typed in
                ((EditContactClickListener)((InputDialogClickB)this.listener).owner.owner).activity.hintLabel.setText(((EditText)this.inputView).getText().toString());
                ((EditContactClickListener)((InputDialogClickB)this.listener).owner.owner).activity.contactFieldsHelper.setEmailType("Custom");
                this.dialog.dismiss();
                break;
            // Radio counterpart of case 13, updating hintLabel and setEmailType with the checked
            // text.
            case 14:
                // label picked from the radio group
                RadioButton selectedRadioButton7 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton7 != null) {
                    String columnName = selectedRadioButton7.getText().toString();
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.hintLabel.setText(columnName);
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.contactFieldsHelper.setEmailType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Custom entry for statusLabel through InputDialogClickC's owner chain, recorded with
            // setAddressType.
            case 15:
                // custom label typed in
                ((EditContactClickListener)((InputDialogClickC)this.listener).owner.owner).activity.statusLabel.setText(((EditText)this.inputView).getText().toString());
                ((EditContactClickListener)((InputDialogClickC)this.listener).owner.owner).activity.contactFieldsHelper.setAddressType("Custom");
                this.dialog.dismiss();
                break;
            // Radio counterpart of case 15, updating statusLabel and setAddressType.
            case 16:
                // label picked from the radio group
                RadioButton selectedRadioButton8 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton8 != null) {
                    String columnName = selectedRadioButton8.getText().toString();
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.statusLabel.setText(columnName);
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.contactFieldsHelper.setAddressType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Custom entry reached through owner.activity.activity, which leads to errorLabel and
            // setBirthdayType.
            case 17:
                // custom label typed in
                ((InputDialogClickD)this.listener).owner.activity.activity.errorLabel.setText(((EditText)this.inputView).getText().toString());
                ((InputDialogClickD)this.listener).owner.activity.activity.contactFieldsHelper.setBirthdayType("Custom");
                this.dialog.dismiss();
                break;
            // Radio counterpart of case 17, reached through
            // BirthdayTypeDialogClick.activity.activity.
            case 18:
                // label picked from the radio group
                RadioButton selectedRadioButton9 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());
                if (selectedRadioButton9 != null) {
                    String columnName = selectedRadioButton9.getText().toString();
                    ((BirthdayTypeDialogClick)this.listener).activity.activity.errorLabel.setText(columnName);
                    ((BirthdayTypeDialogClick)this.listener).activity.activity.contactFieldsHelper.setBirthdayType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Custom entry for addressTypeLabel through InputDialogClickE's owner chain, recorded
            // with setRelatedType.
            case 19:
                // custom label typed in
                ((EditContactClickListener)((InputDialogClickE)this.listener).owner.owner).activity.addressTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((EditContactClickListener)((InputDialogClickE)this.listener).owner.owner).activity.contactFieldsHelper.setRelatedType("Custom");
                this.dialog.dismiss();
                break;
            // Radio counterpart of case 19, updating addressTypeLabel and setRelatedType with the
            // checked text.
            case 20:
                // label picked from the radio group
                RadioButton selectedRadioButton10 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton10 != null) {
                    String columnName = selectedRadioButton10.getText().toString();
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.addressTypeLabel.setText(columnName);
                    ((EditContactClickListener)((ClickDispatcher)this.listener).owner).activity.contactFieldsHelper.setRelatedType(columnName );
                }

                this.dialog.dismiss();

                break;
            // Group creation. isEmpty does not trim, so a name of only spaces passes the check and
            // is inserted.
            case 21:
                // new contact group named in the EditText
                String message =  ((EditText)this.inputView).getText().toString();
                // The same dispatcher owner supplies the activity both for the toast and for the
                // insert below.
                ClickDispatcher dispatcher = (ClickDispatcher)this.listener;
                // On an empty name the dialog is not dismissed, so the user can type a name and
                // press again.
                if ( ( message.isEmpty())  )
                {
                    // The toast context comes from the dispatcher's owner. That owner must be a
                    // DialogRowClickListener whose context is a Con_EditContactActivity.
                    Toast.makeText(  ((Con_EditContactActivity)((DialogRowClickListener)dispatcher.owner).context)   , "Please Enter Groupname" , Toast.LENGTH_SHORT).show();

                }
                else {

                    // Cast chain: the dispatcher's owner must be a DialogRowClickListener whose
                    // context is a Con_EditContactActivity.
                    Con_EditContactActivity activity = (Con_EditContactActivity)((DialogRowClickListener)dispatcher.owner).context;
                    // store the group in the contacts provider
                    try {
                        ContentResolver contentResolver = activity.getContentResolver();
                        // The values use the provider's raw column names, a title plus the
                        // should_sync flag, for a single row in ContactsContract.Groups.
                        ContentValues values = new ContentValues();
                        values.put("title", message);
                        values.put("should_sync", Boolean.TRUE);
                        // If insert returns null, this line throws NullPointerException. The catch
                        // below logs it and leaves the dialog open.
                        String lastPathSegment = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, values).getLastPathSegment();
                        if (lastPathSegment != null) {
                            // The parsed id is not kept. A non-numeric segment throws
                            // NumberFormatException, which the catch below turns into a log line
                            // and an early return.
                            Long.parseLong(lastPathSegment);
                        } else {
                            // Returning here skips both the list update and the dismiss, so the
                            // dialog stays open after a failed insert.
                            Log.e("GroupsFragment", "Failed to get group ID");
                            return;
                        }
                    } catch (Exception e) {
                        // Any failure, including the null insert result, ends the click with the
                        // dialog open and no list change.
                        Log.e("GroupsFragment", e.getMessage());
                        return;
                    }
                    // This runs only after the provider insert succeeded.
                    Contact checkableItem = new Contact( "" + message  );
                    activity.pendingItems.add( checkableItem );
                    // A fresh adapter is built over the whole pendingItems list each time, so the
                    // list shows every pending group, including the one just added.
                    activity.fieldAdapter =  new CheckableAdapter( activity.pendingItems , activity );
                    activity.contactList.setAdapter( activity.fieldAdapter );
                    // The dismiss comes only after the insert and the list update both succeed.
                    this.dialog.dismiss();

                }

                break;
            // Address type, custom entry, through InputDialogClickF.owner.activity.
            case 22:
                // custom label typed in
                ((InputDialogClickF)this.listener).owner.activity.addressTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((InputDialogClickF)this.listener).owner.activity.contactFieldsHelper.setAddressType("Custom");
                this.dialog.dismiss();
                break;
            // Address type picked from the radio list, reached directly through
            // EditContactClickListener.activity.
            case 23:
                // label picked from the radio group
                RadioButton selectedRadioButton11 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton11 != null) {
                    String columnName = selectedRadioButton11.getText().toString();
                    ((EditContactClickListener)this.listener).activity.addressTypeLabel.setText(columnName);
                    ((EditContactClickListener)this.listener).activity.contactFieldsHelper.setAddressType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Event type, custom entry, through InputDialogClickG.owner.activity.
            case 24:
                // custom label typed in
                ((InputDialogClickG)this.listener).owner.activity.eventTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((InputDialogClickG)this.listener).owner.activity.contactFieldsHelper.setBirthdayType("Custom");
                this.dialog.dismiss();
                break;
            // Event type picked from the radio list through EditContactClickListener.activity.
            case 25:
                // label picked from the radio group
                RadioButton selectedRadioButton12 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton12 != null) {
                    String columnName = selectedRadioButton12.getText().toString();
                    ((EditContactClickListener)this.listener).activity.eventTypeLabel.setText(columnName);
                    ((EditContactClickListener)this.listener).activity.contactFieldsHelper.setBirthdayType(columnName );
                }
                this.dialog.dismiss();

                break;
            // Relation type, custom entry, through InputDialogClickH.owner.activity.
            case 26:
                // custom label typed in
                ((InputDialogClickH)this.listener).owner.activity.relationTypeLabel.setText(((EditText)this.inputView).getText().toString());
                ((InputDialogClickH)this.listener).owner.activity.contactFieldsHelper.setRelatedType("Custom");
                this.dialog.dismiss();
                break;
            // Relation type picked from the radio list through EditContactClickListener.activity.
            case 27:

                // label picked from the radio group
                RadioButton selectedRadioButton13 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton13 != null) {
                    String columnName = selectedRadioButton13.getText().toString();
                    ((EditContactClickListener)this.listener).activity.relationTypeLabel.setText(columnName);
                    ((EditContactClickListener)this.listener).activity.contactFieldsHelper.setRelatedType(columnName );
                }
                this.dialog.dismiss();

                break;

            // Phone type, custom entry: the typed text goes to phoneTypeLabel and setType receives
            // "Custom".
            case 28:
                // custom label typed in
                ((InputDialogClickI)this.listener).owner.activity.phoneTypeLabel.setText( ((EditText)this.inputView).getText().toString() );
                ((InputDialogClickI)this.listener).owner.activity.contactFieldsHelper.setType("Custom");
                this.dialog.dismiss();
                break;
            // Catches every which outside 0 to 28. For example, a value of 29 or -1 lands here, so
            // listener must be a LabelClickListener and inputView a RadioGroup.
            default:

                // label picked from the radio group
                RadioButton selectedRadioButton17 = (RadioButton) this.dialog.findViewById(((RadioGroup) inputView).getCheckedRadioButtonId());

                if (selectedRadioButton17 != null) {
                    String columnName = selectedRadioButton17.getText().toString();
                    ((LabelClickListener)this.listener).activity.phoneTypeLabel.setText(columnName);
                    ((LabelClickListener)this.listener).activity.contactFieldsHelper.setType(columnName );
                }
                // As in the other radio branches, the dialog closes even when no phone type was
                // checked.
                this.dialog.dismiss();
                break;
        }
    }

}
