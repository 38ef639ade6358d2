/*
 * Builds a contact list split into first-letter sections and exposes it to a fast-scroll index.
 * buildDisplayItems turns the contacts into displayItems, a flat sequence in which a header entry
 * comes before each run of contacts that share a section. getItemViewType, binding and getSections
 * all read that sequence. getSections also records header positions in sectionPositions, which
 * getPositionForSection and getSectionForPosition then look up. Rows show the name parts and
 * options chosen in preferences and mark contacts found in the fragment's static selection list,
 * while updateContacts swaps the data and toggles the fragment's empty-state views.
 */
package app.adapter;


import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;
import app.model.ContactSection;
import app.model2.TypedHolder;
import contacts.ui.BottomContactsFragment;
import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;


public final class ContactSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    public final Activity activity;
    public ArrayList<Contact> contacts;
    /**
     * Each entry built here holds either a header string or a contact; a non-null header decides
     * the view type.
     */
    public final ArrayList<ContactSection> displayItems = new ArrayList<>();
    public final SelectionHost listener;
    public final TypedHolder prefs;
    /**
     * Adapter positions of the headers, rebuilt by each getSections call; null until getSections
     * has run.
     */
    public ArrayList<Integer> sectionPositions;
    public String textSizePref;

    public ContactSectionAdapter(ArrayList<Contact> contacts, FragmentActivity activity, SelectionHost listener) {
        this.contacts = contacts;
        this.activity = activity;
        this.listener = listener;
        this.prefs = new TypedHolder(activity, 27);
        activity.getSharedPreferences("MyPrefs", 0);
        PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Display items exist before the RecyclerView asks for counts, so no notify is needed
        // here.
        reload();
    }

    /**
     * Rebuilds from the contacts field, which is the list given to the constructor; updateContacts
     * does not replace that field.
     */
    public void reload() {
        buildDisplayItems(contacts);
    }

    /**
     * Clears and rebuilds the sections from the given list, then refreshes the list and the
     * fragment's static views, which must already exist. An empty list hides the recycler and
     * shows the empty image and message instead.
     */
    public void updateContacts(ArrayList<Contact> contacts) {
        this.displayItems.clear();
        buildDisplayItems(contacts);
        notifyDataSetChanged();
        if (contacts.isEmpty()) {
            BottomContactsFragment.contactsRecycler.setVisibility(8);
            BottomContactsFragment.emptyImage.setVisibility(0);
            BottomContactsFragment.emptyText.setText(this.activity.getString(2131820879));
            BottomContactsFragment.emptyText.setVisibility(0);
            return;
        }
        BottomContactsFragment.contactsRecycler.setVisibility(0);
        BottomContactsFragment.emptyImage.setVisibility(8);
        BottomContactsFragment.emptyText.setVisibility(8);
    }

    /**
     * Sections follow the input order: a header is added only when a contact's section differs
     * from the previous contact's, so the input should already be sorted by name. For the names
     * Anna, Bob, Alan the result is A, Anna, B, Bob, A, Alan, with a second A header.
     */
    public void buildDisplayItems(ArrayList<Contact> contacts) {
        this.displayItems.clear();
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // Holds 107 entries: Latin A to Z, then Devanagari and Gujarati letters, and "#" last at
        // index 106. A letter listed twice is always matched at its first index, so the later copy
        // never becomes a section.
        String[] strArr = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "अ", "आ", "इ", "ई", "उ", "ऊ", "ऋ", "ए", "ऐ", "ओ", "औ", "अं", "अः", "क", "ख", "ग", "घ", "च", "छ", "ज", "झ", "ट", "ठ", "ड", "ढ", "ण", "त", "थ", "द", "ध", "न", "प", "फ", "ब", "भ", "म", "य", "र", "ल", "व", "श", "ष", "स", "ह", "ક", "ખ", "ગ", "ઘ", "ચ", "છ", "જ", "ઝ", "ટ", "ઠ", "ડ", "ઢ", "ણ", "ત", "થ", "દ", "ધ", "ન", "પ", "ફ", "બ", "ભ", "મ", "ય", "ર", "લ", "વ", "શ", "ષ", "સ", "હ", "ટ", "ઠ", "દ", "ધ", "ન", "#"};
        // Section of the previous contact; starting at -1 guarantees that the first contact always
        // gets a header.
        int i = -1;
        for (Contact contact : contacts) {
            String name = contact.displayName;
            // Only the first UTF-16 char is compared, ignoring case, so "bob" gives "b", which
            // matches "B" at index 1. A null or empty name goes straight to "#".
            String str = name != null && !name.isEmpty() ? name.substring(0, 1) : "#";
            // Section index of the first letter; anything unmatched falls into the last ("#") section.
            int i2 = 0;
            while (true) {
                // Running past the end of the table means no entry matched, so the index is set to
                // 106, the "#" entry; a name such as "42nd" lands there.
                if (i2 >= 107) {
                    i2 = 106;
                    break;
                } else if (strArr[i2].equalsIgnoreCase(str)) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i != i2) {
                String str2 = strArr[i2];
                ContactSection contactSection = new ContactSection();
                contactSection.header = str2;
                this.displayItems.add(contactSection);
                i = i2;
            }
            ContactSection contactSection2 = new ContactSection();
            contactSection2.contact = contact;
            this.displayItems.add(contactSection2);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // 1 marks a header row and 0 a contact row; onCreateViewHolder inflates a different layout
        // for each.
        return this.displayItems.get(i).header != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        if (i == 1) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131493050, recyclerView, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(inflate);
            headerViewHolder.titleView = (TextView) inflate.findViewById(2131297437);
            return headerViewHolder;
        }
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131492913, recyclerView, false);
        ContactRowHolder2 contactRowHolder2 = new ContactRowHolder2(inflate2);
        contactRowHolder2.avatar = (ImageView) inflate2.findViewById(2131296852);
        contactRowHolder2.photo = (ImageView) inflate2.findViewById(2131297513);
        contactRowHolder2.nameView = (TextView) inflate2.findViewById(2131297435);
        contactRowHolder2.phoneView = (TextView) inflate2.findViewById(2131297438);
        contactRowHolder2.container = (LinearLayout) inflate2.findViewById(2131296930);
        LinearLayout linearLayout = (LinearLayout) inflate2.findViewById(2131296913);
        contactRowHolder2.card = (CardView) inflate2.findViewById(2131297253);
        contactRowHolder2.checkIcon = (ImageView) inflate2.findViewById(2131297298);
        contactRowHolder2.divider = inflate2.findViewById(2131297517);
        return contactRowHolder2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).titleView.setText(this.displayItems.get(i).header);
            return;
        }
        ContactRowHolder2 contactRowHolder2 = (ContactRowHolder2) viewHolder;
        Contact contact = this.displayItems.get(i).contact;
        String str = contact.firstName + " " + contact.middleName + " " + contact.lastName;
        // The three checkboxes toggle first, middle and last name; none checked shows the full name.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ContactFields", 0);
        boolean z = sharedPreferences.getBoolean("checkboxState1", true);
        boolean z2 = sharedPreferences.getBoolean("checkboxState2", true);
        boolean z3 = sharedPreferences.getBoolean("checkboxState3", true);
        if (z && z2 && z3) {
            contactRowHolder2.nameView.setText(str);
        } else if (z && z2) {
            contactRowHolder2.nameView.setText(contact.firstName + " " + contact.middleName);
        } else if (z2 && z3) {
            contactRowHolder2.nameView.setText(contact.middleName + " " + contact.lastName);
        } else if (z && z3) {
            contactRowHolder2.nameView.setText(contact.firstName + " " + contact.lastName);
        } else if (z) {
            contactRowHolder2.nameView.setText(contact.firstName);
        } else if (z2) {
            contactRowHolder2.nameView.setText(contact.middleName);
        } else if (z3) {
            contactRowHolder2.nameView.setText(contact.lastName);
        } else {
            contactRowHolder2.nameView.setText(str);
        }
        if (contact.photoUri == null) {
            contactRowHolder2.avatar.setVisibility(0);
            contactRowHolder2.avatar.setImageResource(2131165667);
            contactRowHolder2.photo.setVisibility(8);
        } else {
            contactRowHolder2.avatar.setVisibility(8);
            contactRowHolder2.photo.setVisibility(0);
            // When thumbnails are on, the circle-cropped load below replaces this plain load,
            // because both target the same view.
            Glide.with(this.activity).load(contact.photoUri).into(contactRowHolder2.photo);
        }
        // Phone numbers are off by default; when off, the number view is hidden and the name is
        // centered vertically in its place.
        if (this.prefs.getBoolean2("show_phonenumbers", false)) {
            contactRowHolder2.phoneView.setText(contact.phoneNumber);
        } else {
            contactRowHolder2.phoneView.setVisibility(8);
            contactRowHolder2.nameView.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (this.prefs.getBoolean2("show_contactthumbnails", true)) {
            if (contact.photoUri != null) {
                Glide.with(this.activity).load(contact.photoUri).apply((RequestOptions) new RequestOptions().transform(new CircleCrop())).into(contactRowHolder2.photo);
                contactRowHolder2.avatar.setVisibility(8);
                contactRowHolder2.card.setBackground(null);
            } else {
                contactRowHolder2.avatar.setVisibility(0);
                contactRowHolder2.avatar.setImageResource(2131165667);
                contactRowHolder2.card.setBackground(this.activity.getResources().getDrawable(2131165621));
            }
        } else {
            // Turning thumbnails off hides the whole card holding the avatar and photo.
            contactRowHolder2.card.setVisibility(8);
        }
        // The stored font size is compared with four string resources, giving name/number sizes of
        // 14/10, 16/12, 18/14 and 20/16 sp (unit 2 is scaled pixels). Any other value leaves the
        // layout's sizes in place.
        this.textSizePref = this.prefs.getFontSize();
        if (this.textSizePref.equals(this.activity.getString(2131820910))) {
            contactRowHolder2.nameView.setTextSize(2, 14.0f);
            contactRowHolder2.phoneView.setTextSize(2, 10.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820765))) {
            contactRowHolder2.nameView.setTextSize(2, 16.0f);
            contactRowHolder2.phoneView.setTextSize(2, 12.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820714))) {
            contactRowHolder2.nameView.setTextSize(2, 18.0f);
            contactRowHolder2.phoneView.setTextSize(2, 14.0f);
        } else if (this.textSizePref.equals(this.activity.getString(2131820676))) {
            contactRowHolder2.nameView.setTextSize(2, 20.0f);
            contactRowHolder2.phoneView.setTextSize(2, 16.0f);
        }
        AlphabetIndexFastScrollRecyclerView alphabetIndexFastScrollRecyclerView = BottomContactsFragment.contactsRecycler;
        // Selection styling is cleared first because holders are recycled. Without the reset, a
        // row reused for an unselected contact would keep the check mark and the highlight.
        contactRowHolder2.avatar.setVisibility(contact.photoUri == null ? 0 : 8);
        contactRowHolder2.checkIcon.setVisibility(8);
        contactRowHolder2.container.setBackground(null);
        contactRowHolder2.checkIcon.setVisibility(8);
        contactRowHolder2.container.setBackground(null);
        // A contact counts as selected when its contactId equals that of any entry in the
        // fragment's static selectedContacts list; the list is scanned once per bind.
        for (int i2 = 0; i2 < BottomContactsFragment.selectedContacts.size(); i2++) {
            if (contact.contactId.equals(BottomContactsFragment.selectedContacts.get(i2).contactId)) {
                contactRowHolder2.checkIcon.setVisibility(0);
                contactRowHolder2.container.setBackground(ContextCompat.getDrawable(this.activity, 2131165636));
            }
        }
        // Both listeners receive the contact and the position i as it was at bind time, with
        // action code 2.
        contactRowHolder2.itemView.setOnClickListener(new ContactItemClickListener(this, contactRowHolder2, i, contact, 2));
        contactRowHolder2.itemView.setOnLongClickListener(new ContactItemLongClickListener(this, contact, i, 2));
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so they do not identify a contact across data changes.
        return i;
    }

    @Override
    public int getPositionForSection(int section) {
        // Reads the header position recorded by the last getSections call: with headers at 0, 3
        // and 7, section 1 maps to position 3.
        return this.sectionPositions.get(section).intValue();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Scans for the header range that contains the position: with sectionPositions [0, 3, 7],
        // position 5 falls in [3, 7) and gives 1, while position 9 passes every range and gets the
        // last section, 2.
        for (int i = 0; i < this.sectionPositions.size() - 1; i++) {
            if (position >= this.sectionPositions.get(i).intValue() && position < this.sectionPositions.get(i + 1).intValue()) {
                return i;
            }
        }
        return this.sectionPositions.size() - 1;
    }

    @Override
    public Object[] getSections() {
        // Walks displayItems in order, so a section's title and its position sit at the same index
        // in both lists.
        ArrayList arrayList = new ArrayList();
        this.sectionPositions = new ArrayList<>();
        ArrayList<ContactSection> arrayList2 = this.displayItems;
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                if (arrayList2.get(i).header != null) {
                    arrayList.add(arrayList2.get(i).header);
                    this.sectionPositions.add(Integer.valueOf(i));
                }
            }
        }
        return arrayList.toArray(new String[0]);
    }
}
