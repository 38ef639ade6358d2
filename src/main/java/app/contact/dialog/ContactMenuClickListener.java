/*
 * Handles popup menu choices for three screens, with the action index deciding both which menu ids
 * are recognised and what type the untyped target must be: 0 expects the group view activity, 1 a
 * ContactInfoClickListener (reaching the contact details activity through its activity field), and
 * any other value a MainActivityMenuClickListener. Action 0 opens rename or delete dialogs for a
 * group, action 1 shares, stars, edits or deletes the shown contact, and the rest open the
 * filtered call log. A menu id the branch does not know returns false, so the click counts as
 * unhandled; handled ids return true.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.adapter.ContactAdapter;
import helpers.DialogLayoutHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;
import mahi.phone.call.contactbook.R;

public final class ContactMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Fixed at construction; every branch casts target according to it, so a mismatched pair fails
     * with ClassCastException when an item is clicked.
     */
    public final int action;
    /**
     * Held as Object because the three branches need three different types.
     */
    public final Object target;

    public ContactMenuClickListener(int idx, Object target) {
        this.action = idx;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String[] selectionArgs;
        Intent intent;
        String callType;
        switch (this.action) {
            case 0:
                int id = item.getItemId();
                // Nested inequality checks: delete_group takes the else branch, rename_group falls
                // through to the rename dialog, and any other id returns false.
                if (id != R.id.delete_group) {
                    if (id != R.id.rename_group) {
                        return false;
                    }
                    Con_GroupViewActivity activity = (Con_GroupViewActivity) this.target;
                    String oldGroupName = activity.groupName;

                    // The dialog gets 90% of the visible frame width, for example 720 pixels gives
                    // 648, with -2 (WRAP_CONTENT) as height.
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The view returned for groupNameEditText is cast to EditText; the width and
                    // height passed are the same 90%-and-wrap pair used elsewhere.
                    EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(
                            DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_dialog_rename_group, 2),
                            (int) ((double) rect.width() * 0.9d), -2, dialog,
                            R.id.groupNameEditText);

                    FrameLayout cancelGroupRename = dialog.findViewById(R.id.dialogCancelLayout);
                    FrameLayout applyGroupRename = dialog.findViewById(R.id.dialogConfirmLayout);

                    // The field starts with the current group name, and the confirm listener holds
                    // this same EditText, so it reads whatever the field contains when clicked.
                    editText.setText(oldGroupName);

                    // ActionClickListener action 2 receives the activity, the name field and the
                    // dialog.
                    applyGroupRename.setOnClickListener(new ActionClickListener(activity, editText, dialog, 2));

                    // GroupDialogClickListener action 0 only dismisses the dialog.
                    cancelGroupRename.setOnClickListener(new GroupDialogClickListener(activity, dialog, 0));
                } else {
                    Con_GroupViewActivity activity = (Con_GroupViewActivity) this.target;
                    ContactAdapter adapter = Con_GroupViewActivity.adapter;
                    activity.getClass();

                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    FrameLayout deleteGroupConfirm = (FrameLayout) DialogLayoutHelper.layoutAndFindView(
                            DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_dialog_delete_group, 2),
                            (int) ((double) rect.width() * 0.9d), -2,
                            dialog, R.id.dialogConfirmLayout);

                    FrameLayout deleteGroupCancel = dialog.findViewById(R.id.dialogCancelLayout);

                    // Confirm uses GroupDialogClickListener action 1, which deletes the group by
                    // the activity's groupId and finishes the screen; cancel uses action 2, which
                    // reaches its default case and only dismisses.
                    deleteGroupConfirm.setOnClickListener(new GroupDialogClickListener(activity, dialog, 1));

                    deleteGroupCancel.setOnClickListener(new GroupDialogClickListener(activity, dialog, 2));

                    dialog.show();
                }
                return true;
            case 1:
                // Same nested check style: delete, edit, star and share_vcard each have a branch,
                // and any other id returns false.
                int id1 = item.getItemId();
                if (id1 != R.id.info_popup_delete) {
                    if (id1 != R.id.info_popup_edit) {
                        if (id1 != R.id.info_popup_star) {
                            if (id1 != R.id.share_vcard) {
                                return false;
                            }
                            // Builds a vCard 3.0 entry for the contact and shares it as a file
                            StringBuilder stringBuilder = new StringBuilder("BEGIN:VCARD\n" +
                                    "VERSION:3.0\n" +
                                    "FN:");
                            // FN carries the display name; N lists surname, first and middle name
                            // followed by two empty parts, in the vCard order
                            // family;given;additional;prefix;suffix.
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.contactName);
                            stringBuilder.append("\n");
                            stringBuilder.append("N:");
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.surname);
                            stringBuilder.append(";");
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.firstName);
                            stringBuilder.append(";");
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.middleName);
                            stringBuilder.append(";;");
                            stringBuilder.append("\n");
                            stringBuilder.append("ORG:");
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.companyName);
                            stringBuilder.append("\n");
                            stringBuilder.append("TEL:");
                            // Each list-valued field is written as its toString on one line, and a
                            // null field becomes an empty value.
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.phoneNumbers != null) ? ((ContactInfoClickListener) this.target).activity.phoneNumbers.toString() : "");
                            stringBuilder.append("\n");
                            stringBuilder.append("EMAIL:");
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.emailAddresses != null) ? ((ContactInfoClickListener) this.target).activity.emailAddresses.toString() : "");
                            stringBuilder.append("\n");
                            stringBuilder.append("ADR:");
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.postalAddresses != null) ? ((ContactInfoClickListener) this.target).activity.postalAddresses.toString() : "");
                            stringBuilder.append("\n");
                            stringBuilder.append("BDAY:");
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.eventDates != null) ? ((ContactInfoClickListener) this.target).activity.eventDates.toString() : "");
                            stringBuilder.append("\n");
                            stringBuilder.append("URL:");
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.websites != null) ? ((ContactInfoClickListener) this.target).activity.websites.toString() : "");
                            stringBuilder.append("\n");
                            // The PHOTO line, with its own newline, is added only for a non-null,
                            // non-empty photoUri; otherwise NOTE follows URL directly.
                            stringBuilder.append((((ContactInfoClickListener) this.target).activity.photoUri != null && !((ContactInfoClickListener) this.target).activity.photoUri.isEmpty()) ? "PHOTO;VALUE=URI;TYPE=JPEG:" + ((ContactInfoClickListener) this.target).activity.photoUri + "\n" : "");
                            stringBuilder.append("NOTE:");
                            stringBuilder.append(((ContactInfoClickListener) this.target).activity.note1);
                            stringBuilder.append("\n");
                            stringBuilder.append("END:VCARD");
                            String vCard = stringBuilder.toString();

                            try {
                                // App-specific external documents storage is used, and mkdirs runs
                                // only when a directory was returned but does not exist yet.
                                File documentsDirectory = ((ContactInfoClickListener) this.target).activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                if (documentsDirectory != null && !documentsDirectory.exists()) {
                                    documentsDirectory.mkdirs();
                                }
                                // The file is named after contactName plus .vcf, and FileWriter
                                // truncates, so sharing the same contact again overwrites the
                                // earlier file.
                                File vCardFile = new File(documentsDirectory, ((ContactInfoClickListener) this.target).activity.contactName + ".vcf");
                                // try-with-resources closes the writer, flushing the text, before
                                // the file is handed to another app.
                                try (FileWriter writer = new FileWriter(vCardFile)) {
                                    writer.write(vCard);
                                }
                                // FileProvider turns the file into a content URI; the authority
                                // must match a provider declared in the manifest, or getUriForFile
                                // throws IllegalArgumentException, which the generic catch logs.
                                Uri uri = FileProvider.getUriForFile((Context) ((ContactInfoClickListener) this.target).activity, "mahi.phone.call.contactbook.provider", vCardFile);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/x-vcard");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Read access to the content URI is granted to whichever app is
                                // picked from the chooser.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                ((ContactInfoClickListener) this.target).activity.startActivity(Intent.createChooser(shareIntent, "Share Contact"));
                            } catch (IOException e) {
                                // Write and provider failures are only logged; the user sees no
                                // message.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reads _ID and STARRED for the contact, then writes the opposite
                            // STARRED value back through the same selection.
                            ContentResolver contentResolver = ((ContactInfoClickListener) this.target).activity.getContentResolver();
                            Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
                            String[] projection = new String[]{ContactsContract.Contacts.Data._ID, ContactsContract.Contacts.STARRED};
                            selectionArgs = new String[1];
                            selectionArgs[0] = ((ContactInfoClickListener) this.target).activity.contactId;
                            String selection = ContactsContract.Contacts.Data._ID + " = ?";
                            Cursor cursor = contentResolver.query(contactUri, projection, selection, selectionArgs, null);

                            // When no contact matches, moveToFirst is false, the toggle is skipped
                            // and the menu title stays as it was.
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndexForStarred = cursor.getColumnIndex(ContactsContract.Contacts.STARRED);
                                int favouriteState = cursor.getInt(columnIndexForStarred);

                                // Toggles the favourite state of the contact
                                ContentValues updatedValues = new ContentValues();
                                // Example: STARRED 1 writes 0 and retitles the item to
                                // add-to-favourites; 0 writes 1 and retitles it to
                                // added-to-favourites. The title changes before the provider
                                // update runs.
                                if (favouriteState == 1) {
                                    updatedValues.put(ContactsContract.Contacts.STARRED, 0);
                                    item.setTitle(R.string.action_addToFav);
                                } else {
                                    updatedValues.put(ContactsContract.Contacts.STARRED, 1);
                                    item.setTitle(R.string.action_addedToFav);
                                }

                                ((ContactInfoClickListener) this.target).activity.getContentResolver().update(contactUri, updatedValues, ContactsContract.Contacts.Data._ID + " = ?", new String[]{((ContactInfoClickListener) this.target).activity.contactId});

                            }
                            // Closing sits outside the if, so the cursor is released even when no
                            // row matched.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        // Same editor launch as ContactInfoClickListener action 6, with the fields
                        // read through the target's activity.
                        Intent editIntent = new Intent((Context) ((ContactInfoClickListener) this.target).activity, Con_EditContactActivity.class);
                        editIntent.setType("vnd.android.cursor.item/name");
                        editIntent.putExtra("id", ((ContactInfoClickListener) this.target).activity.contactId);
                        editIntent.putExtra("number", ((ContactInfoClickListener) this.target).activity.number);
                        editIntent.putExtra("firstname", ((ContactInfoClickListener) this.target).activity.firstName);
                        editIntent.putExtra("middlename", ((ContactInfoClickListener) this.target).activity.middleName);
                        editIntent.putExtra("surname", ((ContactInfoClickListener) this.target).activity.surname);
                        editIntent.putExtra("company", ((ContactInfoClickListener) this.target).activity.companyName);
                        editIntent.putExtra("number", ((ContactInfoClickListener) this.target).activity.number);
                        editIntent.putExtra("photouri", ((ContactInfoClickListener) this.target).activity.photoUri);
                        editIntent.putExtra("note", ((ContactInfoClickListener) this.target).activity.note1);
                        ((ContactInfoClickListener) this.target).activity.startActivity(editIntent);
                    }
                } else {
                    ArrayList<ContentProviderOperation> ops = new ArrayList<>();

                    ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                            .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{((ContactInfoClickListener) this.target).activity.contactId})
                            .build());

                    Rect rect = new Rect();
                    Con_InformationActivity activity = ((ContactInfoClickListener) this.target).activity;
                    int infoFlag = Con_InformationActivity.DEFAULT_FLAG;
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    FrameLayout removeContactConfirm = (FrameLayout) DialogLayoutHelper.layoutAndFindView(
                            DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_dialog_delete, 2),
                            (int) ((double) rect.width() * 0.9d), -2,
                            dialog, R.id.dialogConfirmLayout);

                    FrameLayout removeContactCancel = dialog.findViewById(R.id.dialogCancelLayout);

                    // This branch only shows a confirmation dialog; its confirm and cancel buttons
                    // get DeleteContactListener actions 0 and 1 with the activity and the dialog.
                    removeContactConfirm.setOnClickListener(new DeleteContactListener(activity, dialog, 0));

                    removeContactCancel.setOnClickListener(new DeleteContactListener(activity, dialog, 1));

                    dialog.show();
                }
                return true;
            default:
                // Filter ids map to a CALL_TYPE extra: filter_incoming gives INCOMING,
                // filter_missed gives MISSED and filter_outgoing gives OUTGOING, and the filtered
                // call log screen is started from the target's activity.
                int id2 = item.getItemId();
                if (id2 != R.id.filter_incoming) {
                    if (id2 != R.id.filter_missed) {
                        if (id2 != R.id.filter_outgoing) {
                            return false;
                        }
                        intent = new Intent(((MainActivityMenuClickListener) this.target).activity, Con_filterCalllogsActivity.class);
                        callType = "OUTGOING";
                    } else {
                        intent = new Intent(((MainActivityMenuClickListener) this.target).activity, Con_filterCalllogsActivity.class);
                        callType = "MISSED";
                    }
                } else {
                    intent = new Intent(((MainActivityMenuClickListener) this.target).activity, Con_filterCalllogsActivity.class);
                    callType = "INCOMING";
                }
                // The extra key and the three strings must stay in step with whatever reads
                // CALL_TYPE in the filtered call log activity.
                intent.putExtra("CALL_TYPE", callType);
                ((MainActivityMenuClickListener) this.target).activity.startActivity(intent);
                return true;
        }
    }
}
