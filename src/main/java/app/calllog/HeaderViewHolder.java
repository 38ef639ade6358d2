package app.calllog;

import recycler.ItemPosition;

import android.view.View;
import android.widget.TextView;

/**
 * Section header row; headerText stays null until assigned after construction.
 */
public final class HeaderViewHolder extends ItemPosition {

    public TextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
