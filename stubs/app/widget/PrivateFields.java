// Stand-in for reads of library fields with no public getter: Toolbar's menu builder callback and
// SwipeDismissBehavior's swipe direction.
package app.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.lang.reflect.Field;

public final class PrivateFields {
    public static MenuBuilder.Callback menuCallback(Toolbar toolbar) {
        return (MenuBuilder.Callback) read(Toolbar.class, "mMenuBuilderCallback", toolbar);
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return (Integer) read(SwipeDismissBehavior.class, "swipeDirection", behavior);
    }

    private static Object read(Class type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
