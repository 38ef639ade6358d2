package app.adapter;

import U0.t0_2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the footer row that ContactListAdapter shows when no contact matches.
 */
public final class FooterViewHolder extends t0_2 {
    public LinearLayout footerLayout;

    public FooterViewHolder(View view) {
        super(view);
    }
}
