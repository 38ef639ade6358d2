package app.calllog;

import recycler.ItemPosition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds one call log row's views. The constructor binds none, so every field stays null until its
 * creator assigns it.
 */
public final class CallLogViewHolder extends ItemPosition {

    public CardView card;

    public LinearLayout actionsLayout;
    public ImageView actionIcon;
    public TextView nameText;
    public TextView numberText;
    public TextView timeText;
    public ImageView photoView;
    public ImageView callTypeIcon;
    public View actionDivider;

    public ImageView menuIcon;

    public LinearLayout itemLayout;

    public LinearLayout callButton;

    public LinearLayout videoButton;

    public LinearLayout messageButton;

    public CallLogViewHolder(View view) {
        super(view);

    }
}
