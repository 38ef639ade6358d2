/*
 * Passes the dialer's number text to its adapter after every edit, so the contacts whose number
 * contains it follow what is typed, and a cleared field is passed on too.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import contacts.ui.DialerFragment;

/**
 * Watches the dialer's number (kind 5): each change lists the contacts whose number contains it.
 */
public final class NumberTextWatcher implements TextWatcher {
    public final int kind;
    public final DialerFragment fragment;

    public NumberTextWatcher(int kind, DialerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The whole current text is passed on, not only the part that changed.
        this.fragment.adapter.filterContacts(s.toString());
    }
}
