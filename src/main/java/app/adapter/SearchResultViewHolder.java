/*
 * Holder for one search result row. SearchContactAdapter fills these fields after inflating, and
 * binding uses rowLayout and selectedIcon to show selection and cardView to hold the thumbnail.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public CardView cardView;
    public View divider;
    public TextView nameText;
    public TextView numberText;
    public ImageView photo;
    public LinearLayout rowLayout;
    public ImageView selectedIcon;

    public SearchResultViewHolder(View view) {
        super(view);
    }
}
