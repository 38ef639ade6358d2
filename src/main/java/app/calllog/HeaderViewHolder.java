/*
 * Holds the text view of a header row; the constructor leaves headerText null for its creator to
 * assign.
 */
package app.calllog;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
