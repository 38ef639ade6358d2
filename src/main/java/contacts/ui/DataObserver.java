/*
 * Puts a freshly loaded call log into CallLogFragment's list, adapter and recycler view, then
 * starts one photo load per entry. All of this state lives in CallLogFragment's static fields, so
 * each delivery overwrites the same list and adapter.
 */
package contacts.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calllog.CallLogAdapter;
import app.calllog.CallLogEntry;
import app.calllog.CallLogFragment;
import app.calllog.ContactPhotoLoader;

import java.util.ArrayList;

/**
 * Observer of loaded data; kind 1 puts the call log into CallLogFragment's list.
 */
public final class DataObserver implements Observer {
    public final int kind;
    public final Object target;

    public DataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            default:
                CallLogFragment fragment = (CallLogFragment) this.target;
                // A result that arrives after the fragment is detached is dropped here, since
                // requireContext below would throw.
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.setLoading(false);
                // A copy, because the adapter drops duplicates from the list it is given.
                CallLogFragment.items = new ArrayList((ArrayList) obj);
                // A new adapter and layout manager are set on the first delivery, or when the
                // recycler view holds some other adapter; otherwise the existing adapter is
                // updated in place.
                if (CallLogFragment.callLogAdapter == null || CallLogFragment.recyclerView.getAdapter() != CallLogFragment.callLogAdapter) {
                    CallLogFragment.callLogAdapter = new CallLogAdapter(fragment.requireContext(), CallLogFragment.items);
                    CallLogFragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                    CallLogFragment.recyclerView.setAdapter(CallLogFragment.callLogAdapter);
                } else {
                    CallLogFragment.callLogAdapter.updateList(CallLogFragment.items);
                }
                CallLogFragment.setEmptyState(CallLogFragment.items.isEmpty());
                // Each entry gets its own ContactPhotoLoader task with a one-element array, so a
                // log of 50 entries starts 50 tasks.
                for (Object entry : CallLogFragment.items) {
                    new ContactPhotoLoader(fragment).execute(new CallLogEntry[]{(CallLogEntry) entry});
                }
                return;
        }
    }
}
