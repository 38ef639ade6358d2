// Stand-in for AndroidX core's ActivityRecreator reflection handles (internal there). On this
// platform no hidden ActivityThread member is looked up, so every handle is null and a recreate is
// always a plain Activity.recreate().
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityReflection {
    public static final Class<?> activityThreadClass = null;
    public static final Method relaunchMethod = null;
    public static final Method tokenMethod = null;
    public static final Field clientField = null;
    public static final Field tokenField = null;
    public static final Field mainThreadField = null;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ActivityReflection() {
    }
}
