/*
 * Keeps the main screen's toolbar, search view and bottom navigation in step with the ViewPager.
 * Whenever the scroll state changes, every kind clears selection modes and collapses and unfocuses
 * the search view. On page selection, kind 0 stores the page and rebuilds the options menu, and
 * kind 1 checks the matching bottom-navigation item. Any other kind reconfigures the toolbar items
 * for pages 0 to 2 and moves the pager to that page. Scroll offsets are ignored.
 */
package app.contact.dialog;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.calllog.CallLogFragment;
import contacts.ui.BottomContactsFragment;
import contacts.ui.DialerFragment;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.R;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Con_MainActivity activity;

    public MainPageChangeListener(Con_MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // All three branches run the same steps, so kind has no effect here. This fires on each
        // state change (dragging, settling, idle), not once per swipe.
        int i2 = this.kind;
        Con_MainActivity con_MainActivity = this.activity;
        switch (i2) {
            case 0:
                Con_MainActivity.clearSelectionModes(con_MainActivity);
                con_MainActivity.searchView.onActionViewCollapsed();
                con_MainActivity.searchView.clearFocus();
                return;
            case 1:
                Con_MainActivity.clearSelectionModes(con_MainActivity);
                con_MainActivity.searchView.onActionViewCollapsed();
                con_MainActivity.searchView.clearFocus();
                return;
            default:
                Con_MainActivity.clearSelectionModes(con_MainActivity);
                con_MainActivity.searchView.onActionViewCollapsed();
                con_MainActivity.searchView.clearFocus();
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.kind;
        Con_MainActivity con_MainActivity = this.activity;
        switch (i2) {
            case 0:
                try {
                    con_MainActivity.currentPage = i;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // invalidateOptionsMenu makes the activity rebuild its options menu after
                // currentPage changes.
                con_MainActivity.invalidateOptionsMenu();
                return;
            case 1:
                // The page index i is used directly as the menu position, so an index at or past
                // the menu size throws from getItem.
                con_MainActivity.bottomNavigationView.getMenu().getItem(i).setChecked(true);
                return;
            default:
                // Judging by the titles and fragments chosen below, page 0 is contacts, 1 the call
                // log and 2 quick access. Any other index changes nothing beyond clearing
                // selection modes.
                Con_MainActivity.clearSelectionModes(con_MainActivity);
                Fragment fragment = null;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            // Quick access hides the search view, all three menu items and the
                            // action image. Each MenuItem field is null-checked because it can be
                            // unset.
                            con_MainActivity.searchView.setVisibility(8);
                            MenuItem menuItem = con_MainActivity.addContactItem;
                            if (menuItem != null) {
                                menuItem.setVisible(false);
                            }
                            MenuItem menuItem2 = con_MainActivity.settingsItem;
                            if (menuItem2 != null) {
                                menuItem2.setVisible(false);
                            }
                            MenuItem menuItem3 = con_MainActivity.expandItem;
                            if (menuItem3 != null) {
                                menuItem3.setVisible(false);
                            }
                            con_MainActivity.actionImage.setVisibility(8);
                            con_MainActivity.toolbar.setTitle(con_MainActivity.getString(R.string.bottom_nav_action_quick_access));
                            fragment = new DialerFragment();
                        }
                    } else {
                        // The call log shows search and settings but not add-contact, and it shows
                        // the action image. The toolbar title is left as it was.
                        con_MainActivity.searchView.setVisibility(0);
                        MenuItem menuItem4 = con_MainActivity.addContactItem;
                        if (menuItem4 != null) {
                            menuItem4.setVisible(false);
                        }
                        MenuItem menuItem5 = con_MainActivity.settingsItem;
                        if (menuItem5 != null) {
                            menuItem5.setVisible(true);
                        }
                        MenuItem menuItem6 = con_MainActivity.expandItem;
                        if (menuItem6 != null) {
                            menuItem6.setVisible(false);
                        }
                        con_MainActivity.actionImage.setVisibility(0);
                        con_MainActivity.searchEditText.setHint(con_MainActivity.getString(R.string.person_name));
                        con_MainActivity.searchEditText.clearFocus();
                        fragment = new CallLogFragment();
                    }
                } else {
                    // Contacts shows add-contact and settings, hides the action image and expand
                    // item, resets the title and hides the keyboard.
                    con_MainActivity.searchView.setVisibility(0);
                    MenuItem menuItem7 = con_MainActivity.addContactItem;
                    if (menuItem7 != null) {
                        menuItem7.setVisible(true);
                    }
                    MenuItem menuItem8 = con_MainActivity.settingsItem;
                    if (menuItem8 != null) {
                        menuItem8.setVisible(true);
                    }
                    MenuItem menuItem9 = con_MainActivity.expandItem;
                    if (menuItem9 != null) {
                        menuItem9.setVisible(false);
                    }
                    con_MainActivity.actionImage.setVisibility(8);
                    con_MainActivity.toolbar.setTitle(con_MainActivity.getString(R.string.title_contacts));
                    con_MainActivity.hideKeyboard();
                    con_MainActivity.searchEditText.clearFocus();
                    con_MainActivity.searchEditText.setHint(con_MainActivity.getString(R.string.person_name));
                    fragment = new BottomContactsFragment();
                }
                // fragment is set only for pages 0 to 2, so setCurrentItem runs only for those
                // indexes.
                if (fragment != null) {
                    con_MainActivity.viewPager.setCurrentItem(i);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }
}
