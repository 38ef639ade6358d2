/*
 * Shows the device's starred contacts in a RecyclerView and offers delete, share and select-all
 * through an ActionMode. Each onResume rebuilds the static contacts list from the Contacts
 * provider. It first queries starred contacts, then for each one runs separate queries for its
 * phone, structured name, organization and note rows. It then installs a fresh
 * SearchContactAdapter and toggles the empty-state image and text. Swipe handling is attached or
 * detached on every resume according to the "swipe_action" preference. The public static selected
 * list is what the action-mode callbacks act on, and ending the mode clears it.
 */
package contacts.ui;

import app.adapter.SearchContactAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import mahi.phone.call.contactbook.R;
import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;

import app.model2.TypedHolder;
import android.os.Bundle;

public class ContactsFragment extends Fragment implements ActionMode.Callback {
    /**
     * Static and public, so the selection is shared across instances and reachable from other
     * classes; onDestroyActionMode empties it whenever the action mode ends.
     */
    public static final ArrayList<Contact> selected = new ArrayList<>();
    /**
     * Raw list of Contact objects; onResume replaces it with a new list on every pass before
     * refilling it.
     */
    public static ArrayList contacts;
    public static RecyclerView recyclerView;
    public static TextView emptyText;
    public static ImageView emptyImage;
    public static SearchContactAdapter contactAdapter;
    public TypedHolder prefs;

