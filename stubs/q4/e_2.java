// Stand-in for Play Core's AppUpdateManager on a phone without the Play Store: the update check
// (a()) always reports that no update is available; b() starts the flow an update info allows.
package q4;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 {
    public final Context c;

    public e_2(Context context) {
        this.c = context;
    }

    public final Task a() {
        return Tasks.forResult(new a_2(1, null));
    }

    public static void b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(j_2.a());
        if (intent == null) {
            throw new IntentSender.SendIntentException("update not allowed");
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0);
    }
}
