package listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
 * Text watcher of a search field: once the text is cleared, the field gives up its focus and the
 * keyboard goes away (kind 3 the groups screen, kind 4 the main screen). The filtering itself runs
 * in the screen's query listener.
 */
public final class SearchClearedWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchClearedWatcher(int kind, Object target) {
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
        if (s.length() != 0) {
            return;
        }
        switch (kind) {
            case 3: {
                Con_GroupsActivity activity = (Con_GroupsActivity) target;
                activity.searchEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
                break;
            }
            default: {
                Con_MainActivity activity = (Con_MainActivity) target;
                activity.searchEditText.clearFocus();
                activity.hideKeyboard();
                break;
            }
        }
    }
}
