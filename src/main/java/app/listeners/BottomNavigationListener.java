package app.listeners;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
 * Bottom navigation of the main screen: the tapped item's position in the menu is the page the
 * view pager shows (0 contacts, 1 call log, 2 dialer).
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Con_MainActivity activity;

    public BottomNavigationListener(Con_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = activity.bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                activity.viewPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }
}
