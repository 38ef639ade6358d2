// Stand-in for a UI library's menu interface (android.view.Menu).
package app.menu;

import android.view.Menu;

public interface MenuContract extends Menu {
}
