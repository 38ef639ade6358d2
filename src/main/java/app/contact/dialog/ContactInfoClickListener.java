/*
 * Drives the buttons of the contact details screen, with the action index fixed at construction
 * choosing the behaviour. The choices are going back, dialogs listing the contact's phone numbers,
 * email addresses or postal addresses, a video call, opening the editor, or an overflow popup
 * menu. Each list dialog is sized, shown, then filled by querying the contacts provider for rows
 * whose CONTACT_ID equals the activity's contactId. Each row gets an ActionClickListener carrying
 * this listener, the row's text view, the dialog and a distinct action number. The popup menu
 * passes this listener to ContactMenuClickListener as its target, which reaches the activity's
 * fields through it.
 */
package app.contact.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import helpers.DialogLayoutHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

public final class ContactInfoClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 to 6 each have their own case, and every other value opens
     * the popup menu.
     */
    public final int action;
    /**
     * Screen whose views and contact fields every branch reads; its contactId is the only
     * selection argument of each provider query here, so it must be set before those branches run.
     */
    public final Con_InformationActivity activity;

    public ContactInfoClickListener(Con_InformationActivity activity, int idx) {
        this.action = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Con_InformationActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Activity activities = ContactApplication.currentActivity;

                // The visible display frame excludes system bars, so the dialog width 0.9 ×
                // rect.width() follows the usable area: a 1080-pixel frame gives a 972-pixel
                // dialog, and -2 (WRAP_CONTENT) lets the height follow the rows.
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_dialog_add_contact_subview, 2).setLayout((int) ((double) rect.width() * 0.9d), -2);
                // The dialog is shown before its rows exist; the rows are added afterwards into
                // the container found inside the shown dialog's content.
                dialog.show();

                // LinkedHashSet drops repeated strings while keeping provider order, so a number
                // that appears on two data rows of the contact produces one dialog row, the first
                // one seen.
                Set<String> numbers = new LinkedHashSet<>();

                // A null projection fetches every column of each phone data row; the contact id is
                // bound through the ? placeholder rather than joined into the selection text.
                Cursor phoneCursor = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{activity.contactId},
                        null
                );

                // A null cursor leaves the set empty, and the already shown dialog then has no
                // rows.
                if (phoneCursor != null) {
                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(
                                phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        );
                        // Both the normalized and the displayed number go to extractDigits, and
                        // its result is the row text and the value the set deduplicates.
                        String rawNumber = mahi.phone.call.contactbook.Activity.Con_InformationActivity.extractDigits(
                                phoneCursor.getString(
                                        phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                                ),
                                phoneNumber
                        );

                        numbers.add(rawNumber);
                    }
                    // The cursor is closed once every row is read; only a null query result skips
                    // this.
                    phoneCursor.close();
                }

                ViewGroup mainLayout = dialog.findViewById(R.id.lLayoutSelectNumber);
                LayoutInflater inflater = LayoutInflater.from(activity);

                for (String number : numbers) {
                    // Inflating with no parent ignores the row root's layout_ attributes; addView
                    // then gives the row the container's default parameters.
                    View inflatedLayout = inflater.inflate(R.layout.con_dialog_select_call_number, null);
                    TextView textView = inflatedLayout.findViewById(R.id.selectNumberText);
                    textView.setText(number);
                    // Action 5 tags this row for ActionClickListener, which receives the text view
                    // holding the number and the dialog to act on.
                    inflatedLayout.setOnClickListener(new ActionClickListener(this, textView, dialog, 5));
                    mainLayout.addView(inflatedLayout);
                }
                break;
            case 2:
                // Same sizing, show-then-fill order and phone query as action 1, but with a
                // different dialog layout, rows inflated from con_dialog_select_message_number,
                // and action 6 on each row.
                Rect rect1 = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect1);
                Dialog dialog1 = new Dialog(activity, R.style.CustomDialogTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogLayoutHelper.prepareDialog(dialog1, false, true, R.layout.con_dialog_add_contact_subview2, 2).setLayout((int) ((double) rect1.width() * 0.9d), -2);
                dialog1.show();

                Set<String> numbers1 = new LinkedHashSet<>();

                Cursor phoneCursor1 = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{activity.contactId},
                        null
                );

                if (phoneCursor1 != null) {
                    while (phoneCursor1.moveToNext()) {
                        String phoneNumber = phoneCursor1.getString(
                                phoneCursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        );
                        String rawNumber = mahi.phone.call.contactbook.Activity.Con_InformationActivity.extractDigits(
                                phoneCursor1.getString(
                                        phoneCursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                                ),
                                phoneNumber
                        );

                        numbers1.add(rawNumber);
                    }
                    phoneCursor1.close();
                }

                ViewGroup mainLayout1 = dialog1.findViewById(R.id.lLayoutSelectNumber);
                LayoutInflater inflater1 = LayoutInflater.from(activity);

                for (String number : numbers1) {
                    View inflatedLayout = inflater1.inflate(R.layout.con_dialog_select_message_number, null);
                    TextView textView = inflatedLayout.findViewById(R.id.selectNumberText);
                    textView.setText(number);
                    inflatedLayout.setOnClickListener(new ActionClickListener(this, textView, dialog1, 6));
                    mainLayout1.addView(inflatedLayout);
                }
                break;
            case 3:
                try {
                    // The tel: URI is built from the text currently shown in the activity's
                    // phoneNumber view, and the extra flags the request as a video call.
                    Intent intent = new Intent("com.android.phone.videocall");
                    intent.putExtra("videocall", true);
                    intent.setData(Uri.parse("tel:" + activity.phoneNumber.getText().toString()));
                    // Falls back to Google Duo when no system video call handler exists
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        // The replacement names a package explicitly, so if that app is absent
                        // startActivity throws and the catch below shows the toast.
                        intent = new Intent();
                        intent.setPackage("com.google.android.apps.tachyon");
                        intent.setAction("com.google.android.apps.tachyon.action.CALL");
                        intent.setData(Uri.parse("tel:" + activity.phoneNumber.getText().toString()));
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including no handler for either intent, ends in this short
                    // toast instead of a crash.
                    Toast.makeText(activity, "Video Call is not Supported", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // Email dialog: same sizing and show-then-fill order as the number dialogs, but
                // rows go into the lLayoutCE container and carry action 7.
                Rect rect5 = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect5);
                Dialog dialog5 = new Dialog(activity, R.style.CustomDialogTheme);
                dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogLayoutHelper.prepareDialog(dialog5, false, true, R.layout.con_dialog_add_contact_subview3, 2).setLayout((int) ((double) rect5.width() * 0.9d), -2);
                dialog5.show();

                Set<String> emailAddresses = new LinkedHashSet<>();
                Cursor emailCursor = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{activity.contactId},
                        null
                );
                if (emailCursor != null) {
                    while (emailCursor.moveToNext()) {
                        // Email.DATA holds the address itself; an address stored on two rows
                        // collapses into one set entry.
                        String emailAddress = emailCursor.getString(
                                emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                        );
                        emailAddresses.add(emailAddress);
                    }
                    emailCursor.close();
                }

                ViewGroup emailMainLayout = dialog5.findViewById(R.id.lLayoutCE);
                LayoutInflater emailInflater = LayoutInflater.from(activity);
                for (String emailAddress : emailAddresses) {
                    View emailInflatedLayout = emailInflater.inflate(R.layout.con_dialog_select_email_number, null);
                    TextView emailTextView = emailInflatedLayout.findViewById(R.id.selectEmailNumberText);
                    emailTextView.setText(emailAddress);
                    emailInflatedLayout.setOnClickListener(new ActionClickListener(this, emailTextView, dialog5, 7));
                    emailMainLayout.addView(emailInflatedLayout);
                }
                break;
            case 5:
                // Postal dialog: rows come from FORMATTED_ADDRESS, go into the lLayoutSA container
                // and carry action 8.
                Rect rect2 = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                Dialog dialog2 = new Dialog(activity, R.style.CustomDialogTheme);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogLayoutHelper.prepareDialog(dialog2, false, true, R.layout.con_dialog_add_contact_subview1, 2).setLayout((int) ((double) rect2.width() * 0.9d), -2);
                dialog2.show();

                Set<String> addresses = new LinkedHashSet<>();
                Cursor addressCursor = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                        new String[]{activity.contactId},
                        null
                );
                if (addressCursor != null) {
                    while (addressCursor.moveToNext()) {
                        // A null FORMATTED_ADDRESS is kept as one set entry, and setText(null)
                        // shows it as an empty row.
                        String fullAddress = addressCursor.getString(
                                addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)
                        );
                        addresses.add(fullAddress);
                    }
                    addressCursor.close();
                }

                ViewGroup addressMainLayout = dialog2.findViewById(R.id.lLayoutSA);
                LayoutInflater addressInflater = LayoutInflater.from(activity);
                for (String address : addresses) {
                    View addressInflatedLayout = addressInflater.inflate(R.layout.con_dialog_select_address_number, null);
                    TextView addressTextView = addressInflatedLayout.findViewById(R.id.selectAddressText);
                    addressTextView.setText(address);
                    addressInflatedLayout.setOnClickListener(new ActionClickListener(this, addressTextView, dialog2, 8));
                    addressMainLayout.addView(addressInflatedLayout);
                }
                break;
            case 6:
                // Opens the editor with the contact's id, names, company, number, photo URI and
                // note as extras, all taken from fields the information activity already holds.
                Intent intent4 = new Intent(activity, Con_EditContactActivity.class);
                intent4.setType("vnd.android.cursor.item/name");
                intent4.putExtra("id", activity.contactId);
                intent4.putExtra("number", activity.number);
                intent4.putExtra("firstname", activity.firstName);
                intent4.putExtra("middlename", activity.middleName);
                intent4.putExtra("surname", activity.surname);
                intent4.putExtra("company", activity.companyName);
                intent4.putExtra("number", activity.number);
                intent4.putExtra("photouri", activity.photoUri);
                intent4.putExtra("note", activity.note1);
                activity.startActivity(intent4);
                break;
            default:
                // The overflow menu is anchored on the share button; wrapping the activity in a
                // ContextThemeWrapper is how PopupMenu picks up the custom popup style.
                PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.CustomPopMenuTheme), activity.shareButton);
                popupMenu.inflate(R.menu.con_popup_menu_info);
                MenuItem item = popupMenu.getMenu().findItem(R.id.info_popup_star);

                // Only STARRED is read, for the contact whose _ID equals contactId, so the
                // favourite item can be titled before the menu appears.
                String[] projection = {ContactsContract.Contacts.STARRED};
                String selection = ContactsContract.Contacts.Data._ID + " = ?";
                String[] selectionArgs = {activity.contactId};

                Cursor cursor = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, null);

                System.out.println("kcbkdshcf::>>" + cursor);
                if (cursor != null) {
                    // _ID is the contacts table key, so at most one row matches; its STARRED
                    // string is stored in activity.name.
                    while (cursor.moveToNext()) {
                        activity.name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.STARRED));
                    }
                    // STARRED holds 1 for favourites, so "1" selects the added-to-favourites
                    // title; null or any other value selects add-to-favourites. A null cursor
                    // leaves the title as inflated.
                    if (activity.name != null && activity.name.equals("1")) {
                        item.setTitle(R.string.action_addedToFav);
                    } else {
                        item.setTitle(R.string.action_addToFav);
                    }
                    cursor.close();
                }

                // Action 1 makes ContactMenuClickListener cast its target to this class, so this
                // listener itself must be passed.
                ContactMenuClickListener menuClickListener = new ContactMenuClickListener(1, this);
                popupMenu.setOnMenuItemClickListener(menuClickListener);
                popupMenu.show();
        }
    }
}
