/*
 * Holder for ContactAdapter rows. The constructor only passes the root view up;
 * ContactAdapter.onCreateViewHolder then fills each public field from the inflated
 * contact_item_layout.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;
    public ImageView photo;
    public TextView nameView;
    public TextView phoneView;
    public LinearLayout container;
    public CardView card;
    public ImageView checkIcon;
    public View divider;

    public ContactViewHolder(View v) {
        super(v);
    }
}
