package app.menu;

import android.view.Menu;

/** Stand-in for a UI library's menu interface (android.view.Menu). */
public interface MenuContract extends Menu {
}
