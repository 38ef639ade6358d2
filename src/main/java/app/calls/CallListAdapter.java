/*
 * Adapts one list to RecyclerView rows in one of two modes, fixed by the constructor that built
 * it. Mode 0 shows ReminderItem entries in contact-style rows, sorted by title. Any other mode
 * shows CallLogItem entries, turning each duration into minutes and seconds and picking an icon
 * and date color from the call type. The raw items list is shared by all three adapter methods,
 * and each one casts it by mode. So mode must match what the list holds.
 */
package app.calls;

import app.calllog.CallLogItem;
import app.calllog.CallLogViewHolder2;
import app.store.ContactStore;
import app.ui.ContactClickListener;

import contactbook.ui.ReminderItem;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import android.view.ViewGroup;

public final class CallListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Raw list whose element type depends on mode: ReminderItem for mode 0, CallLogItem
         * otherwise; each method casts its elements accordingly.
         */
        public List items;
        /**
         * 0 selects reminder rows and any other value selects call log rows; it is set once by
         * whichever constructor runs.
         */
        public final int mode;
        /**
         * Held as Object and cast where used: to ContactStore when mode 0 rows are created, and to
         * Context when call log rows look up colors. Only the call log constructor assigns it.
         */
        public Object context;


        // Constructor for type 0 (name sorting)
        public CallListAdapter(List<ReminderItem> items) {
            this.items = items;
            mode = 0;
            // Sorts the caller's own list in place. With direction 1, NameComparator puts titles
            // in descending order, ignoring case, so every item needs a non-null title.
            Collections.sort(items, new NameComparator(1));
        }

        // Constructor for type 1
        public CallListAdapter(Context context, ArrayList<CallLogItem> callLogList) {
            this.context = context;
            this.items = callLogList;
            mode = 1;
        }

        @Override
        public int getItemCount() {
            // Both branches return the size of the same list; the cast in the default branch only
            // restates the element type.
            switch (mode) {
                case 0:
                    return items.size();
                default:
                    return ((ArrayList<CallLogItem>) items).size();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (mode) {
                case 0:
                    // The row is inflated with attachToRoot false because RecyclerView attaches
                    // the returned view itself.
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(2131493117, parent, false);
                    ContactStore activity = (ContactStore) this.context;
                    ContactViewHolder holder = new ContactViewHolder(view);
                    holder.nameView = view.findViewById(2131297092);
                    holder.numberView = view.findViewById(2131297088);
                    holder.labelView = view.findViewById(2131297091);
                    ImageView optionIcon = view.findViewById(2131296642);
                    // The listener is attached once, when the holder is created, and it receives
                    // the holder itself, so it serves whatever item the holder is bound to later.
                    optionIcon.setOnClickListener(new ContactClickListener((ContactViewHolder) holder, 2, activity));

                    return holder;

                default:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(2131493054, parent, false);
                    // The row's views are looked up once here and kept on the holder, so binding
                    // never searches the layout again.
                    CallLogViewHolder2 holder2 = new CallLogViewHolder2(view);
                    holder2.callTypeIcon = view.findViewById(2131296761);
                    holder2.nameView = view.findViewById(2131296760);
                    holder2.durationView = view.findViewById(2131296758);
                    holder2.numberView = view.findViewById(2131296759);
                    return holder2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (mode) {
                case 0:
                    ContactViewHolder contactHolder = (ContactViewHolder) holder;
                    // The reminder's title, date and time go to the name, label and number views
                    // respectively.
                    ReminderItem contactItem = (ReminderItem) items.get(position);
                    contactHolder.nameView.setText(contactItem.title);
                    contactHolder.labelView.setText(contactItem.date);
                    contactHolder.numberView.setText(contactItem.time);
                break;
                default:
                    CallLogViewHolder2 callLogHolder = (CallLogViewHolder2) holder;
                    CallLogItem callLogItem = ((ArrayList<CallLogItem>) items).get(position);
                    // The view kept as nameView shows the call type string, not a name.
                    callLogHolder.nameView.setText(callLogItem.type);
                    // The duration is split on colons into H:M:S, M:S or S parts. A part that is
                    // not an integer makes parseInt throw NumberFormatException. More than three
                    // parts leave all three values at zero.
                    String[] durationParts = callLogItem.duration.split(":");
                    int hours = 0, minutes = 0, seconds = 0;
                    if (durationParts.length == 3) { // Includes hours
                        hours = Integer.parseInt(durationParts[0]);
                        minutes = Integer.parseInt(durationParts[1]);
                        seconds = Integer.parseInt(durationParts[2]);
                    } else if (durationParts.length == 2) { // Only minutes and seconds
                        minutes = Integer.parseInt(durationParts[0]);
                        seconds = Integer.parseInt(durationParts[1]);
                    } else if (durationParts.length == 1) { // Only seconds
                        seconds = Integer.parseInt(durationParts[0]);
                    }
                    // Convert everything to total seconds
                    int totalSeconds = hours * 3600 + minutes * 60 + seconds;
                    String formattedDuration;
                    // Hours are folded into minutes rather than shown on their own. For example,
                    // "1:02:05" gives 3600 + 120 + 5 = 3725 seconds, shown as "62 min 5 sec",
                    // while "45" stays "45 sec".
                    if (totalSeconds >= 60) {
                        formattedDuration = String.format(Locale.getDefault(), "%d min %d sec", totalSeconds / 60, totalSeconds % 60);
                    } else {
                        formattedDuration = String.format(Locale.getDefault(), "%d sec", totalSeconds);
                    }
                    callLogHolder.numberView.setText(formattedDuration);
                    callLogHolder.numberView.setVisibility(View.VISIBLE);
                    // durationView holds the call date, and the switch below sets its text color.
                    callLogHolder.durationView.setText(callLogItem.date);
                    String callType = callLogItem.type;
                    // Each listed type sets an icon and a date color. A type string outside these
                    // five cases leaves both as this holder last had them, and a null type throws
                    // NullPointerException.
                    switch (callType) {
                        case "Incoming":
                            callLogHolder.callTypeIcon.setImageResource(2131165428);
                            callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034561));
                            break;
                        case "Missed":
                            callLogHolder.callTypeIcon.setImageResource(2131165453);
                            callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034982));
                            break;
                        case "Outgoing":
                            callLogHolder.callTypeIcon.setImageResource(2131165464);
                            callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034552));
                            break;
                        // Rejected calls have their own icon but reuse the outgoing color
                        // resource.
                        case "Rejected":
                            callLogHolder.callTypeIcon.setImageResource(2131165473);
                            callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034552));
                            break;
                        // Because callType is "Unknown" here, the nested switch reaches its
                        // default branch, which gives the incoming icon and color.
                        case "Unknown":
                            switch (callType) {
                                case "Incoming":
                                    callLogHolder.callTypeIcon.setImageResource(2131165428);
                                    callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034561));
                                    break;
                                case "Outgoing":
                                    callLogHolder.callTypeIcon.setImageResource(2131165464);
                                    callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034552));
                                    break;
                                case "Rejected":
                                    callLogHolder.callTypeIcon.setImageResource(2131165473);
                                    callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034552));
                                    break;
                                default:
                                    // Set a default icon and color if the call type doesn't match any cases
                                    callLogHolder.callTypeIcon.setImageResource(2131165428);
                                    callLogHolder.durationView.setTextColor(((Context) context).getResources().getColor(2131034561));
                                    break;
                            }
                            break;
                    }
            }
        }
    }
