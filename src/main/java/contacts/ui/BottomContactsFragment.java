/*
 * Shows the device contacts in an alphabet-indexed list with a strip of starred contacts, and runs
 * a contextual action mode for multi-select share, select-all and delete. onCreateView binds the
 * views into static fields and builds the list adapter over allContacts. onCreate starts a loader
 * and observes the activity's ContactsViewModel, whose updates flow into onContactsLoaded to
 * refill allContacts and the count and empty views. onResume rebuilds the list adapter, attaches
 * or removes the swipe helper according to the "swipe_action" preference, and re-queries starred
 * contacts with separate phone, name, organization and note lookups per contact. Selection state
 * lives in the static selectedContacts and actionMode, which DeleteContactsTask also clears and
 * refreshes after deleting.
 */
package contacts.ui;

import app.adapter.ContactSectionAdapter;
import app.adapter.SearchContactAdapter;
import app.adapter.SelectionHost;

import app.model.Contact;
import app.model.ContactsLoader;
import app.model.ContactsViewModel;

import app.model2.TypedHolder;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;
import mahi.phone.call.contactbook.R;

/**
 * Acts as its own SelectionHost for the section adapter and as the ActionMode.Callback passed to
 * startActionMode, so selection changes and action-menu events both end up in this class.
 */
public class BottomContactsFragment extends BaseFragment implements SelectionHost, ActionMode.Callback {
    /**
     * Views and adapters are static so that DeleteContactsTask can reach them directly; each
     * onCreateView reassigns them, so they always point at the most recently created view.
     */
    public static RecyclerView favouritesRecycler;
    public TypedHolder preferences;
    public ItemTouchHelper swipeHelper;
    public static TextView emptyText;
    public static ArrayList<Contact> favouriteContacts;
    public static TextView favouritesEmptyText;
    public static TextView contactsCountText;
    public static ContactSectionAdapter contactsAdapter;
    public static AlphabetIndexFastScrollRecyclerView contactsRecycler;
    public ContactsLoader contactLoader;
    public static ImageView emptyImage;
    /**
     * Backing list of contactsAdapter; onContactsLoaded refills it in place so the adapter keeps
     * seeing the same list object, while onCreateView swaps in a new empty list.
     */
    public static ArrayList<Contact> allContacts = new ArrayList<>();
    /**
     * Set when isSelectionEnabled starts the contextual mode and reset to null in
     * onDestroyActionMode.
     */
    public static ActionMode actionMode;
    public static boolean selectionMode = false;
    /**
     * Contacts picked in selection mode; its size drives the action mode title, and it is cleared
     * on exit, on action mode destroy and after a delete.
     */
    public static final ArrayList<Contact> selectedContacts = new ArrayList<>();
    /**
     * Stops isSelectionEnabled from starting a second action mode while one is open;
     * onDestroyActionMode resets it.
     */
    public boolean actionModeActive = false;

