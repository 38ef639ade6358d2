/*
 * Lists groups, each held in a Contact object, in a RecyclerView. Each row shows the group's
 * rawName and position field, plus a check mark and grey background when selected. Selection is
 * read from Con_GroupsActivity.selectedGroups by comparing timestamps as text. allGroups keeps the
 * list passed in, while shownGroups is what gets bound; both start as the same reference.
 * getFilter hands this adapter to a SearchFilter. Taps and long presses go to the same listener
 * classes ContactAdapter uses, with mode 0.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;
import app.model2.TypedHolder;

import search.SearchFilter;

import java.util.ArrayList;

import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.R;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;

public final class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Group list passed to the constructor; shownGroups initially points at this same object.
     */
    public final ArrayList allGroups;
    public final Context context;
    /**
     * Rows actually bound; null counts as zero rows.
     */
    public ArrayList shownGroups;
    public String filterText;
    public String fontSizeKey;
    public final ContactActivityHolder listener;
    public final TypedHolder preferences;

    public GroupAdapter(ArrayList groups, Context context, ContactActivityHolder listener) {
        this.filterText = "";
        this.allGroups = groups;
        this.shownGroups = groups;
        this.context = context;
        this.listener = listener;
        // Preference reader consulted on each bind for the font size key.
        TypedHolder typedHolder = new TypedHolder(context, 27);
        this.preferences = typedHolder;
    }

    @Override // recycler.RecyclerViewAdapter
    public int getItemCount() {
        ArrayList arrayList = this.shownGroups;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // recycler.RecyclerViewAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactRowHolder contactRow = (ContactRowHolder) holder;
        Contact contact = (Contact) this.shownGroups.get(position);
        contactRow.titleView.setText(((Contact) this.shownGroups.get(position)).rawName);
        TypedHolder preferences = this.preferences;
        // The subtitle shows the group's own position field as text, not the row index.
        contactRow.subtitleView.setText(String.valueOf(((Contact) this.shownGroups.get(position)).position));
        ImageView addButton = Con_GroupsActivity.addButton;
        contactRow.imageView.setVisibility(View.GONE);
        contactRow.rowLayout.setBackground(null);
        // Only the title is resized, in sp (unit 2); for example "large" gives 18 sp, and an
        // unmatched key keeps the layout size.
        String fontSizekey = preferences.getFontSize();
        this.fontSizeKey = fontSizekey;
        if (fontSizekey.equals(this.context.getString(R.string.small))) {
            contactRow.titleView.setTextSize(2, 14.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.medium))) {
            contactRow.titleView.setTextSize(2, 16.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.large))) {
            contactRow.titleView.setTextSize(2, 18.0f);
        } else if (this.fontSizeKey.equals(this.context.getString(R.string.extra_large))) {
            contactRow.titleView.setTextSize(2, 20.0f);
        }
        contactRow.imageView.setVisibility(View.GONE);
        contactRow.rowLayout.setBackground(null);
        // Compares timestamps as strings against every entry of the activity's static selection
        // list; any match shows the check mark and grey background.
        int i12 = 0;
        while (true) {
            ArrayList arrayList2 = Con_GroupsActivity.selectedGroups;
            if (i12 < arrayList2.size()) {
                String valueOf = String.valueOf(contact.timestamp);
                StringBuilder sb = new StringBuilder();
                sb.append(((Contact) arrayList2.get(i12)).timestamp);
                if (valueOf.equals(String.valueOf(sb.toString()))) {
                    contactRow.imageView.setVisibility(View.VISIBLE);
                    contactRow.rowLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_grey_for_1));
                }
                i12++;
            } else {
                break;
            }
        }
        // Mode 0 tells the shared listener classes that this is the group list.
        contactRow.itemView.setOnClickListener(new ContactItemClickListener(this, contactRow, position, contact, 0));
        contactRow.itemView.setOnLongClickListener(new ContactItemLongClickListener(this, contact, position, 0));
        // selectionOverlay holds the yourDivider view, hidden under the last row only.
        if (position == getItemCount() - 1) {
            contactRow.selectionOverlay.setVisibility(View.GONE);
        } else {
            contactRow.selectionOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override // recycler.RecyclerViewAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_row2, parent, false);
        ContactRowHolder holder = new ContactRowHolder(v);
        holder.titleView = (TextView) v.findViewById(R.id.base_list_item_title);
        holder.subtitleView = (TextView) v.findViewById(R.id.base_list_item_subtitle);
        ImageView image = (ImageView) v.findViewById(2131296815);
        holder.imageView = (ImageView) v.findViewById(R.id.imgcheck);
        holder.rowLayout = (RelativeLayout) v.findViewById(R.id.rl_delete);
        // The divider field is given the card view, and selectionOverlay the divider view.
        holder.divider = v.findViewById(R.id.card);
        holder.selectionOverlay = v.findViewById(R.id.yourDivider);
        return holder;
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        // Each call builds a new SearchFilter over this adapter with mode 1.
        return new SearchFilter(this, 1);
    }
}
