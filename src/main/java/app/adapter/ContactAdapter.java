/*
 * Binds a list of Contact objects to RecyclerView rows and supplies a first-letter index for fast
 * scrolling. Each bind reads the "ContactFields" shared preferences and the TypedHolder
 * preferences to choose which name parts, phone, thumbnail and text size to show. It then
 * highlights the row if its contactId appears in Con_GroupViewActivity.selectedContacts. Fields
 * are public and assigned from outside after the no-argument constructor, so contacts, activity
 * and preferences must be set before the first bind. getSections fills sectionPositions, which
 * getPositionForSection reads, so it has to run first.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;
import app.model2.TypedHolder;

import com.bumptech.glide.Glide;


import java.util.ArrayList;
import java.util.List;


import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.R;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Rows to show, a raw List holding Contact objects; null counts as zero rows.
     */
    public List contacts;
    public Activity activity;
    /**
     * Adapter position of the first contact for each letter, parallel to the array getSections
     * returns; null until getSections runs.
     */
    public ArrayList sectionPositions;
    /**
     * Overwritten with the current font size key on every bind.
     */
    public String fontSizeKey;
    public TypedHolder preferences;
    public SelectionCallbackListener helper;

    public ContactAdapter() {
    }

    @Override // recycler.RecyclerViewAdapter
    public int getItemCount() {
        List list = this.contacts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // recycler.RecyclerViewAdapter
    public long getItemId(int position) {
        // Ids equal positions, so a given id follows a slot, not a contact, if the list is
        // reordered.
        return position;
    }

    @Override // recycler.RecyclerViewAdapter
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for rows of
        // that same position.
        return position;
    }

    @Override // recycler.RecyclerViewAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactViewHolder vh = (ContactViewHolder) holder;
        final Contact item = (Contact) this.contacts.get(position);
        final String fullName = item.firstName + " " + item.middleName + " " + item.lastName;
        // Preferences are read on every bind, so a changed setting shows on the next rebind
        // without building a new adapter.
        SharedPreferences prefs = this.activity.getSharedPreferences("ContactFields", Context.MODE_PRIVATE);
        final boolean contactFieldsState1 = prefs.getBoolean("checkboxState1", true);
        final boolean contactFieldsState2 = prefs.getBoolean("checkboxState2", true);
        final boolean contactFieldsState3 = prefs.getBoolean("checkboxState3", true);
        // Flag 1 stands for the first name, 2 for the middle and 3 for the last; for example true,
        // false, true shows "first last". All three false falls back to the full name, the same as
        // all true.
        if (contactFieldsState1 && contactFieldsState2 && contactFieldsState3) {
            vh.nameView.setText(fullName);
        } else if (contactFieldsState1 && contactFieldsState2) {
            vh.nameView.setText(item.firstName + " " + item.middleName);
        } else if (contactFieldsState2 && contactFieldsState3) {
            vh.nameView.setText(item.middleName + " " + item.lastName);
        } else if (contactFieldsState1 && contactFieldsState3) {
            vh.nameView.setText(item.firstName + " " + item.lastName);
        } else if (contactFieldsState1) {
            vh.nameView.setText(item.firstName);
        } else if (contactFieldsState2) {
            vh.nameView.setText(item.middleName);
        } else if (contactFieldsState3) {
            vh.nameView.setText(item.lastName);
        } else {
            vh.nameView.setText(fullName);
        }
        // First pass at the photo: the person icon when there is no photo URI, otherwise a plain
        // Glide load; the thumbnail branch below may load the same URI again with a circle crop.
        if (item.photoUri == null) {
            vh.avatar.setVisibility(View.VISIBLE);
            vh.avatar.setImageResource(R.drawable.ic_person);
            vh.photo.setVisibility(View.GONE);
        } else {
            vh.avatar.setVisibility(View.GONE);
            vh.photo.setVisibility(View.VISIBLE);
            Glide.with(this.activity).load(item.photoUri).into(vh.photo);
        }
        TypedHolder preferences = this.preferences;
        // Phone numbers default to hidden; when hidden, the phone view is removed from layout and
        // the name is centred vertically.
        boolean booleanEvent = preferences.getBoolean2("show_phonenumbers", false);
        if (booleanEvent) {
            vh.phoneView.setText(item.phoneNumber);
        } else {
            vh.phoneView.setVisibility(View.GONE);
            vh.nameView.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Thumbnails default to on. With a photo it is reloaded circle-cropped and the card
        // background cleared; without one the person icon sits on a circle drawable. When
        // thumbnails are off, the whole card is hidden.
        boolean booleanEvent2 = preferences.getBoolean2("show_contactthumbnails", true);
        if (booleanEvent2) {
            if (item.photoUri != null) {
                RequestOptions options = (RequestOptions) new RequestOptions().transform(new CircleCrop());
                Glide.with(this.activity).load(item.photoUri).apply(options).into(vh.photo);
                vh.avatar.setVisibility(View.GONE);
                vh.card.setBackground(null);
            } else {
                vh.avatar.setVisibility(View.VISIBLE);
                vh.avatar.setImageResource(R.drawable.ic_person);
                vh.card.setBackground(this.activity.getResources().getDrawable(R.drawable.shape_circle_2_6));
            }
        } else {
            vh.card.setVisibility(View.GONE);
        }
        this.fontSizeKey = preferences.getFontSize();
        // Keys are compared with localised string resources, and an unmatched key keeps the
        // layout's sizes. Unit 2 is sp, so "medium" gives a 16 sp name and a 12 sp phone.
        if (this.fontSizeKey.equals(this.activity.getString(R.string.small))) {
            vh.nameView.setTextSize(2, 14.0f);
            vh.phoneView.setTextSize(2, 10.0f);
        } else if (this.fontSizeKey.equals(this.activity.getString(R.string.medium))) {
            vh.nameView.setTextSize(2, 16.0f);
            vh.phoneView.setTextSize(2, 12.0f);
        } else if (this.fontSizeKey.equals(this.activity.getString(R.string.large))) {
            vh.nameView.setTextSize(2, 18.0f);
            vh.phoneView.setTextSize(2, 14.0f);
        } else if (this.fontSizeKey.equals(this.activity.getString(R.string.extra_large))) {
            vh.nameView.setTextSize(2, 20.0f);
            vh.phoneView.setTextSize(2, 16.0f);
        }
        ContactAdapter adapter = Con_GroupViewActivity.adapter;
        vh.avatar.setVisibility(item.photoUri == null ? View.VISIBLE : View.GONE);
        // The check icon and background are reset first, so only a match in the loop below turns
        // them back on.
        vh.checkIcon.setVisibility(View.GONE);
        vh.container.setBackground(null);
        vh.checkIcon.setVisibility(View.GONE);
        vh.container.setBackground(null);
        // Selection is matched by contactId against the activity's static list, scanning it once
        // per bind; visibility 0 is VISIBLE.
        for (int i12 = 0; i12 < Con_GroupViewActivity.selectedContacts.size(); i12++) {
            if (item.contactId.equals(((Contact) Con_GroupViewActivity.selectedContacts.get(i12)).contactId)) {
                vh.checkIcon.setVisibility(0);
                Activity activity = this.activity;
                vh.container.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_grey_for_1));
            }
        }
        // Both listeners receive this adapter, the row's item and position, plus mode 1;
        // GroupAdapter passes 0 to the same classes.
        vh.itemView.setOnClickListener(new ContactItemClickListener(this, vh, position, item, 1));
        vh.itemView.setOnLongClickListener(new ContactItemLongClickListener(this, item, position, 1));
        // Visibility 8 is GONE, so only the last row loses its divider.
        if (position == getItemCount() - 1) {
            vh.divider.setVisibility(8);
        } else {
            vh.divider.setVisibility(0);
        }
    }

    @Override // recycler.RecyclerViewAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item_layout, parent, false);
        ContactViewHolder vh = new ContactViewHolder(v);
        vh.avatar = (ImageView) v.findViewById(R.id.avatar);
        vh.photo = (ImageView) v.findViewById(R.id.photo);
        vh.nameView = (TextView) v.findViewById(R.id.name);
        vh.phoneView = (TextView) v.findViewById(R.id.phone);
        vh.container = (LinearLayout) v.findViewById(R.id.rl_delete);
        LinearLayout root = (LinearLayout) v.findViewById(R.id.contact_root);
        vh.card = (CardView) v.findViewById(R.id.card);
        vh.checkIcon = (ImageView) v.findViewById(R.id.imgcheck);
        vh.divider = v.findViewById(R.id.yourDivider);
        return vh;
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int sectionIndex) {
        // Reads the list built by getSections; an index beyond it throws.
        return (Integer) this.sectionPositions.get(sectionIndex);
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override // android.widget.SectionIndexer
    public Object[] getSections() {
        // Walks contacts in order and records each new uppercase first letter with the position
        // where it first appears. For example "Ann", "Bob", "amy" give sections A and B with
        // positions 0 and 1, since "amy" maps to the existing A.
        ArrayList sections = new ArrayList();
        this.sectionPositions = new ArrayList();
        List list = this.contacts;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            // charAt(0) requires every displayName to be non-empty.
            String sectionName = String.valueOf(((Contact) list.get(i2)).displayName.charAt(0)).toUpperCase();
            if (!sections.contains(sectionName)) {
                sections.add(sectionName);
                this.sectionPositions.add(i2);
            }
        }
        return sections.toArray(new String[0]);
    }
}
