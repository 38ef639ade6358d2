/*
 * Shows system overlay dialogs for call states that arrive as a "state" extra in start intents.
 * RINGING shows a non-cancelable Incoming Call dialog with the incomingNumber extra, kept in
 * callDialog so that only one of these is up at a time. IDLE dismisses it and shows a cancelable
 * Call Ended dialog. Both require overlay permission, and the service cannot be bound.
 */
package mahi.phone.call.contactbook.CallDialog;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import mahi.phone.call.contactbook.R;

public class Con_CallService extends Service {

    /**
     * The ringing dialog now showing, or null; cleared on IDLE so that the next RINGING can show a
     * new one.
     */
    public AlertDialog callDialog = null;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing state does nothing, and any other state value, such as
        // "OFFHOOK", passes through the switch untouched.
        String state = (intent != null) ? intent.getStringExtra("state") : null;
        if (state != null) {
            switch (state) {
                case "RINGING":
                    String incomingNumber = intent.getStringExtra("incomingNumber");
                    // Skipped when a dialog is already up, so a repeated RINGING does not stack
                    // dialogs, or when the app may not draw over other apps. The overlay window
                    // type is what lets a dialog built from a Service context, which has no
                    // activity window, appear on screen.
                    if (callDialog == null && Settings.canDrawOverlays(this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                        builder.setTitle("Incoming Call"); // Set the title
                        builder.setMessage("Caller ID: " + incomingNumber);
                        builder.setCancelable(false); // Not cancelable
                        callDialog = builder.create();
                        callDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        callDialog.show();
                    }
                    break;
                case "IDLE":
                    if (callDialog != null) {
                        callDialog.dismiss();
                        callDialog = null;
                    }
                    // Shown on every IDLE while the app may draw overlays, even without an earlier
                    // RINGING. This dialog is not kept, so it is never dismissed here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    builder.setTitle("Call Ended");
                    builder.setMessage("Call information...");
                    builder.setCancelable(true);
                    Dialog dialog = builder.create();
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    if (Settings.canDrawOverlays(this)) {
                        dialog.show();
                    }
                    break;
            }
        }
        // If the system kills the service, it is not restarted until another start command
        // arrives.
        return START_NOT_STICKY;
    }
}
