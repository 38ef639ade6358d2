package app.ui;

import android.view.View;

import app.calls.ContactViewHolder;
import app.store.ContactStore;

/**
 * Option button of a list row (kind 2): hands the row's current position to its owner.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactViewHolder holder;
    public final int kind;
    public final ContactStore store;

    public ContactClickListener(ContactViewHolder holder, int kind, ContactStore store) {
        this.holder = holder;
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        this.store.onItemOption(this.holder.getAdapterPosition());
    }
}