    public ItemTouchHelper swipeTouchHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.starred_contacts_layout,container,false);

        // Created here because onResume reads the swipe preference from it, and onCreateView runs
        // before onResume in the fragment lifecycle.
        prefs = new TypedHolder(requireActivity(), 27);

        emptyText = v.findViewById(R.id.emptyText);
        emptyImage = v.findViewById(R.id.emptyImage);

        recyclerView = v.findViewById(R.id.recyclerView);

        requireActivity();
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL));

        contactAdapter= new SearchContactAdapter(getActivity(),contacts);

        recyclerView.setAdapter(contactAdapter);


        // Empty state at view creation; onResume repeats the same check after reloading, so both
        // places must stay in step.
        if (contactAdapter.getItemCount()==0){
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }



        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new list per resume keeps a second pass, including one triggered by refresh, from
        // appending duplicates onto the previous results.
        ContactsFragment.contacts = new ArrayList<>();


        if (prefs.getBoolean2("swipe_action", false)) {
            // Any earlier helper is detached before a new one is built, so two helpers never
            // handle swipes on the same RecyclerView at once.
            if (swipeTouchHelper != null) {
                swipeTouchHelper.attachToRecyclerView(null);
            }
            swipeTouchHelper = new ItemTouchHelper(
                    new ContactNameHolder(this, 4, 2));
            swipeTouchHelper.attachToRecyclerView(recyclerView);
        } else {
            Log.d("swipe_action"+"favourite", "onResume: swipe");
            // With swipes turned off, the old helper is detached but its reference is kept, so
            // turning the preference back on detaches it again harmlessly.
            if (swipeTouchHelper != null){
                swipeTouchHelper.attachToRecyclerView(null);
            }

        }

        String displayName;
        String contactId;
        String photoUri;
        String phoneNumber = null;
        // STARRED = "1" restricts the query to favourite contacts, and the sort order puts them in
        // ascending display-name order.
        String where = ContactsContract.Contacts.STARRED + "=?";
        String[] params = new String[]{"1"};
        Cursor phoneCur = null;
        String name = ContactsContract.Contacts.DISPLAY_NAME;
        Cursor cur = null;


        Uri allContacts = ContactsContract.Contacts.CONTENT_URI;



        ContentResolver cr = getActivity().getContentResolver();
        if (cr != null) {
            cur = cr.query(allContacts, null, where, params, name + " ASC");
        }

        // A null cursor leaves the new list empty, so after the toast the code below shows the
        // empty-state views.
        if (cur == null) {
            Toast.makeText(getActivity(), "Something went wrong.Please try again", Toast.LENGTH_SHORT).show();
        } else {
            // moveToFirst is false when no contact is starred, which skips the loop and yields an
            // empty list.
            if (cur.moveToFirst()) {

                do {
                    contactId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

                    photoUri = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    displayName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // Only the first phone row is read, so a contact with three numbers
                    // contributes one; with no rows phoneNumber is reset to null, so a value from
                    // the previous contact never carries over.
                    phoneCur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);


                    if (phoneCur != null && phoneCur.moveToFirst()) {
                        phoneNumber = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                        phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                        phoneCur.close();
                    } else {
                        phoneNumber = null;
                        if (phoneCur != null) {
                            phoneCur.close();
                        }
                    }


                    // Data rows are filtered by MIME type so that only the StructuredName row of
                    // this contact is matched.
                    String nameWhere = ContactsContract.Data.MIMETYPE + " = ? AND " +
                            ContactsContract.Data.CONTACT_ID + " = ?";


// Query the structured name parts of the contact
                    String[] nameWhereParams = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId};
                    Cursor nicknameCur = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, nameWhere, nameWhereParams, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                    String firstName = "";
                    String lastName = "";
                    String middleName = "";

                    // With several name rows the last one wins; with none the three parts stay "".
                    // Null or empty parts are turned into "" so the vCard text built later gets
                    // blanks rather than "null".
                    while (nicknameCur.moveToNext()) {

                        firstName = nicknameCur.getString(nicknameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                        middleName = nicknameCur.getString(nicknameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                        lastName = nicknameCur.getString(nicknameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));

                        if (firstName == null || firstName.isEmpty()){
                            firstName = "";
                        }

                        if (middleName == null || middleName.isEmpty()){
                            middleName = "";
                        }

                        if (lastName == null || lastName.isEmpty()){
                            lastName = "";
                        }
                    }

                    nicknameCur.close();


                    // Company stays "" unless an organization row exists; only the first such row
                    // is read.
                    String companyName = "";
// Query the company of the contact
                    String comWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                    String[] comWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                    Cursor comCur = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Organization.COMPANY},
                            comWhere,
                            comWhereParams,
                            null);
                    if (comCur != null && comCur.moveToFirst()) {

                        companyName = comCur.getString(comCur.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));

                    }
                    if (comCur != null) {
                        comCur.close();
                    }


                    // The note is read the same way as the company: first Note row only, "" when
                    // there is none.
                    String note = "";

                    Cursor noteCur = getActivity().getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Note.NOTE},
                            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                            new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE},
                            null

                    );

                    if (noteCur != null && noteCur.moveToFirst()) {
                        note = noteCur.getString(noteCur.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                    }

                    if (noteCur != null) {
                        noteCur.close();
                    }

                    // One Contact per starred row, holding everything gathered by the four queries
                    // above.
                    Contact contact = new Contact();

                    contact.setContactId(contactId);
                    contact.displayName = displayName;
                    contact.firstName = firstName;
                    contact.middleName = middleName;
                    contact.lastName = lastName;
                    contact.company = companyName;
                    contact.setPhoneNumber(phoneNumber);
                    contact.photoUri = photoUri;
                    contact.note = note;


                    contacts.add(contact);

                } while (cur.moveToNext());

            }
            // Closed after the loop finishes, on both the empty and the non-empty path.
            cur.close();
        }

        requireActivity();
        // A new layout manager and adapter are bound to the freshly built list instead of updating
        // the adapter created in onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL));

        contactAdapter = new SearchContactAdapter(getActivity(),contacts);

        recyclerView.setAdapter(contactAdapter);


        if (contactAdapter.getItemCount()==0){
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }





    }


    /**
     * Writes value into the starred column of the contact whose _ID matches; it does not reload
     * the list, which refresh does by re-running onResume.
     */
    public final void setContactStarred(int value, String contactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.STARRED, value);

        Uri uri = ContactsContract.Contacts.CONTENT_URI;

        requireContext().getContentResolver().update(uri, values, ContactsContract.Contacts._ID + " = ?", new String[]{contactId});
    }


    /**
     * Calls onResume directly, repeating the starred query, the per-contact queries and the swipe
     * setup outside the normal lifecycle.
     */
    public final void refresh() {

        onResume();
    }


    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

        // Returning true lets the action mode start with action_menu's items.
        mode.getMenuInflater().inflate(R.menu.action_menu, menu);

        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not changed, so nothing is redrawn when the mode
        // is invalidated.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.delete:


                // An empty selection only shows a toast; true marks the item as handled while the
                // mode stays open.
                if (selected.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.no_contact_selected), Toast.LENGTH_SHORT).show();
                    return true;
                }

                requireActivity();
                // Deletion is handed to DeleteContactsTask along with the shared selection list
                // and the activity.
                new DeleteContactsTask(this, selected, requireActivity(),1).execute();


                return true;
            case R.id.share:


                if (selected.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.no_contact_selected), Toast.LENGTH_SHORT).show();
                    return true;
                }


                // Only the first selected contact is written, even when several are selected. The
                // N line fills family;given;additional;prefix;suffix with lastName, firstName
                // and middleName.
                String vcard = "BEGIN:VCARD" + "\n" +
                        "VERSION:3.0" + "\n" +
                        "FN:" + ((Contact) selected.get(0)).displayName + "\n" +
                        "N:" + ((Contact) selected.get(0)).lastName + ";" + ((Contact) selected.get(0)).firstName + ";" + ((Contact) selected.get(0)).middleName + ";;" + "\n" +
                        "ORG:" + ((Contact) selected.get(0)).company + "\n" +
                        "TEL:" + ((Contact) selected.get(0)).phoneNumber.toString() + "\n" +
                        "NOTE:" + ((Contact) selected.get(0)).note + "\n" +
                        "END:VCARD";



                // The vCard is written to Contacts.vcf in the app's external Documents directory,
                // overwriting that file on every share; an IOException is only printed.
                File file = null;
                try {
                    File path = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    file = new File(path, "Contacts" + ".vcf");
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.write(vcard);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri uri = null;
                if (file != null) {
                    // A FileProvider content URI plus FLAG_GRANT_READ_URI_PERMISSION lets the app
                    // chosen in the chooser read the file.
                    uri = FileProvider.getUriForFile(getActivity(), "mahi.phone.call.contactbook.provider", file);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/x-vcard");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Contact"));
                }

                return true;
            case R.id.selectAll:

                // Toggles on count alone. With 5 contacts and 5 selected, the selection is
                // cleared; with 3 of 5 selected, it is cleared and refilled with all 5.
                if (selected.size() == contacts.size()) {
                    selected.clear();
                    contactAdapter.notifyDataSetChanged();
                } else {
                    selected.clear();
                    selected.addAll(contacts);
                    contactAdapter.notifyDataSetChanged();

                }
                return true;


        }
        // Ids not handled above report false, meaning the click was not consumed here.
        return false;

    }


    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // The selection is dropped whenever the mode ends, and the notify call makes the adapter
        // redraw its rows without selection marks.
        selected.clear();
        contactAdapter.notifyDataSetChanged();

    }
}
