/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item aligned to the start (top)
 * of a vertical list, instead of at whichever edge is nearest.
 */
package mahi.phone.call.contactbook.ContactUtills;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWithSmoothScroller(int orientation) {
        // The context passed to the superclass is null and the layout is not reversed; the
        // orientation argument chooses vertical or horizontal.
        super(null, orientation, false);
    }

    /**
     * The target position goes onto the LinearSmoothScroller before startSmoothScroll receives it; it is not range-checked here.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Only the vertical snap preference is overridden, so horizontal lists keep
        // LinearSmoothScroller's default alignment.
        LinearSmoothScroller holder = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        holder.setTargetPosition(position);
        startSmoothScroll(holder);
    }
}