    /**
     * Writes the count into the title, e.g. three picked contacts give "3 selected"; does nothing
     * while no action mode is open.
     */
    public static void updateActionModeTitle() {
        if (actionMode != null) {
            actionMode.setTitle(selectedContacts.size() + " selected");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean baseline = preferences.getBoolean2("swipe_action", false);
        // A fresh adapter over the same allContacts list is built on every resume, so rows loaded
        // earlier reappear without waiting for the loader.
        contactsAdapter = new ContactSectionAdapter(allContacts, requireActivity(), this);
        contactsRecycler.setLayoutManager(
                new LinearLayoutManagerWithSmoothScroller(
                        LinearLayoutManagerWithSmoothScroller.VERTICAL
                )
        );
        contactsRecycler.setAdapter(contactsAdapter);
        contactsAdapter.notifyDataSetChanged();
        // Initialize swipe
        if (baseline) {
            if (swipeHelper == null) {
                ContactNameHolder itemTouchCallback = new ContactNameHolder(this, 12, 0);
                swipeHelper = new ItemTouchHelper(itemTouchCallback);
            }
            if (contactsRecycler != null) {
                swipeHelper.attachToRecyclerView(contactsRecycler);
            }
        } else {
            // Swipe disabled: attaching to null removes the helper's touch handling, and nulling
            // the field lets a later enabled resume build a new helper.
            if (swipeHelper != null) {
                swipeHelper.attachToRecyclerView(null);
                swipeHelper = null;
            }
        }
        // Favourites are rebuilt from scratch on each resume, so starring changes made elsewhere
        // show when the fragment returns.
        favouriteContacts = new ArrayList<>();
        boolean baseline1 = preferences.getBoolean2("swipe_action", false);
        if (!baseline1)
            Log.d("swipe_actionfavourite", "onResume: swipe");
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        ContentResolver contentResolver = this.getActivity().getContentResolver();
        // Selects only starred contacts, sorted by display name; the bound argument "1" matches
        // the starred flag.
        Cursor cursor = (contentResolver == null) ? null : contentResolver.query(uri, null, "starred=?"
                , new String[]{"1"}, "display_name ASC");
        // With no cursor a toast is shown and no favourites are added, so the strip ends up hidden
        // below.
        if (cursor == null) {
            Toast.makeText(requireActivity(), "Something went wrong.Please try again", Toast.LENGTH_SHORT).show();
        } else if (cursor.moveToFirst()) {
            do {
                String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String photo_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // One phone query per starred contact; only the first phone row is used, and
                // userPhone stays null when the contact has no phone row.
                Cursor phoneCursor = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contact_id}, null);
                String userPhone;
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    int phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    userPhone = phoneCursor.getString(phoneIndex);
                    int typeIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    phoneCursor.getString(typeIndex);
                    phoneCursor.close();
                } else {
                    userPhone = null;
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }

                String fName = "";
                String mName = "";
                String lName = "";
                // Matches the structured-name rows of this one contact, with the structured-name
                // mimetype bound as the argument.
                String whereClause = "mimetype = ? AND contact_id = " + contact_id;
                String[] whereParameters = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

                Cursor userCursor = requireActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, whereClause, whereParameters, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                // If several structured-name rows exist, the last one read wins; every null part
                // is turned into an empty string, so the three name parts are never null on this
                // path.
                while (userCursor.moveToNext()) {
                    fName = userCursor.getString(userCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                    mName = userCursor.getString(userCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                    lName = userCursor.getString(userCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    if (fName == null) {
                        fName = "";
                    }
                    if (fName.isEmpty()) {
                        fName = "";
                    }
                    if (mName == null) {
                        mName = "";
                    }
                    if (mName.isEmpty()) {
                        mName = "";
                    }
                    if (lName == null) {
                        lName = "";
                    }
                    if (lName.isEmpty()) {
                        lName = "";
                    }
                }
                userCursor.close();
                String companyColumn = ContactsContract.CommonDataKinds.Organization.COMPANY;
                String mimeType = ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE;
                String[] projection = new String[]{companyColumn};
                String selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] selectionArgs = new String[]{contact_id, mimeType};
                String company = "";
                // Reads only the first organization row; company stays empty when there is none,
                // but can come back null when the row has no company value.
                Cursor companyCursor = requireActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);
                if (companyCursor != null && companyCursor.moveToFirst()) {
                    int index = companyCursor.getColumnIndex(companyColumn);
                    company = companyCursor.getString(index);
                }
                if (companyCursor != null) {
                    companyCursor.close();
                }
                // Get note
                String noteProjection = ContactsContract.CommonDataKinds.Note.NOTE;
                String mNoteType = ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE;
                String noteSelection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] noteSelectionArgs = new String[]{contact_id, mNoteType};

                String note = "";
                // Same pattern as the company lookup: the first note row, empty when the contact
                // has no note.
                Cursor noteCursor = requireActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{noteProjection}, noteSelection, noteSelectionArgs, null);
                if (noteCursor != null && noteCursor.moveToFirst()) {
                    int index = noteCursor.getColumnIndex(noteProjection);
                    note = noteCursor.getString(index);
                }
                if (noteCursor != null) {
                    noteCursor.close();
                }
                // Bundles everything gathered for this contact; the phone may be null while the
                // name parts are always non-null.
                Contact contact = new Contact();
                contact.setContactId(contact_id);
                contact.displayName = name;

                contact.firstName = fName;
                contact.middleName = mName;
                contact.lastName = lName;

                contact.company = company;
                contact.setPhoneNumber(userPhone);
                contact.photoUri = photo_uri;
                contact.note = note;


