// Stand-in for WorkManager's SystemForegroundService (WorkManager is not served): the notification
// manager (d) its foreground notifications go through.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager d;

    @Override
    public void onCreate() {
        super.onCreate();
        d = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
