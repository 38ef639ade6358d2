/*
 * Applies the result of the small label-picking dialogs on the contact forms. Each instance holds
 * a dialog, the view to read (an EditText for a typed custom label or a RadioGroup for a preset
 * choice), the listener that opened the dialog and a mode that picks the field. On click it walks
 * from that listener to an activity and writes the chosen text into the matching type label. It
 * then records the type on contactFieldsHelper and dismisses the dialog. Typed-label modes record
 * the type as Custom and preset modes record the button's text. Mode 6 instead creates a contact
 * group from the typed name.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.actions.ClickDispatcher;
import app.adapter.CheckableAdapter;
import app.model.Contact;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;

public final class DialogFieldListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own branches and anything else,
     * including negatives, falls to default. Each value must be paired with the listener type its
     * branch casts to, or the cast throws ClassCastException.
     */
    public final int mode;
    /**
     * The listener whose click opened the dialog; its concrete type varies by mode and is used
     * only to reach an activity or a label view.
     */
    public final View.OnClickListener listener;
    /**
     * Read instead of the clicked view passed to onClick, which is ignored; it must be the
     * EditText or RadioGroup that the mode expects.
     */
    public final View view;
    public final Dialog dialog;

    public DialogFieldListener(View.OnClickListener listener, View view, Dialog dialog, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0: typed label for the extra address row. The DialogClickListener's owner chain
            // must end at a ContactFormClickListener.
            case 0: {
                EditText editText = (EditText) this.view;
                // An empty field is still applied, leaving the label blank while the type becomes
                // Custom.
                String customLabel = editText.getText().toString();
                DialogClickListener holder = (DialogClickListener) listener;
                Con_CreateNewContactActivity activity = ((ContactFormClickListener) holder.owner.owner).activity;
                // The typed text goes only to the label view; the helper learns just the fixed
                // type Custom.
                activity.extraAddressTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setAddressType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 1: preset type for the extra address row.
            case 1: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                // Returns -1 when no button is checked, and the lookup for -1 yields null. The
                // labels then stay unchanged, but the dialog still closes.
                int checkedId = radioGroup.getCheckedRadioButtonId();
                // Searches this dialog's view tree, so the checked id must belong to a button
                // inside the dialog.
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    // The button's visible text becomes both label and stored type; a button
                    // reading Work gives setAddressType("Work").
                    String addressLabel = radioButton.getText().toString();
                    ClickDispatcher dispatcher = (ClickDispatcher) this.listener;
                    Con_CreateNewContactActivity activity = ((ContactFormClickListener) dispatcher.owner).activity;
                    activity.extraAddressTypeLabel.setText(addressLabel);
                    activity.contactFieldsHelper.setAddressType(addressLabel);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 2: typed label for the extra event row. The activity is reached through
            // holder.parent.owner with no cast.
            case 2: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                DialogClickListener2 holder = (DialogClickListener2) listener;
                Con_CreateNewContactActivity activity = holder.parent.owner.activity;
                activity.extraEventTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setBirthdayType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 3: preset extra event type; an unchecked group leaves the fields as they were,
            // as in mode 1.
            case 3: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String eventType = radioButton.getText().toString();
                    BirthdayClickListener holder = (BirthdayClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.owner.activity;
                    activity.extraEventTypeLabel.setText(eventType);
                    activity.contactFieldsHelper.setBirthdayType(eventType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 4: typed label for the extra relation row, reached through
            // GroupNameDialogListener's owner chain.
            case 4: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                GroupNameDialogListener holder = (GroupNameDialogListener) listener;
                Con_CreateNewContactActivity activity = ((ContactFormClickListener) holder.owner.owner).activity;
                activity.extraRelationTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setRelatedType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 5: preset type for the extra relation row, read from the checked button.
            case 5: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String phoneType = radioButton.getText().toString();
                    ClickDispatcher dispatcher = (ClickDispatcher) this.listener;
                    Con_CreateNewContactActivity activity = ((ContactFormClickListener) dispatcher.owner).activity;
                    activity.extraRelationTypeLabel.setText(phoneType);
                    activity.contactFieldsHelper.setRelatedType(phoneType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 6: creates a contact group named by the typed text instead of setting a label.
            case 6: {
                EditText editText = (EditText) this.view;
                String title = editText.getText().toString();
                // Only a zero-length name is refused: " " gives isEmpty false and is inserted. On
                // refusal the toast shows and the dialog is not dismissed.
                final boolean isEmpty = title.isEmpty();
                ClickDispatcher dispatcher = (ClickDispatcher) this.listener;
                if (isEmpty) {
                    Con_CreateNewContactActivity activity = ((ContactFormClickListener) dispatcher.owner).activity;
                    Toast.makeText(activity, "Please Enter Groupname", Toast.LENGTH_SHORT).show();
                } else {
                    Context context = ((ContactFormClickListener) dispatcher.owner).activity;
                    // Creates the group in the system contacts provider
                    try {
                        // The title and should_sync columns are named by their raw provider
                        // strings.
                        ContentResolver contentResolver = context.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put("title", title);
                        values.put("should_sync", Boolean.TRUE);
                        // insert returns null on failure. The NullPointerException that follows is
                        // caught below, and the dialog stays open.
                        String lastPathSegment = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, values)
                                .getLastPathSegment();
                        // A last segment that is not a number makes parseLong throw, which reaches
                        // the catch below and shows the same failure toast.
                        if (lastPathSegment != null) {
                            Long.parseLong(lastPathSegment);
                        } else {
                            Log.e("GroupsFragment", "Failed to get group ID");
                            Toast.makeText(context, "Failed to create group", Toast.LENGTH_SHORT).show();
                            // Returning skips adding the group and leaves the dialog open.
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("GroupsFragment", e.getMessage());
                        Toast.makeText(context, "Failed to create group", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Runs only when the provider insert succeeded, so the group shows in the list
                    // after it has been stored.
                    Contact group = new Contact(title);
                    Con_CreateNewContactActivity activity2 = ((ContactFormClickListener) dispatcher.owner).activity;
                    // Appends to the activity's extraEntries list. A name that is already there is
                    // added again, because nothing here checks for duplicates.
                    activity2.extraEntries.add(group);
                    Dialog dialog = this.dialog;
                    dialog.dismiss();
                    Con_CreateNewContactActivity activity3 = ((ContactFormClickListener) dispatcher.owner).activity;
                    // A new adapter is built over that same list and set on the RecyclerView,
                    // replacing whatever adapter it held.
                    CheckableAdapter adapter = new CheckableAdapter(activity3.extraEntries, activity3);
                    activity3.itemAdapter = adapter;
                    Con_CreateNewContactActivity activity4 = ((ContactFormClickListener) dispatcher.owner).activity;
                    CheckableAdapter adapter2 = activity4.itemAdapter;
                    activity4.itemsRecyclerView.setAdapter(adapter2);
                    Dialog dialog2 = this.dialog;
                    dialog2.dismiss();
                }
                break;
            }
            // Mode 7: typed label for the main phone row, reached through
            // ContactDialogClickListener2's owner.
            case 7: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                ContactDialogClickListener2 holder = (ContactDialogClickListener2) listener;
                Con_CreateNewContactActivity activity = holder.owner.activity;
                activity.phoneTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 8: preset main phone type. The listener itself is the ContactFormClickListener,
            // so no owner chain is walked.
            case 8: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String phoneType = radioButton.getText().toString();
                    ContactFormClickListener holder = (ContactFormClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.phoneTypeLabel.setText(phoneType);
                    activity.contactFieldsHelper.setType(phoneType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 9: typed label for the first email row, reached through
            // GroupDialogClickListener2's owner2.
            case 9: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                GroupDialogClickListener2 holder = (GroupDialogClickListener2) listener;
                Con_CreateNewContactActivity activity = holder.owner2.activity;
                activity.emailTypeLabelOne.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setEmailType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 10: preset first email type; the listener is cast directly to
            // ContactFormClickListener.
            case 10: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String emailType = radioButton.getText().toString();
                    ContactFormClickListener holder = (ContactFormClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.emailTypeLabelOne.setText(emailType);
                    activity.contactFieldsHelper.setEmailType(emailType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 11: typed label for the first address row. holder.activity is itself an object
            // whose activity field holds the form.
            case 11: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                AccountDialogClickListener holder = (AccountDialogClickListener) listener;
                Con_CreateNewContactActivity activity = holder.activity.activity;
                activity.addressTypeLabelOne.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setAddressType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 12: preset first address type.
            case 12: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String addressType = radioButton.getText().toString();
                    ContactFormClickListener holder = (ContactFormClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.addressTypeLabelOne.setText(addressType);
                    activity.contactFieldsHelper.setAddressType(addressType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 13: typed label for the event row, recorded as birthday type Custom.
            case 13: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                NoteDialogClickListener holder = (NoteDialogClickListener) listener;
                Con_CreateNewContactActivity activity = holder.activity.activity;
                activity.eventTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setBirthdayType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 14: preset event type, passed to setBirthdayType as the button text.
            case 14: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String eventType = radioButton.getText().toString();
                    ContactFormClickListener holder = (ContactFormClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.eventTypeLabel.setText(eventType);
                    activity.contactFieldsHelper.setBirthdayType(eventType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 15: typed label for the relation row.
            case 15: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                TagDialogClickListener holder = (TagDialogClickListener) listener;
                // Needs a TagDialogClickListener whose activity is set.
                Con_CreateNewContactActivity activity = holder.activity.activity;
                activity.relationTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setRelatedType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 16: preset relation type.
            case 16: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String relationType = radioButton.getText().toString();
                    ContactFormClickListener holder = (ContactFormClickListener) listener;
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.relationTypeLabel.setText(relationType);
                    activity.contactFieldsHelper.setRelatedType(relationType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 17: typed label for the extra phone row, reached through
            // FolderDialogClickListener's owner chain.
            case 17: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                FolderDialogClickListener holder = (FolderDialogClickListener) listener;
                Con_CreateNewContactActivity activity = ((ContactFormClickListener) holder.owner.owner).activity;
                activity.extraPhoneTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 18: preset extra phone type, reached through the ClickDispatcher's owner.
            case 18: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String phoneType = radioButton.getText().toString();
                    ClickDispatcher dispatcher = (ClickDispatcher) this.listener;
                    Con_CreateNewContactActivity activity = ((ContactFormClickListener) dispatcher.owner).activity;
                    activity.extraPhoneTypeLabel.setText(phoneType);
                    activity.contactFieldsHelper.setType(phoneType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 19: typed label for the extra email row.
            case 19: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                LabelDialogClickListener holder = (LabelDialogClickListener) listener;
                Con_CreateNewContactActivity activity = ((ContactFormClickListener) holder.owner.owner).activity;
                activity.extraEmailTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                activity.contactFieldsHelper.setEmailType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 20: preset extra email type.
            case 20: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String emailType = radioButton.getText().toString();
                    ClickDispatcher dispatcher = (ClickDispatcher) this.listener;
                    Con_CreateNewContactActivity activity = ((ContactFormClickListener) dispatcher.owner).activity;
                    activity.extraEmailTypeLabel.setText(emailType);
                    activity.contactFieldsHelper.setEmailType(emailType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 21: typed phone label. The activity is reached through owner2 without its type
            // being named here.
            case 21: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                ProfileDialogClickListener holder = (ProfileDialogClickListener) listener;
                holder.owner2.activity.phoneTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                holder.owner2.activity.contactFieldsHelper.setType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 22: preset phone type, written on EditContactClickListener's activity.
            case 22: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String phoneType = radioButton.getText().toString();
                    EditContactClickListener holder = (EditContactClickListener) listener;
                    holder.activity.phoneTypeLabel.setText(phoneType);
                    holder.activity.contactFieldsHelper.setType(phoneType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 23: typed email label, reached through ListDialogClickListener's owner.
            case 23: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                ListDialogClickListener holder = (ListDialogClickListener) listener;
                holder.owner.activity.emailTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                holder.owner.activity.contactFieldsHelper.setEmailType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 24: the preset choice goes to emailTypeLabel and setEmailType on
            // LabelClickListener's activity.
            case 24: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String addressType = radioButton.getText().toString();
                    LabelClickListener holder = (LabelClickListener) listener;
                    holder.activity.emailTypeLabel.setText(addressType);
                    holder.activity.contactFieldsHelper.setEmailType(addressType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 25: the typed label goes to host.labelView rather than to an activity field,
            // while the type is recorded through host.activity as email type Custom.
            case 25: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                RenameDialogListener holder = (RenameDialogListener) listener;
                holder.host.labelView.setText(customLabel);
                Dialog dialog = this.dialog;
                holder.host.activity.contactFieldsHelper.setEmailType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 26: the preset choice goes to the listener's own labelView and is recorded as
            // an email type.
            case 26: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String eventType = radioButton.getText().toString();
                    LabelTypeDialogListener holder = (LabelTypeDialogListener) listener;
                    holder.labelView.setText(eventType);
                    holder.activity.contactFieldsHelper.setEmailType(eventType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Mode 27: typed address label, reached through CustomLabelDialogListener's owner.
            case 27: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                CustomLabelDialogListener holder = (CustomLabelDialogListener) listener;
                holder.owner.activity.addressTypeLabel.setText(customLabel);
                Dialog dialog = this.dialog;
                holder.owner.activity.contactFieldsHelper.setAddressType("Custom");
                dialog.dismiss();
                break;
            }
            // Mode 28: same listener type as mode 24, but it writes the address label and address
            // type.
            case 28: {
                RadioGroup radioGroup = (RadioGroup) this.view;
                int checkedId = radioGroup.getCheckedRadioButtonId();
                View customLabel = this.dialog.findViewById(checkedId);
                if (customLabel != null) {
                    RadioButton radioButton = (RadioButton) customLabel;
                    String addressType = radioButton.getText().toString();
                    LabelClickListener holder = (LabelClickListener) listener;
                    holder.activity.addressTypeLabel.setText(addressType);
                    holder.activity.contactFieldsHelper.setAddressType(addressType);
                }
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // Every other mode: the typed label goes to the owner's labelView and is recorded as
            // address type Custom. The listener must be a NewLabelDialogListener.
            default: {
                EditText editText = (EditText) this.view;
                String customLabel = editText.getText().toString();
                NewLabelDialogListener holder = (NewLabelDialogListener) listener;
                holder.owner.labelView.setText(customLabel);
                Dialog dialog2 = this.dialog;
                holder.owner.activity.contactFieldsHelper.setAddressType("Custom");
                dialog2.dismiss();
                break;
            }
        }
    }
}