                favouriteContacts.add(contact);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            cursor.close();
        }
        favouritesRecycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(0));
        SearchContactAdapter adapter = new SearchContactAdapter(requireActivity(), favouriteContacts);
        favouritesRecycler.setAdapter(adapter);
        // The favourites label and strip are hidden together when no starred contact was found and
        // shown together otherwise.
        if (favouriteContacts.isEmpty()) {
            favouritesEmptyText.setVisibility(View.GONE);
            favouritesRecycler.setVisibility(View.GONE);
        } else {
            favouritesEmptyText.setVisibility(View.VISIBLE);
            favouritesRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Loader createLoader() {
        // Gives the base fragment's loader a ContactsLoader bound to the host activity.
        return new ContactsLoader(requireActivity());
    }

    @Override
    public final void onContactsLoaded(List<Contact> contacts) {
        // View model updates can arrive after the fragment is detached; without this check the
        // getString call below would throw.
        if (!this.isAdded()) {
            Log.e("Con_BottomContactsFragment", "Fragment not attached to context");
            return;
        }
        // A null list shows the empty state but leaves allContacts and the adapter unchanged.
        if (contacts == null) {
            Log.e("Contacts", "Contacts list is null");
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_contacts_found_therefore_we_can_t_do_any_arrangement);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        // Copies into allContacts in place, not by reassignment, because contactsAdapter holds
        // that same list; the count text becomes the contacts label plus the size, e.g. 42 rows
        // give "<label> (42)".
        if (!contacts.isEmpty()) {
            allContacts.clear();
            allContacts.addAll(contacts);
            contactsAdapter.reload();
            contactsAdapter.notifyDataSetChanged();
            contactsCountText.setText(getString(R.string.contacts) + " (" + allContacts.size() + ")");

            contactsAdapter.notifyDataSetChanged();
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        } else {
            // An empty result clears the list and shows the empty image and message.
            allContacts.clear();
            contactsAdapter.reload();
            contactsAdapter.notifyDataSetChanged();
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_contacts_found_therefore_we_can_t_do_any_arrangement);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onContactsReset() {
        // Points the adapter at a new empty list rather than clearing allContacts, so allContacts
        // keeps its rows and the next adapter built in onResume shows them again.
        contactsAdapter.contacts = new ArrayList<>();
        contactsAdapter.reload();
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the selection, finishes the action mode (which also fires onDestroyActionMode) and
     * redraws the rows; DeleteContactsTask calls this after a delete.
     */
    public final void exitSelectionMode() {
        if (selectionMode) {
            selectedContacts.clear();
            actionMode.finish();
            contactsAdapter.notifyDataSetChanged();
            selectionMode = false;
        } else {
            selectedContacts.clear();
            if (actionMode != null) {
                actionMode.finish();
            }
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean isSelectionEnabled() {
        if (!actionModeActive) {
            actionMode = requireActivity().startActionMode(this);
            actionModeActive = true;
            updateActionModeTitle();
        }
        updateActionModeTitle();
        return true;
    }

    @Override
    public final void clearSelection() {
        if (actionModeActive) {
            updateActionModeTitle();
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        // An alias of the static selection, so the changes below edit selectedContacts itself and
        // the delete task receives that same list.
        ArrayList selectedList = selectedContacts;
        switch (itemId) {
            case R.id.share:
                if (selectedList.isEmpty()) {
                    Toast.makeText(this.requireActivity(), getString(R.string.no_contact_selected), Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    // Builds a vCard 3.0 from the first selected contact only; the N field orders
                    // the name as family;given;middle.
                    String vCardText = "BEGIN:VCARD\n" +
                            "VERSION:3.0\n" +
                            "FN:" + ((Contact) selectedList.get(0)).displayName + "\n" +
                            "N:" + ((Contact) selectedList.get(0)).lastName + ";" + ((Contact) selectedList.get(0)).firstName + ";" + ((Contact) selectedList.get(0)).middleName + ";;\n" +
                            "ORG:" + ((Contact) selectedList.get(0)).company + "\n" +
                            "TEL:" + ((Contact) selectedList.get(0)).phoneNumber.toString() + "\n" +
                            "NOTE:" + ((Contact) selectedList.get(0)).note + "\n" +
                            "END:VCARD";
                    File file = null;
                    try {
                        // Written to the app's external Documents directory under one fixed name,
                        // so each share overwrites the file from the previous share.
                        File vFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Contacts.vcf");
                        FileWriter fileWriter = new FileWriter(vFile);
                        fileWriter.write(vCardText);
                        fileWriter.close();
                        file = vFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If writing failed, file stays null and the item is still reported as
                    // handled, but nothing is shared.
                    if (file != null) {
                        // FileProvider exposes the file as a content URI, and the read-grant flag
                        // lets the app picked in the chooser open it.
                        Uri fileUri = FileProvider.getUriForFile(requireActivity(), "mahi.phone.call.contactbook.provider", file);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/x-vcard"); // vCard MIME type
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share Contact"));
                        return true;
                    }
                }
                return true;
            case R.id.selectAll:
                // Works as a toggle: when every contact is already selected (e.g. 50 of 50) it
                // clears the selection, otherwise (e.g. 3 of 50) it replaces the selection with
                // all 50.
                if (selectedList.size() == allContacts.size()) {
                    selectedList.clear();
                    ActionMode actionMode = BottomContactsFragment.actionMode;
                    if (actionMode != null) {
                        actionMode.setTitle(selectedList.size() + " selected");
                    }
                    contactsAdapter.notifyDataSetChanged();
                } else {
                    selectedList.clear();
                    selectedList.addAll(allContacts);
                    ActionMode actionMode = BottomContactsFragment.actionMode;
                    if (actionMode != null) {
                        actionMode.setTitle(selectedList.size() + " selected");
                    }
                    contactsAdapter.notifyDataSetChanged();
                }
                return true;
            case R.id.deleteContacts:
                if (selectedList.isEmpty()) {
                    Toast.makeText(this.requireActivity(), getString(R.string.no_contact_selected), Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    Context context = requireActivity();
                    Rect rect = new Rect();
                    // The visible window frame sets the dialog width below: 90% of it, e.g. a
                    // 1080-pixel-wide frame gives 972.
                    this.requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    Dialog dialog = new Dialog(this.requireActivity(), R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back press does not close the dialog, but a tap outside it does.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dailog_delete_contacts);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.getWindow().setLayout(
                            (int) (rect.width() * 0.9),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    FrameLayout deleteButton = dialog.findViewById(R.id.deleteButton);
                    FrameLayout cancelButton = dialog.findViewById(R.id.cancel);

                    deleteButton.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Mode 0 selects the BottomContactsFragment handling in the task, which
                        // clears the passed selection and exits selection mode once the deletes
                        // finish.
                        new DeleteContactsTask(
                                BottomContactsFragment.this,
                                selectedList,
                                requireActivity(),
                                0
                        ).execute();
                    });
                    cancelButton.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    dialog.show();
                    return true;
                }
        }
        // Menu items not handled above are reported as unhandled.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader id 0, with this fragment acting as the loader callbacks.
        LoaderManager.getInstance(this).initLoader(0, null, this);

        contactLoader = new ContactsLoader(requireContext());
        // Scoped to the activity, so fragments of the same activity share one ContactsViewModel;
        // each change to its contacts is passed to onContactsLoaded while this fragment is
        // started.
        ContactsViewModel dashboardViewModelq =
                new ViewModelProvider(requireActivity()).
                        get(ContactsViewModel.class
                        );
        dashboardViewModelq.contacts
                .
                        observe(this, contacts ->
                        {
                            onContactsLoaded((List<Contact>) contacts);
                        }
                );
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Supplies the share, select-all and delete items handled in onActionItemClicked.
        mode.getMenuInflater().inflate(R.menu.selction_menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, whether by finish or by the user closing it, so both flags,
        // the selection and the row highlighting are reset in one place.
        selectionMode = false;
        actionModeActive = false;
        selectedContacts.clear();
        contactsAdapter.notifyDataSetChanged();
        actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false: the menu needs no change after it has been created.
        return false;
    }

    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contacts, container, false);
        // A new list on each view creation, so the adapter built below starts empty until the view
        // model delivers contacts.
        allContacts = new ArrayList<>();
        preferences = new TypedHolder(requireActivity(), 27);
        contactsRecycler = root.findViewById(R.id.rvContacts);
        favouritesRecycler = root.findViewById(R.id.favouritesRecycler);
        favouritesRecycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(0));
        SearchContactAdapter adapter = new SearchContactAdapter(requireActivity(), favouriteContacts);
        favouritesRecycler.setAdapter(adapter);
        emptyImage = root.findViewById(R.id.NoContactsImage);
        emptyText = root.findViewById(R.id.NoContactsFound);
        favouritesEmptyText = root.findViewById(R.id.favouritesEmptyText);
        contactsCountText = root.findViewById(R.id.contactsCountText);
        contactsRecycler.setLayoutManager(
                new LinearLayoutManagerWithSmoothScroller(
                        LinearLayoutManagerWithSmoothScroller.VERTICAL
                )
        );
        ContactSectionAdapter adapter1 = new ContactSectionAdapter(allContacts, requireActivity(), this);
        contactsAdapter = adapter1;
        contactsRecycler.setAdapter(adapter1);
        // Styles the alphabet index bar and turns on the letter preview shown while
        // fast-scrolling.
        contactsRecycler.setIndexTextSize(11);
        contactsRecycler.setIndexBarTextColor("#6A6A6A");
        contactsRecycler.setIndexBarColor("#6A6A6A");
        contactsRecycler.setIndexbarHighLateTextColor("#075CE8");
        contactsRecycler.setIndexBarHighLateTextVisibility(true);
        contactsRecycler.setIndexBarTransparentValue(0.0f);
        Context context = requireActivity();
        // With a restricted context no custom font is loaded and a null typeface is passed.
        contactsRecycler.setTypeface(context.isRestricted() ? null
                : ResourcesCompat.getFont(context, R.font.bobby_jones_soft));
        contactsRecycler.setPreviewVisibility(true);

        return root;
    }

}
