/*
 * Holds one contact row's three text views, which CallListAdapter looks up and assigns right after
 * construction. VIEW_TYPE is fixed at 0.
 */
package app.calls;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public TextView labelView,nameView,numberView;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }


}
