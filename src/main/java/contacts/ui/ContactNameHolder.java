package contacts.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchTask;

/**
 * Swipe callback of the contact lists: type 0 is BottomContactsFragment's list, any other type
 * ContactsFragment's starred list. A swipe is handed to DispatchTask kind 6 with its direction.
 */
public final class ContactNameHolder extends ItemTouchHelper.SimpleCallback {
    public final Fragment fragment;
    public final int type;

    public ContactNameHolder(Fragment fragment, int swipeDirs, int type) {
        super(0, swipeDirs);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        new DispatchTask(this, viewHolder, direction, 6).run();
    }
}
