// Stand-in for the item-click wiring NavigationBarMenuView keeps private: its menu (B) and the
// presenter (A) the menu reports the clicked item to.
package d4;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class e_2 {
    public MenuPresenter A;
    public MenuBuilder B;
}
