/*
 * Reacts to phone-state broadcasts. Each broadcast with the phone-state action is passed on to
 * Con_CallService with its state and incoming number, and when the state is idle an activity is
 * opened straight from the receiver. Which activity opens depends on whether five runtime
 * permissions are all granted. The shared ContactApplication.callInProgress flag is set to false
 * at the start of every broadcast, whatever its action.
 */
package mahi.phone.call.contactbook.CallDialog;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Objects;

import mahi.phone.call.contactbook.ContactApplication;

public class Con_PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        ContactApplication.callInProgress=false;
        // For any other action nothing happens beyond the flag reset above; the state and number
        // extras are read only for this action, and either may be null, in which case null is what
        // the service receives.
        if (Objects.equals(paramIntent.getAction(), "android.intent.action.PHONE_STATE")) {
            String type = paramIntent.getStringExtra("state");
            String number = paramIntent.getStringExtra("incoming_number");
            // Each state also goes to the call service, when it may be started: its ringing dialog, and at idle the ended one.
            try {
                // The number's extra key changes from "incoming_number" to "incomingNumber" on the
                // way to the service, so the service has to read it under the new name.
                paramContext.startService(new Intent(paramContext, Con_CallService.class).putExtra("state", type).putExtra("incomingNumber", number));
            } catch (IllegalStateException e) {
                // startService throws IllegalStateException when the platform refuses to start a
                // service for an app in the background; the exception is only logged, and the
                // state handling below still runs.
                Log.w("Con_PhoneStateReceiver", "Could not start Con_CallService", e);
            }
            // Ringing and off-hook only log; no activity is opened for either state.
            if (Objects.equals(type, TelephonyManager.EXTRA_STATE_RINGING) || Objects.equals(type, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Log.d("Con_PhoneStateReceiver","Started CallMonitorService");
            } else if (Objects.equals(type, TelephonyManager.EXTRA_STATE_IDLE)) {
                Intent intent;
                // Con_CallActivity opens only when all five permissions are granted; if any single
                // one is missing, for example WRITE_CONTACTS denied, Con_CallActivity1 opens
                // instead.
                if (paramContext.checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                        paramContext.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                        paramContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        paramContext.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                        paramContext.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                    // All permissions are granted, so start Con_CallActivity
                     intent = new Intent(paramContext, Con_CallActivity.class);
                } else {

                    intent = new Intent(paramContext, Con_CallActivity1.class);
                }

// FLAG_ACTIVITY_NEW_TASK is required when starting an activity outside an existing task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paramContext.startActivity(intent);
            }
        }
    }
}
