/*
 * Shows each Contact in a list as a checkbox row, labelled with its rawName and checked from its
 * selected flag. onCreateViewHolder inflates a row and stores its checkbox on a CheckBoxHolder.
 * onBindViewHolder fills that checkbox for one position and attaches a PositionClickListener
 * carrying this adapter and that position. The adapter keeps the caller's list reference, so
 * changes the caller makes to the list show on the next bind.
 */
package app.adapter;

import app.click.PositionClickListener;
import app.contact.ContactActionListener;
import app.model.Contact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class CheckableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final ContactActionListener listener;

    public CheckableAdapter(ArrayList arrayList, ContactActionListener contactActionListener) {
        new ArrayList();
        this.items = arrayList;
        this.listener = contactActionListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as zero rows, so no bind is attempted for it.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemPosition, int i) {
        CheckBoxHolder checkBoxHolder = (CheckBoxHolder) itemPosition;
        ArrayList arrayList = this.items;
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        CheckBox checkBox = checkBoxHolder.checkBox;
        checkBox.setText(((Contact) arrayList.get(i)).rawName);
        boolean checked = ((Contact) arrayList.get(i)).selected;
        CheckBox checkBox2 = checkBoxHolder.checkBox;
        checkBox2.setChecked(checked);
        // Each bind replaces the previous listener, so a recycled checkbox always reports the
        // position it is currently bound to.
        checkBox2.setOnClickListener(new PositionClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131493128, recyclerView, false);
        CheckBoxHolder checkBoxHolder = new CheckBoxHolder(inflate);
        checkBoxHolder.checkBox = (CheckBox) inflate.findViewById(2131296554);
        return checkBoxHolder;
    }
}
