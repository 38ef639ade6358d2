/*
 * Shows the contacts whose phone number contains the typed text. filterContacts stores the query,
 * refills filteredContacts from contacts and notifies the RecyclerView. getItemCount and
 * getItemViewType then report either the matching rows or a single footer row when nothing
 * matches. Binding fills in the name, number and picture, and attaches listeners that call the
 * row's number. The activity, contacts, filteredContacts, filterText and prefs fields are set from
 * outside and must be non-null before the list is laid out.
 */
package app.adapter;


import app.actions.ClickDispatcher;
import app.model.Contact;
import app.model2.TypedHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public final class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Contact> contacts;
    /**
     * Subset of contacts that become rows; filterContacts clears it and refills it in place.
     */
    public ArrayList<Contact> filteredContacts;
    public String filterText;
    public TypedHolder prefs;

    @Override
    public int getItemCount() {
        // An empty result still yields one row, the footer, so the list is never blank: 3 matches
        // give 3 rows, and no matches give 1.
        ArrayList<Contact> arrayList = this.filteredContacts;
        if (arrayList.isEmpty()) {
            return 1;
        }
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 is the footer and type 1 a contact row. Every position gets the same type,
        // because the footer only appears when there are no matches.
        return !this.filteredContacts.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        if (i == 0) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131493051, recyclerView, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(inflate);
            footerViewHolder.footerLayout = (LinearLayout) inflate.findViewById(2131296955);
            return footerViewHolder;
        }
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131493014, recyclerView, false);
        ContactViewHolder2 contactViewHolder2 = new ContactViewHolder2(inflate2);
        contactViewHolder2.nameText = (TextView) inflate2.findViewById(2131296602);
        contactViewHolder2.numberText = (TextView) inflate2.findViewById(2131296603);
        contactViewHolder2.callIcon = (ImageView) inflate2.findViewById(2131296462);
        contactViewHolder2.avatar = (ImageView) inflate2.findViewById(2131296852);
        contactViewHolder2.photo = (ImageView) inflate2.findViewById(2131297513);
        contactViewHolder2.cardView = (CardView) inflate2.findViewById(2131297253);
        contactViewHolder2.callArea = (LinearLayout) inflate2.findViewById(2131296927);
        return contactViewHolder2;
    }

    /**
     * Matching is a plain substring test on phoneNumber: with numbers 5551234 and 5559876, "123"
     * keeps only the first and "555" keeps both. An empty query leaves filteredContacts empty
     * rather than showing everything, so only the footer row remains, and it stays hidden because
     * filterText is empty.
     */
    public void filterContacts(String str) {
        this.filterText = str;
        this.filteredContacts.clear();
        if (!str.isEmpty()) {
            for (Contact contact : this.contacts) {
                if (contact.phoneNumber.contains(str)) {
                    this.filteredContacts.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ContactViewHolder2) {
            Contact contact = this.filteredContacts.get(i);
            ContactViewHolder2 contactViewHolder2 = (ContactViewHolder2) viewHolder;
            contactViewHolder2.nameText.setText(contact.firstName + " " + contact.middleName + " " + contact.lastName);
            contactViewHolder2.numberText.setText(contact.phoneNumber);
            // Without a photo the placeholder avatar shows; with one, a 100x100 load fills the
            // photo view.
            if (contact.photoUri == null) {
                contactViewHolder2.avatar.setVisibility(0);
                contactViewHolder2.avatar.setImageResource(2131165667);
                contactViewHolder2.photo.setVisibility(8);
            } else {
                contactViewHolder2.avatar.setVisibility(8);
                contactViewHolder2.photo.setVisibility(0);
                ((RequestBuilder) Glide.with(this.activity).load(contact.photoUri).override(100, 100)).into(contactViewHolder2.photo);
            }
            // With thumbnails on, a second, circle-cropped load targets the same photo view, so
            // Glide replaces the plain 100x100 request. With thumbnails off, the whole card
            // holding the picture is hidden.
            if (this.prefs.getBoolean2("show_contactthumbnails", true)) {
                if (contact.photoUri != null) {
                    Glide.with(this.activity).load(contact.photoUri).apply((RequestOptions) new RequestOptions().transform(new CircleCrop())).into(contactViewHolder2.photo);
                    contactViewHolder2.avatar.setVisibility(8);
                    CardView card = contactViewHolder2.cardView;
                    card.setBackground(null);
                } else {
                    contactViewHolder2.avatar.setVisibility(0);
                    contactViewHolder2.avatar.setImageResource(2131165667);
                    Activity activity2 = this.activity;
                    CardView card2 = contactViewHolder2.cardView;
                    card2.setBackground(activity2.getResources().getDrawable(2131165621));
                }
            } else {
                contactViewHolder2.cardView.setVisibility(8);
            }
            // New listeners are attached on every bind, so a recycled holder always calls the
            // contact now at this position.
            CallClickListener callClickListener = new CallClickListener(this, contact, 0);
            contactViewHolder2.callIcon.setOnClickListener(callClickListener);
            CallClickListener callClickListener2 = new CallClickListener(this, contact, 1);
            contactViewHolder2.callArea.setOnClickListener(callClickListener2);
            return;
        }
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The footer shows and becomes clickable only when a non-empty query found nothing;
            // for an empty query it stays hidden.
            if (!this.filterText.isEmpty()) {
                footerViewHolder.footerLayout.setVisibility(0);
                ClickDispatcher clickDispatcher = new ClickDispatcher(22, this);
                footerViewHolder.footerLayout.setOnClickListener(clickDispatcher);
                return;
            }
            footerViewHolder.footerLayout.setVisibility(8);
        }
    }
}
