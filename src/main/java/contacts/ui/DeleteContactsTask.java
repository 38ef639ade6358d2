/*
 * Deletes a list of contacts from the contacts provider on a background thread while a horizontal
 * progress dialog counts them, then refreshes the fragment that started it. The mode given at
 * construction selects each step: 0 serves BottomContactsFragment, any other value
 * ContactsFragment. onPreExecute sizes the dialog to the list, doInBackground runs deleteContacts,
 * which publishes a running count, onProgressUpdate hands the count to showProgress, and
 * onPostExecute hands off to onDeleteFinished. The listener must be the fragment type matching the
 * mode, because onDeleteFinished casts it.
 */
package contacts.ui;

import app.adapter.ContactSectionAdapter;

import di.scope.MenuCallbackAdapter;

import app.model.Contact;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;
import mahi.phone.call.contactbook.R;

public final class DeleteContactsTask extends AsyncTask<Void, Integer, Void> {
    public ProgressDialog progressDialog;
    /**
     * The list the caller passed, not a copy; in mode 0 it is cleared on finish, which also
     * empties BottomContactsFragment.selectedContacts when that list was the one passed.
     */
    public final List contacts;
    public final Context context;
    public final Fragment listener;
    /**
     * 0 selects the BottomContactsFragment path; any other value selects the ContactsFragment path
     * in every method.
     */
    public final int mode;

    public DeleteContactsTask(Fragment listener, ArrayList contacts, FragmentActivity context, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.contacts = contacts;
        this.context = context;
    }

    /**
     * Runs from doInBackground. In mode 0 each contact gets three deletes keyed by its id: the raw
     * contact rows, the aggregate contact row and every data row with that contact_id.
     */
    public final void deleteContacts() {
        switch (mode) {
            case 0:
                ContentResolver contentResolver = context.getContentResolver();
                int count = 0;
                for (Contact contact : (List<Contact>) contacts) {
                    String contactId = contact.contactId;
                    if (contactId != null) {
                        contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, "contact_id = ?", new String[]{contactId});

                        Uri contactDataUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                        contentResolver.delete(contactDataUri, null, null);

                        Uri dataUri = ContactsContract.Data.CONTENT_URI;
                        contentResolver.delete(dataUri, "contact_id = ?", new String[]{contactId});

                        // Only contacts with an id are counted, e.g. five contacts where one has
                        // no id end at 4 of 5.
                        count++;
                        publishProgress(count);
                    }
                }
                break;
            default:
                int deleteCount = 0;
                for (Contact contact : (List<Contact>) contacts) {
                    // Default path: a contact with a null or non-numeric id is skipped and not
                    // counted.
                    String contactIdd;
                    try {
                        // Round-tripping through Long keeps only numeric ids and normalizes them,
                        // e.g. "0042" becomes "42".
                        contactIdd = String.valueOf(Long.valueOf(contact.contactId));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    if (contactIdd != null) {
                        ArrayList<android.content.ContentProviderOperation> ops =
                                new ArrayList<>();

                        // Only raw contact rows are deleted here, as a one-operation batch per
                        // contact.
                        ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                                .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{contactIdd})
                                .build());

                        try {
                            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);

                            // The contact leaves ContactsFragment's static list and is counted
                            // only after its batch succeeds; a failed batch is logged, and the
                            // contact stays in the list uncounted.
                            ContactsFragment.contacts.remove(contact);

                            deleteCount++;
                            publishProgress(deleteCount);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        }
    }
    /**
     * Both modes do the same thing: move the bar to the count and show, e.g., "Deleting
     * Contacts... (2/5)".
     */
    public final void showProgress(Integer... values) {
        switch (mode) {
            case 0:
                super.onProgressUpdate(values);
                progressDialog.setProgress(values[0]);
                progressDialog.setMessage("Deleting Contacts... (" + values[0] + "/" + contacts.size() + ")");
                break;
            default:
                super.onProgressUpdate(values);
                progressDialog.setProgress(values[0]);
                progressDialog.setMessage("Deleting Contacts... (" + values[0] + "/" + contacts.size() + ")");
        }
    }
    /**
     * Runs on the main thread after the deletes; it dismisses the dialog before refreshing
     * whichever fragment the mode selects.
     */
    public final void onDeleteFinished(Void result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                progressDialog.dismiss();
                BottomContactsFragment.selectedContacts.clear();
                contacts.clear();
                BottomContactsFragment fragment = (BottomContactsFragment) listener;
                // Ends the action mode, so onDestroyActionMode resets the fragment's selection
                // flags.
                fragment.exitSelectionMode();
                if (context instanceof Activity) {
                    ((Activity) context).recreate();
                }

                BottomContactsFragment.contactsRecycler.setLayoutManager(
                        new LinearLayoutManagerWithSmoothScroller(
                                LinearLayoutManagerWithSmoothScroller.VERTICAL
                        )
                );
                // Rebuilds the list adapter over allContacts, with a MenuCallbackAdapter wrapping
                // this task as its selection host instead of the fragment.
                BottomContactsFragment.contactsAdapter = new ContactSectionAdapter(BottomContactsFragment.allContacts, listener.requireActivity(), new MenuCallbackAdapter(this));

                BottomContactsFragment.contactsRecycler.setAdapter(BottomContactsFragment.contactsAdapter);
                BottomContactsFragment.contactsAdapter.notifyDataSetChanged();
                // Shows the empty state only when no contacts are left; a non-empty list leaves
                // the empty views unchanged.
                if (BottomContactsFragment.allContacts.isEmpty()) {
                    BottomContactsFragment.emptyImage.setVisibility(View.VISIBLE);
                    BottomContactsFragment.emptyText.setText(fragment.getString(R.string.no_contacts_found_therefore_we_can_t_do_any_arrangement));
                    BottomContactsFragment.emptyText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                super.onPostExecute(result);
                progressDialog.dismiss();
                // ContactsFragment path: clears its selection and calls refresh, then shows its
                // own empty message if its list is now empty.
                ContactsFragment.selected.clear();
                ContactsFragment fragment1 = (ContactsFragment) listener;
                fragment1.refresh();
                ContactsFragment.contactAdapter.notifyDataSetChanged();
                if (ContactsFragment.contacts.isEmpty()) {
                    ContactsFragment.emptyImage.setVisibility(View.VISIBLE);
                    ContactsFragment.emptyText.setText(fragment1.getString(R.string.no_contacts_found));
                    ContactsFragment.emptyText.setVisibility(View.VISIBLE);
                }
        }
    }
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Deleting contacts...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The maximum equals the list size, so the bar reaches the end only when every
                // contact was counted as deleted.
                progressDialog.setMax(contacts.size());
                progressDialog.setCancelable(false);
                progressDialog.show();
                break;
            default:
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Deleting contacts...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(contacts.size());
                progressDialog.setCancelable(false);
                progressDialog.show();
        }

    }
    @Override
    public final Void doInBackground(Void... voids) {
        switch (mode) {
            case 0:
                deleteContacts();
                break;
            default:
                deleteContacts();
        }
        return null;
    }
    @Override
    public final void onProgressUpdate(Integer[] values) {
        switch (mode) {
            case 0:
                showProgress(values);
                break;
            default:
                showProgress(values);
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0:
                onDeleteFinished(result);
                break;
            default:
                onDeleteFinished(result);
        }
    }


}
