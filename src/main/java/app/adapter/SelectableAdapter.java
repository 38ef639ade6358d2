/*
 * Shows contacts with a check box per row for picking a subset, keeping the picks in
 * selectedItems. Binding repeats ContactAdapter's name, thumbnail and font-size choices. It then
 * checks the box when selectedItems holds a contact with the same contactId, and attaches a
 * CheckChangeListener that edits selectedItems as the box changes. Only the default constructor
 * exists, so items, selectedItems, context and preferences must be assigned before the first bind.
 */
package app.adapter;

import app.contact.dialog.ActionClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;
import app.model2.TypedHolder;

import com.bumptech.glide.Glide;


import java.util.ArrayList;


import mahi.phone.call.contactbook.R;
import android.view.ViewGroup;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Contacts to show; null counts as zero rows.
     */
    public ArrayList items;
    /**
     * Checked contacts, edited directly by CheckChangeListener and matched by contactId rather
     * than by object identity.
     */
    public ArrayList selectedItems;
    public Context context;
    public TypedHolder preferences;
    public String fontSizeKey;

    @Override // recycler.RecyclerViewAdapter
    public int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // recycler.RecyclerViewAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder vh = (SelectableViewHolder) holder;
        ArrayList list = this.items;
        final Contact contact = (Contact) list.get(position);
        final String fullName = contact.firstName + " " + contact.middleName + " " + contact.lastName;
        SharedPreferences prefs = this.context.getSharedPreferences("ContactFields", Context.MODE_PRIVATE);
        final boolean contactFieldsState1 = prefs.getBoolean("checkboxState1", true);
        final boolean contactFieldsState2 = prefs.getBoolean("checkboxState2", true);
        final boolean contactFieldsState3 = prefs.getBoolean("checkboxState3", true);
        // Same name rule as ContactAdapter: flags 1, 2 and 3 stand for first, middle and last
        // name. For example, only flag 2 set shows the middle name alone, and all false shows the
        // full name.
        if (contactFieldsState1 && contactFieldsState2 && contactFieldsState3) {
            vh.nameView.setText(fullName);
        } else if (contactFieldsState1 && contactFieldsState2) {
            vh.nameView.setText(contact.firstName + " " + contact.middleName);
        } else if (contactFieldsState2 && contactFieldsState3) {
            vh.nameView.setText(contact.middleName + " " + contact.lastName);
        } else if (contactFieldsState1 && contactFieldsState3) {
            vh.nameView.setText(contact.firstName + " " + contact.lastName);
        } else if (contactFieldsState1) {
            vh.nameView.setText(contact.firstName);
        } else if (contactFieldsState2) {
            vh.nameView.setText(contact.middleName);
        } else if (contactFieldsState3) {
            vh.nameView.setText(contact.lastName);
        } else {
            vh.nameView.setText(fullName);
        }
        // First pass at the photo; the thumbnail branch below may reload it circle-cropped.
        if (contact.photoUri == null) {
            vh.avatar.setVisibility(View.VISIBLE);
            vh.avatar.setImageResource(R.drawable.ic_person);
            vh.photo.setVisibility(View.GONE);
        } else {
            vh.avatar.setVisibility(View.GONE);
            vh.photo.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(contact.photoUri).into(vh.photo);
        }
        TypedHolder preferences = this.preferences;
        // Thumbnails default to on; turning them off hides the whole card.
        boolean booleanEvent = preferences.getBoolean2("show_contactthumbnails", true);
        if (booleanEvent) {
            if (contact.photoUri != null) {
                RequestOptions options = (RequestOptions) new RequestOptions().transform(new CircleCrop());
                Glide.with(this.context).load(contact.photoUri).apply(options).into(vh.photo);
                vh.avatar.setVisibility(View.GONE);
                vh.card.setBackground(null);
            } else {
                vh.avatar.setVisibility(View.VISIBLE);
                vh.avatar.setImageResource(R.drawable.ic_person);
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.shape_circle_2_6);
                vh.card.setBackground(drawable);
            }
        } else {
            vh.card.setVisibility(View.GONE);
        }
        this.fontSizeKey = preferences.getFontSize();
        // Only the name is resized here, in sp (unit 2), since these rows have no phone view.
        if (this.fontSizeKey.equals(this.context.getString(R.string.small))) {
            vh.nameView.setTextSize(2, 14.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.medium))) {
            vh.nameView.setTextSize(2, 16.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.large))) {
            vh.nameView.setTextSize(2, 18.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.extra_large))) {
            vh.nameView.setTextSize(2, 20.0f);
        }
        // The old listener is detached before setChecked. Otherwise the programmatic change would
        // fire the listener left from the holder's previous contact and add or remove that
        // contact.
        vh.checkBox.setOnCheckedChangeListener(null);
        ArrayList<Contact> arrayList = this.selectedItems;
        boolean checked = false;
        // The scan does not stop at the first hit; any entry with a matching contactId checks the
        // box.
        for (Contact c2 : arrayList) {
            if (c2.contactId.equals(contact.contactId)) {
                checked = true;
            }
        }
        Log.e("selectedarrylist111", "" + this.selectedItems.size());
        vh.checkBox.setChecked(checked);
        // Attached only after setChecked, so binding itself never edits selectedItems.
        vh.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, contact));
        // Taps on the row container are handled by ActionClickListener with mode 10, given this
        // adapter, the holder and the contact.
        vh.container.setOnClickListener(new ActionClickListener(this, vh, contact, 10));
        // Visibility 8 is GONE and 0 is VISIBLE, so only the last row hides its divider.
        if (position == getItemCount() - 1) {
            vh.divider.setVisibility(8);
        } else {
            vh.divider.setVisibility(0);
        }
    }

    @Override // recycler.RecyclerViewAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_layout, parent, false);
        SelectableViewHolder vh = new SelectableViewHolder(v);
        vh.avatar = (ImageView) v.findViewById(R.id.avatar);
        vh.photo = (ImageView) v.findViewById(R.id.photo);
        vh.nameView = (TextView) v.findViewById(R.id.name);
        vh.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
        vh.container = (LinearLayout) v.findViewById(R.id.rl_delete);
        vh.card = (CardView) v.findViewById(R.id.card);
        vh.divider = v.findViewById(R.id.yourDivider);
        return vh;
    }
}
