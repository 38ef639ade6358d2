/*
 * Adapts a list of call-log entries for a RecyclerView and puts date-section headers between the
 * rows. The constructor and updateList run the same three passes in order. First, removeDuplicates
 * drops repeated names or numbers from the given list in place. Next, assignSectionLabels labels
 * each entry Today, Yesterday or a formatted date. Last, addSectionHeaders builds a new list with
 * a header before each label change and stores it in entries. Header rows are plain CallLogEntry
 * objects with a null phoneNumber, which getItemViewType maps to view type 0.
 */
package app.calllog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.TypedHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import diff.CallLogDiffCallback;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import mahi.phone.call.contactbook.R;

public final class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Settings store read on every bind, for thumbnail visibility and font size.
     */
    public final TypedHolder prefs;
    /**
     * Holds the last font-size value read in onBindViewHolder, which is the only method that
     * writes and reads it.
     */
    public String textSizeSetting;
    public final Context context;
    /**
     * Starts as the caller's list but is replaced by the header-augmented list as soon as
     * addSectionHeaders runs, so adapter positions count header rows too.
     */
    public ArrayList entries;

    public CallLogAdapter(Context context, ArrayList entryList) {
        this.context = context;
        this.entries = entryList;
        TypedHolder typedHolder = new TypedHolder(context, 27);
        this.prefs = typedHolder;
        // Order matters: labels must exist before addSectionHeaders compares them, and duplicates
        // go first so no header is made for a run of dropped entries. removeDuplicates edits the
        // caller's list itself.
        removeDuplicates(entryList);
        assignSectionLabels(entryList);
        addSectionHeaders(entryList);
    }

    // Drops every entry whose name or number already appeared earlier in the list.
    public static void removeDuplicates(ArrayList list) {
        HashSet seenNames = new HashSet();
        HashSet seenNumbers = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CallLogEntry callLogEntry = (CallLogEntry) it.next();
            String name = callLogEntry.contactName;
            String number = callLogEntry.phoneNumber;

            // An entry is kept only when neither its non-empty name nor its non-empty number is in
            // the seen sets; null or empty values never match. Only kept entries add to the sets,
            // so with A/1, B/1, B/2 the second is dropped for number 1. The third is kept, because
            // B was never recorded.
            boolean isDuplicate = true;
            boolean numberSeen = (number == null || number.isEmpty() || !seenNumbers.contains(number)) ? false : true;

            if (!((name != null && !name.isEmpty() && seenNames.contains(name)) || numberSeen)) {
                isDuplicate = false;
            }
            if (isDuplicate) {
                it.remove();
            } else {
                if (name != null && !name.isEmpty()) {
                    seenNames.add(name);
                }
                if (number != null && !number.isEmpty()) {
                    seenNumbers.add(number);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.entries == null ? 0 : this.entries.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Any entry with a null phoneNumber, header or not, is drawn as a header that shows only
        // its sectionLabel.
        return ((CallLogEntry) this.entries.get(i)).phoneNumber == null ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            String label = ((CallLogEntry) this.entries.get(position)).sectionLabel;
            headerHolder.headerText.setText(label);
            return;
        }
        CallLogViewHolder viewHolder = (CallLogViewHolder) holder;
        CallLogEntry entry = (CallLogEntry) this.entries.get(position);
        String name = entry.contactName;
        viewHolder.nameView.setText(name);
        viewHolder.numberView.setText(entry.phoneNumber);
        viewHolder.durationView.setText(entry.callDuration);
        // The icon and tint are cleared first because a recycled row keeps the previous entry's
        // values, and the callType switch sets nothing for unmatched types.
        viewHolder.callTypeIcon.setImageResource(0);
        viewHolder.callTypeIcon.setImageTintList(null);
        Uri photoUri = entry.photoUri;
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        Context ctx = this.context;
        ImageView imageView = viewHolder.photoView;
        View view = viewHolder.photoFrame;
        ImageView defaultPhotoView = viewHolder.defaultPhoto;
        if (photoUri == null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            defaultPhotoView.setVisibility(0);
            defaultPhotoView.setImageResource(R.drawable.default_profile);
            view.setBackground(ctx.getResources().getDrawable(R.drawable.backgroundtest9));
            imageView.setVisibility(8);
        } else {
            defaultPhotoView.setVisibility(8);
            imageView.setVisibility(0);
            ((RequestBuilder) ((RequestBuilder) Glide.with(ctx).load(entry.photoUri).diskCacheStrategy(cacheStrategy)).override(100, 100)).into(imageView);
        }
        // With thumbnails on, a second Glide load with a circle crop goes into the same ImageView
        // and replaces the 100x100 load above. With thumbnails off, the whole photo frame is
        // hidden.
        if (this.prefs.getBoolean2("show_contactthumbnails", true)) {
            Drawable background;
            if (entry.photoUri != null) {
                RequestOptions options = (RequestOptions) new RequestOptions().transform(new CircleCrop());
                ((RequestBuilder) Glide.with(ctx).load(entry.photoUri).diskCacheStrategy(cacheStrategy)).apply(options).into(imageView);
                defaultPhotoView.setVisibility(8);
                background = null;
            } else {
                defaultPhotoView.setVisibility(0);
                defaultPhotoView.setImageResource(R.drawable.default_profile);
                background = ctx.getResources().getDrawable(R.drawable.backgroundtest9);
            }
            view.setBackground(background);
        } else {
            view.setVisibility(8);
        }

        String string = this.prefs.getFontSize();
        this.textSizeSetting = string;

        // Sizes are in sp (unit 2 is TypedValue.COMPLEX_UNIT_SP), given for name, number and
        // duration. Small is 14/14/12, medium 16/16/12, large 18/18/14 and extra large 20/20/16. A
        // value matching none of the four strings leaves the sizes from the layout or the previous
        // bind.
        if (string.equals(this.context.getString(R.string.small))) {
            viewHolder.nameView.setTextSize(2, 14.0f);
            viewHolder.numberView.setTextSize(2, 14.0f);
            viewHolder.durationView.setTextSize(2, 12.0f);

        } else if (!this.textSizeSetting.equals(this.context.getString(R.string.medium))) {

            if (this.textSizeSetting.equals(this.context.getString(R.string.large))) {
                viewHolder.nameView.setTextSize(2, 18.0f);
                viewHolder.numberView.setTextSize(2, 18.0f);
                viewHolder.durationView.setTextSize(2, 14.0f);

            } else if (this.textSizeSetting.equals(this.context.getString(R.string.extra_large))) {
                viewHolder.nameView.setTextSize(2, 20.0f);
                viewHolder.numberView.setTextSize(2, 20.0f);
                viewHolder.durationView.setTextSize(2, 16.0f);
            }
        } else {
            viewHolder.nameView.setTextSize(2, 16.0f);
            viewHolder.numberView.setTextSize(2, 16.0f);
            viewHolder.durationView.setTextSize(2, 12.0f);
        }

        String callType = entry.callType;
        // A null callType throws NullPointerException here. Any type other than the four cases
        // leaves the icon empty and the duration colour as it was.
        switch (callType) {
            case "Incoming":
                viewHolder.callTypeIcon.setImageResource(R.drawable.incomming);
                viewHolder.durationView.setTextColor(ContextCompat.getColor(this.context, R.color.login2));
                break;
            case "Outgoing":
                viewHolder.callTypeIcon.setImageResource(R.drawable.up);
                viewHolder.durationView.setTextColor(ContextCompat.getColor(this.context, R.color.color_green));
                break;
            case "Missed":
                viewHolder.callTypeIcon.setImageResource(R.drawable.miss_call);
                viewHolder.durationView.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                break;
            case "Unknown":
                viewHolder.callTypeIcon.setImageResource(R.drawable.incomming);
                viewHolder.callTypeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_green)));
                viewHolder.durationView.setTextColor(ContextCompat.getColor(this.context, R.color.color_green));
                break;
        }

        View contactLayout = viewHolder.contactLayout;
        View callLayout = viewHolder.callLayout;
        String contactName = entry.contactName;
        // Rows without a contact name show the number and contactLayout; named rows show the name
        // and callLayout instead.
        if (contactName == null || contactName.isEmpty()) {
            contactLayout.setVisibility(0);
            callLayout.setVisibility(8);
            viewHolder.nameView.setVisibility(8);
            viewHolder.numberView.setVisibility(0);
        } else {
            viewHolder.nameView.setText(contactName);
            contactLayout.setVisibility(8);
            callLayout.setVisibility(0);
            viewHolder.nameView.setVisibility(0);
            viewHolder.numberView.setVisibility(8);
        }
        // New listeners are made on every bind, so each one captures the entry this recycled row
        // currently shows. The integer selects the action inside those listener classes.
        viewHolder.callButton.setOnClickListener(new CallActionClickListener(this, entry, 0));
        viewHolder.addContactButton.setOnClickListener(new CallActionClickListener(this, entry, 1));
        contactLayout.setOnClickListener(new ContactActionClickListener(this, entry, viewHolder, 0));
        viewHolder.contactActionButton.setOnClickListener(new ContactActionClickListener(this, entry, viewHolder, 1));
        callLayout.setOnClickListener(new CallActionClickListener(this, entry, 2));
        return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 inflates the header layout. Every other type inflates the call-log row and
        // stores its child views in the holder, so binding does no view lookups.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_header, viewGroup, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
            headerViewHolder.headerText = (TextView) headerView.findViewById(R.id.section_title);
            return headerViewHolder;
        }
        View entryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_calllog_entry, viewGroup, false);
        CallLogViewHolder callLogViewHolder = new CallLogViewHolder(entryView);
        callLogViewHolder.nameView = (TextView) entryView.findViewById(R.id.contactNameTextView);
        callLogViewHolder.numberView = (TextView) entryView.findViewById(R.id.phone_number);
        callLogViewHolder.durationView = (TextView) entryView.findViewById(R.id.call_duration);
        callLogViewHolder.callTypeIcon = (ImageView) entryView.findViewById(R.id.call_type_icon);
        callLogViewHolder.callButton = (ImageView) entryView.findViewById(R.id.call);
        callLogViewHolder.defaultPhoto = (ImageView) entryView.findViewById(R.id.img_default);
        callLogViewHolder.photoView = (ImageView) entryView.findViewById(R.id.photo);
        callLogViewHolder.photoFrame = (CardView) entryView.findViewById(R.id.ph_layout);
        callLogViewHolder.itemLayout = (LinearLayout) entryView.findViewById(R.id.linear_layout);
        callLogViewHolder.contentLayout = (LinearLayout) entryView.findViewById(R.id.content_layout);
        callLogViewHolder.separatorView = entryView.findViewById(R.id.separator_line);
        callLogViewHolder.addContactButton = (LinearLayout) entryView.findViewById(R.id.linearLayout_add);
        callLogViewHolder.callLayout = (LinearLayout) entryView.findViewById(R.id.linearLayout_all);
        callLogViewHolder.contactLayout = (LinearLayout) entryView.findViewById(R.id.linearLayout_addbook);
        callLogViewHolder.contactActionButton = (LinearLayout) entryView.findViewById(R.id.contact_card_button);
        return callLogViewHolder;
    }

    // Inserts a header entry before each run of entries sharing a section label.
    public final void addSectionHeaders(ArrayList list) {
        ArrayList withHeaders = new ArrayList();
        String label = "";
        // Entries with the same label must already be next to each other, because a header is
        // added whenever the label differs from the previous one. A label that comes back after a
        // different one gets a second header. A null sectionLabel throws here.
        for (CallLogEntry entry : (ArrayList<CallLogEntry>) list) {

            if (!entry.sectionLabel.equals(label)) {

                // Built with the empty constructor, so phoneNumber stays null and getItemViewType
                // renders it as a header.
                CallLogEntry header = new CallLogEntry();

                header.sectionLabel = entry.sectionLabel;
                withHeaders.add(header);
                label = entry.sectionLabel;
            }
            withHeaders.add(entry);
        }
        // The original entry objects are reused in the new list, so refreshItem can still find
        // them by reference.
        this.entries = withHeaders;
    }

    public final void assignSectionLabels(ArrayList list) {

        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this is the
        // midnight that starts today. Adding -1 to field 6, DAY_OF_YEAR, then gives the midnight
        // that starts yesterday.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        Date startOfToday = instance.getTime();
        instance.add(6, -1);
        Date startOfYesterday = instance.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy");
        Iterator it = ((ArrayList<CallLogEntry>) list).iterator();

        while (it.hasNext()) {
            CallLogEntry entry = (CallLogEntry) it.next();
            Date date = entry.callDate;

            // after is strict: a call at exactly today's midnight is labelled Yesterday, and one
            // at exactly yesterday's midnight gets the MMMM d, yyyy text. Future dates count as
            // Today, and a null callDate throws.
            entry.sectionLabel = date.after(startOfToday) ? this.context.getString(R.string.section_today) : date.after(startOfYesterday) ? this.context.getString(R.string.section_yesterday) : simpleDateFormat.format(date);
        }
    }

    public final void updateList(ArrayList list) {
        // The diff is computed against the current header-augmented list, then entries is cleared
        // and refilled in place with the raw list before updates are dispatched. The three passes
        // after that build a new header list and replace entries. notifyDataSetChanged then
        // redraws every row from it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CallLogDiffCallback(this.entries, list));
        this.entries.clear();
        this.entries.addAll(list);
        diffResult.dispatchUpdatesTo(this);
        removeDuplicates(list);
        assignSectionLabels(list);
        addSectionHeaders(list);
        notifyDataSetChanged();
    }

    public final void refreshItem(CallLogEntry entry) {
        // CallLogEntry does not override equals, so this finds the exact object, and the index
        // counts header rows as RecyclerView expects. Entries dropped as duplicates are not found,
        // and nothing is notified for them.
        int indexOf = this.entries.indexOf(entry);
        if (indexOf != -1) {
            notifyItemChanged(indexOf);
        }
    }
}
