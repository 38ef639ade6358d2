/*
 * Routes clicks on main-screen controls by kind. Kind 0 pops up the main menu anchored to the
 * clicked view, 1 finishes this activity and those below it in the task, 2 clears the search text
 * and hides the keyboard, and any other value expands the search view.
 */
package app.contact.dialog;

import android.view.View;
import android.widget.PopupMenu;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.R;

public final class MainActivityMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Con_MainActivity activity;

    public MainActivityMenuClickListener(Con_MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Con_MainActivity con_MainActivity = this.activity;
        switch (i) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(con_MainActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                // Menu item clicks go to ContactMenuClickListener with kind 2 and this listener as
                // its owner.
                popupMenu.setOnMenuItemClickListener(new ContactMenuClickListener(2, this));
                popupMenu.show();
                return;
            case 1:
                con_MainActivity.finishAffinity();
                return;
            case 2:
                con_MainActivity.searchEditText.setText("");
                if (con_MainActivity.getCurrentFocus() != null) {
                    con_MainActivity.searchEditText.setText("");
                }
                con_MainActivity.hideKeyboard();
                return;
            default:
                // setIconified(false) opens the search field as if its icon had been tapped.
                con_MainActivity.searchView.setIconified(false);
                return;
        }
    }
}
