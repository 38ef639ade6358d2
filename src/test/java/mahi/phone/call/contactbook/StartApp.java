/*
 * Launches the app the way a device would and walks through the screens it opens without any
 * input. It installs two providers, then resolves the launcher intent. It builds each screen's
 * activity in turn, runs its pending main-thread work, and reads the intent it started to reach
 * the next screen. After the loop, the last activity's whole window is rendered into a bitmap.
 */
package mahi.phone.call.contactbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.CallLogProvider;
import host.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric from the manifest's launcher activity, with the real
 * ContactApplication and the provider stand-ins, follows the screens that open by themselves,
 * prints each screen's activity and visible text, and writes a PNG of the last screen to
 * target/start.png. Run: mvn -B test -Dtest=StartApp (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The providers are registered before any activity exists, so contact and call-log queries
        // made during the first onCreate already reach the host classes.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity. In
        // that case the loop never runs, last stays null and no picture is written.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity last = null;
        // The cap of 8 stops screens that keep starting one another from looping forever.
        for (int screen = 0; screen < 8 && intent != null; screen++) {
            // An intent with no explicit component, such as an implicit action like opening a
            // link, cannot be built as an activity here, so the walk ends.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                System.out.println("leaves the app: " + intent);
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup() takes the activity through create, start, resume and visible, so its decor
            // view is attached before text is read from it.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Robolectric's paused main looper only runs delayed posts when its clock moves, so
            // the clock is advanced 5 seconds. Timers such as a delayed jump to the next screen
            // then fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("screen: " + cls.getName());
            StringBuilder text = new StringBuilder();
            collectText(activity.getWindow().getDecorView(), text);
            System.out.println("  text: " + text.toString().trim());
            last = activity;
            // This pops the next intent the activity started, or gives null, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (last != null) {
            View root = last.getWindow().getDecorView();
            // A view that was never laid out reports 0, and createBitmap rejects a zero size, so
            // 320x470 is used instead.
            int w = root.getWidth() > 0 ? root.getWidth() : 320, h = root.getHeight() > 0 ? root.getHeight() : 470;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Drawing gives real pixels only because the class runs with NATIVE graphics mode.
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target must already exist there or
            // FileOutputStream throws.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the last screen: " + png.getAbsolutePath());
        }
    }

    /**
     * Walks the tree depth-first, parents before children. A view that is not VISIBLE is skipped
     * along with its whole subtree. Each non-empty text is prefixed with " | ", so TextViews "Hi"
     * and "Ok" give " | Hi | Ok", printed as "| Hi | Ok" after trim.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts extend TextView, so their text is collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
