/*
 * Holds a row's name, number, duration and call-type icon views. The fields start null and are
 * assigned after construction.
 */
package app.calllog;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogViewHolder2 extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView numberView;
    public TextView durationView;
    public ImageView callTypeIcon;

    public CallLogViewHolder2(View view) {
        super(view);
    }
}
