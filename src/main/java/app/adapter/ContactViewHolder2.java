/*
 * Holder for one contact row in the number-filtered list; ContactListAdapter fills these view
 * fields right after inflating and reads them on every bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ContactViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout callArea;
    public CardView cardView;
    public ImageView avatar;
    public ImageView callIcon;
    public TextView nameText;
    public TextView numberText;
    public ImageView photo;

    public ContactViewHolder2(View view) {
        super(view);
    }
}
