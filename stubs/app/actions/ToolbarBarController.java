// Stand-in for AppCompat's ToolbarActionBar (package-private there): its decor toolbar and window callback.
package app.actions;

import android.view.Window;

public class ToolbarBarController {
    public Decor decorToolbar;
    public Window.Callback windowCallback;

    public static class Decor {
        public MenuShowing toolbar;
    }

    public interface MenuShowing {
        boolean isMenuShowing();
    }
}
