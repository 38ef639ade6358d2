package l;

import android.text.Editable;
import android.text.TextWatcher;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
 * Text watcher of the main screen's search field (kind 4): once the text is cleared, the field
 * gives up its focus and the keyboard goes away. The filtering itself runs in the query listener.
 */
public final class W0_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public W0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Con_MainActivity activity = (Con_MainActivity) target;
        if (s.length() == 0) {
            activity.searchEditText.clearFocus();
            activity.hideKeyboard();
        }
    }
}
