/*
 * Screens each call that the telecom framework hands it. When the showcallerid preference is on
 * (it defaults to true), a NameFieldHolder is posted to run 500 ms later on the calling thread's
 * looper, carrying the number and a direction label. When the preference is off, a short toast is
 * shown instead. Either way, respondToCall then answers with a response built with no options set.
 */
package mahi.phone.call.contactbook.CallDialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;
import android.widget.Toast;

import app.callerid.NameFieldHolder;

public class Con_SimpleCallScreeningService extends CallScreeningService {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onScreenCall(Call.Details paramDetails) {
        // A call with no handle yields an empty number rather than null, so NameFieldHolder never
        // receives null from this line.
        String number = paramDetails.getHandle() != null ? paramDetails.getHandle().getSchemeSpecificPart() : "";

        CallResponse.Builder responseBuilder = new CallResponse.Builder();
        SharedPreferences preferences = getSharedPreferences(getString(2131820589), 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean("showcallerid", true)) {
            String callType;
            // Only outgoing and incoming directions get their own label; any other direction value
            // becomes "Unknown Call".
            switch (paramDetails.getCallDirection()) {
                case Call.Details.DIRECTION_OUTGOING:
                    callType = "Outgoing Call";
                    break;
                case Call.Details.DIRECTION_INCOMING:
                    callType = "Incoming Call";
                    break;
                default:
                    callType = "Unknown Call";
                    break;
            }

            try {
                Looper looper = Looper.myLooper();
                // The post is skipped when the current thread has no looper, and any exception
                // while posting is printed, so the response below is still sent.
                if (looper != null) {
                    new Handler(looper).postDelayed(new NameFieldHolder(this, number, callType, "",  "0", 2), 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "123", Toast.LENGTH_SHORT).show();
        }
        // This is reached on both branches, so every screened call gets an answer; the builder was
        // given no settings.
        respondToCall(paramDetails, responseBuilder.build());
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Log.e("onTaskRemoved-------------->", "onTaskRemoved");
    }
}
