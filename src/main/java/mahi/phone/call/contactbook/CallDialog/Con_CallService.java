package mahi.phone.call.contactbook.CallDialog;

import B3.Tt;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import app.actions.d_2;
import app.actions.h_2;

/**
 * Started, not bound, service that shows overlay dialogs for the "state" extra. Only "RINGING" and
 * "IDLE" are acted on.
 */
public class Con_CallService extends Service {

    public h_2 callDialog = null;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String state = (intent != null) ? intent.getStringExtra("state") : null;
        if (state != null) {
            switch (state) {
                case "RINGING":
                    String incomingNumber = intent.getStringExtra("incomingNumber");
                    // At most one ringing dialog exists. A repeated RINGING while it is shown is
                    // ignored.
                    if (callDialog == null) {
                        Tt builder = new Tt(this);
                        ((d_2) builder.c).d = "Incoming Call"; // Set the title
                        ((d_2) builder.c).f = "Caller ID: " + incomingNumber;
                        ((d_2) builder.c).k = false; // Not cancelable
                        callDialog = builder.m();
                        // A service has no activity window, so the dialog needs the overlay window
                        // type, which requires the draw-over-other-apps permission.
                        callDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        callDialog.show();
                    }
                    break;
                case "IDLE":
                    if (callDialog != null) {
                        callDialog.dismiss();
                        callDialog = null;
                    }
                    // Shown on every IDLE, even without an earlier RINGING. This dialog is not
                    // kept, so it is never dismissed here.
                    Tt builder = new Tt(this);
                    ((d_2) builder.c).d = "Call Ended";
                    ((d_2) builder.c).f = "Call information...";
                    ((d_2) builder.c).k = true;
                    Dialog dialog = builder.m();
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    dialog.show();
                    break;
            }
        }
        // The service is not restarted after its process is killed.
        return START_NOT_STICKY;
    }
}
