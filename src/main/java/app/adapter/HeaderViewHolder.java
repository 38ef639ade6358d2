package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ItemPosition;

/**
 * Holder for a title-only row. titleView is assigned after construction.
 */
public final class HeaderViewHolder extends ItemPosition {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
