/*
 * Holds references to one call-log row's views for RecyclerView binding.
 */
package app.calllog;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CallLogViewHolder extends RecyclerView.ViewHolder {

    public CardView photoFrame;

    public LinearLayout contentLayout;
    public ImageView defaultPhoto;
    public TextView nameView;
    public TextView numberView;
    public TextView durationView;
    public ImageView photoView;
    public ImageView callTypeIcon;
    public View separatorView;

    public ImageView menuIcon;

    public LinearLayout itemLayout;

    public ImageView callButton;

    public LinearLayout callLayout;

    public LinearLayout addContactButton;

    public LinearLayout contactLayout;

    public LinearLayout contactActionButton;

    /**
     * Only passes the view to the superclass, so every field stays null until the code that
     * creates the holder assigns it.
     */
    public CallLogViewHolder(View view) {
        super(view);

    }
}
