/*
 * Holder for SelectableAdapter rows. The constructor only stores the root view, and
 * SelectableAdapter.onCreateViewHolder assigns each field from item_layout, including the check
 * box whose listener is swapped on every bind.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public ImageView photo;
    public TextView nameView;
    public CheckBox checkBox;
    public LinearLayout container;
    public CardView card;
    public View divider;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }
}
