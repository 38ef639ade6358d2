/*
 * Handles the delete key on a main-screen view by resetting the search for whichever
 * bottom-navigation tab is checked. On the contacts tab it collapses the search view and refreshes
 * the shared contacts adapter. On the call-log tab it also clears the HistoryViewModel's results
 * and queues a reload on its executor. The delete key is consumed on every tab, and all other keys
 * are passed on.
 */
package app.contact.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.actions.DispatchTask;
import app.calllog.HistoryViewModel;
import app.calllog.HistoryViewModelFactory;
import contacts.ui.BottomContactsFragment;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.R;

public final class MainActivityKeyListener implements View.OnKeyListener {
    public final Con_MainActivity activity;

    public MainActivityKeyListener(Con_MainActivity con_MainActivity) {
        this.activity = con_MainActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 67 is KeyEvent.KEYCODE_DEL
        if (i != 67) {
            return false;
        }
        Con_MainActivity con_MainActivity = this.activity;
        Menu menu = con_MainActivity.bottomNavigationView.getMenu();
        // Titles are compared against localized string resources, so a checked tab whose title
        // matches neither resource is left alone.
        for (int i2 = 0; i2 < con_MainActivity.bottomNavigationView.getMenu().size(); i2++) {
            MenuItem item = menu.getItem(i2);
            if (item.isChecked()) {
                if (item.getTitle().equals(con_MainActivity.getResources().getString(R.string.title_contacts))) {
                    con_MainActivity.searchView.onActionViewCollapsed();
                    con_MainActivity.searchView.clearFocus();
                    BottomContactsFragment.contactsAdapter.notifyDataSetChanged();
                } else if (item.getTitle().equals(con_MainActivity.getResources().getString(R.string.bottom_nav_call_logs))) {
                    con_MainActivity.searchView.onActionViewCollapsed();
                    con_MainActivity.searchView.clearFocus();
                    // ViewModelProvider returns the existing activity-scoped instance when one
                    // exists, so the reset acts on that shared model rather than on a fresh copy.
                    HistoryViewModel historyViewModel = (HistoryViewModel) new ViewModelProvider(con_MainActivity, new HistoryViewModelFactory(con_MainActivity.getApplication())).get(HistoryViewModel.class);
                    historyViewModel.loaded = false;
                    // An empty list is posted first, so observers see the old entries cleared.
                    historyViewModel.results.postValue(new ArrayList<>());
                    Context applicationContext = historyViewModel.getApplication().getApplicationContext();
                    if (!historyViewModel.loaded) {
                        historyViewModel.executor.submit(new DispatchTask(historyViewModel, 26, applicationContext));
                    }
                }
            }
        }
        return true;
    }
}
