/*
 * Lists contacts for searching, with filtering done by the AdapterFilter that getFilter returns.
 * The constructor makes allContacts and filteredContacts the same list, and onBindViewHolder reads
 * filteredContacts by position, so whatever list ends up there decides the rows. Each bind builds
 * the name from the checkbox preferences, picks the photo or a placeholder, and applies the font
 * size, phone number and thumbnail preferences. It also highlights contacts that appear in the
 * fragment's static selected list. Clicks go to an ActionClickListener that carries the contact
 * and the holder.
 */
package app.adapter;

import app.contact.dialog.ActionClickListener;


import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import contacts.ui.ContactsFragment;
import app.model.Contact;
import app.model2.TypedHolder;
import filter.AdapterFilter;

import java.util.ArrayList;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;


public final class SearchContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Activity activity;
    public ArrayList<Contact> allContacts;
    public ArrayList<Contact> filteredContacts;
    public final TypedHolder prefs;
    public String query;
    public String textSizePref;

    public SearchContactAdapter(FragmentActivity activity, ArrayList<Contact> arrayList) {
        new ArrayList();
        this.query = "";
        this.allContacts = new ArrayList<>();
        this.activity = activity;
        // Both fields start as the same list object, so until the filter assigns another list the
        // adapter shows every contact.
        this.allContacts = arrayList;
        this.filteredContacts = arrayList;
        this.prefs = new TypedHolder(activity, 27);
        activity.getSharedPreferences("MyPrefs", 0);
        PreferenceManager.getDefaultSharedPreferences(activity).edit();
    }

    @Override
    public int getItemCount() {
        ArrayList<Contact> arrayList = this.filteredContacts;
        // A null filtered list is reported as zero rows instead of failing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131493056, recyclerView, false);
        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(inflate);
        searchResultViewHolder.nameText = (TextView) inflate.findViewById(2131297435);
        searchResultViewHolder.numberText = (TextView) inflate.findViewById(2131297438);
        searchResultViewHolder.avatar = (ImageView) inflate.findViewById(2131296852);
        searchResultViewHolder.photo = (ImageView) inflate.findViewById(2131297513);
        searchResultViewHolder.rowLayout = (LinearLayout) inflate.findViewById(2131296930);
        searchResultViewHolder.rowLayout = (LinearLayout) inflate.findViewById(2131296930);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296913);
        searchResultViewHolder.cardView = (CardView) inflate.findViewById(2131297253);
        searchResultViewHolder.selectedIcon = (ImageView) inflate.findViewById(2131297298);
        searchResultViewHolder.divider = inflate.findViewById(2131297517);
        return searchResultViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
        // Marks the holder as non-recyclable, so RecyclerView does not reuse it for another
        // position while this flag is set.
        searchResultViewHolder.setIsRecyclable(false);
        Contact contact = this.filteredContacts.get(i);
        // The selected state lets the name TextView scroll as a marquee when its layout enables
        // that.
        searchResultViewHolder.nameText.setSelected(true);
        String sb = contact.firstName + " " + contact.middleName + " " + contact.lastName;
        // The three checkboxes toggle first, middle and last name; none checked shows the full name.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ContactFields", 0);
        boolean z = sharedPreferences.getBoolean("checkboxState1", true);
        boolean z2 = sharedPreferences.getBoolean("checkboxState2", true);
        boolean z3 = sharedPreferences.getBoolean("checkboxState3", true);
        if (z && z2 && z3) {
            searchResultViewHolder.nameText.setText(sb);
        } else if (z && z2) {
            searchResultViewHolder.nameText.setText(contact.firstName + " " + contact.middleName);
        } else if (z2 && z3) {
            searchResultViewHolder.nameText.setText(contact.middleName + " " + contact.lastName);
        } else if (z && z3) {
            searchResultViewHolder.nameText.setText(contact.firstName + " " + contact.lastName);
        } else if (z) {
            searchResultViewHolder.nameText.setText(contact.firstName);
        } else if (z2) {
            searchResultViewHolder.nameText.setText(contact.middleName);
        } else if (z3) {
            searchResultViewHolder.nameText.setText(contact.lastName);
        } else {
            searchResultViewHolder.nameText.setText(sb);
        }
        if (contact.photoUri == null) {
            searchResultViewHolder.avatar.setVisibility(0);
            searchResultViewHolder.avatar.setImageResource(2131165667);
            searchResultViewHolder.photo.setVisibility(8);
        } else {
            searchResultViewHolder.avatar.setVisibility(8);
            searchResultViewHolder.photo.setVisibility(0);
            // When thumbnails are on, the circle-cropped load below replaces this plain load,
            // because both target the photo view.
            Glide.with(this.activity).load(contact.photoUri).into(searchResultViewHolder.photo);
        }
        // Four font-size choices give name/number sizes of 14/10, 16/12, 18/14 and 20/16 sp; an
        // unmatched value keeps the layout's sizes.
        this.textSizePref = this.prefs.getFontSize();
        if (this.textSizePref.equals(this.activity.getString(2131820910))) {
            searchResultViewHolder.nameText.setTextSize(2, 14.0f);
            searchResultViewHolder.numberText.setTextSize(2, 10.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820765))) {
            searchResultViewHolder.nameText.setTextSize(2, 16.0f);
            searchResultViewHolder.numberText.setTextSize(2, 12.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820714))) {
            searchResultViewHolder.nameText.setTextSize(2, 18.0f);
            searchResultViewHolder.numberText.setTextSize(2, 14.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820676))) {
            searchResultViewHolder.nameText.setTextSize(2, 20.0f);
            searchResultViewHolder.numberText.setTextSize(2, 16.0f);
        }
        // Numbers are hidden by default, and the name is then centered vertically in the space
        // left.
        if (this.prefs.getBoolean2("show_phonenumbers", false)) {
            searchResultViewHolder.numberText.setText(contact.phoneNumber);
        } else {
            searchResultViewHolder.numberText.setVisibility(8);
            searchResultViewHolder.nameText.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (this.prefs.getBoolean2("show_contactthumbnails", true)) {
            if (contact.photoUri != null) {
                Glide.with(this.activity).load(contact.photoUri).apply((RequestOptions) new RequestOptions().transform(new CircleCrop())).into(searchResultViewHolder.photo);
                searchResultViewHolder.avatar.setVisibility(8);
                searchResultViewHolder.cardView.setBackground(null);
            } else {
                searchResultViewHolder.avatar.setVisibility(0);
                searchResultViewHolder.avatar.setImageResource(2131165667);
                searchResultViewHolder.cardView.setBackground(this.activity.getResources().getDrawable(2131165621));
            }
        } else {
            searchResultViewHolder.cardView.setVisibility(8);
        }
        SearchContactAdapter searchContactAdapter = ContactsFragment.contactAdapter;
        searchResultViewHolder.avatar.setVisibility(contact.photoUri == null ? 0 : 8);
        // Selection styling is reset before the scan, so the row shows a check mark and highlight
        // only when this contact is selected.
        searchResultViewHolder.selectedIcon.setVisibility(8);
        searchResultViewHolder.rowLayout.setBackground(null);
        searchResultViewHolder.selectedIcon.setVisibility(8);
        searchResultViewHolder.rowLayout.setBackground(null);
        // Selection is matched by contactId against ContactsFragment.selected; a second matching
        // entry just applies the same highlight again.
        for (int i2 = 0; i2 < ContactsFragment.selected.size(); i2++) {
            if (contact.contactId.equals(ContactsFragment.selected.get(i2).contactId)) {
                searchResultViewHolder.selectedIcon.setVisibility(0);
                searchResultViewHolder.rowLayout.setBackground(ContextCompat.getDrawable(this.activity, 2131165636));
            }
        }
        // The listener receives this adapter, the contact and the holder, with action code 13.
        searchResultViewHolder.itemView.setOnClickListener(new ActionClickListener(this, contact, searchResultViewHolder, 13));
    }

    @Override
    public Filter getFilter() {
        // A new filter object is created on each call and bound to this adapter with code 2.
        return new AdapterFilter(this, 2);
    }
}
