package mahi.phone.call.contactbook.ContactUtills;

import U0.L_2;
import U0.P_2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWithSmoothScroller(int orientation) {
        super(orientation);
    }

    /**
     * The target position goes onto the P_2 before u0 receives it; it is not range-checked here.
     */
    @Override
    public final void t0(RecyclerView recyclerView, int position) {
        L_2 holder = new P_2(2, recyclerView.getContext(), this);
        holder.a = position;
        u0(holder);
    }
}
