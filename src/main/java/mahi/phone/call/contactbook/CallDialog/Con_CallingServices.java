package mahi.phone.call.contactbook.CallDialog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that runs in the foreground during a call (CallScreeningCompat.promoteToForeground
 * moves it there with its notification). Bound by nobody.
 */
public class Con_CallingServices extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
