/*
 * Holder for the footer row; ContactListAdapter sets footerLayout after inflating and toggles its
 * visibility.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout footerLayout;

    public FooterViewHolder(View view) {
        super(view);
    }
}
