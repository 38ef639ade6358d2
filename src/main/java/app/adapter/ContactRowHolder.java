/*
 * Caches a group row's views; the tap listener toggles imageView visibility and the rowLayout
 * background to show selection.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ContactRowHolder extends RecyclerView.ViewHolder {
    public View divider;
    public ImageView imageView;
    public RelativeLayout rowLayout;
    public View selectionOverlay;
    public TextView subtitleView;
    public TextView titleView;

    public ContactRowHolder(View view) {
        super(view);
    }
}
