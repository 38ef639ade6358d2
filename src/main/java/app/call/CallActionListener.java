/*
 * Handles taps in Con_CallActivity. Action 0 opens Con_SplashActivity and closes the call
 * activity. Any other action opens the system dialer with the last call's number filled in, and
 * closes the activity only if the dialer starts; otherwise it shows a short toast and the activity
 * stays open.
 */
package app.call;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.Activity.Con_SplashActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity;

/**
 * Click listener for {@link Con_CallActivity}; {@link #action} selects what a tap does.
 */
public final class CallActionListener implements View.OnClickListener {

    public final int action;            // 0 = go to splash, otherwise dial the last number
    public final Con_CallActivity callActivity;

    public CallActionListener(Con_CallActivity callActivity, int action) {
        this.action = action;
        this.callActivity = callActivity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Intent intent = new Intent(callActivity, Con_SplashActivity.class);
            intent.addFlags(268435456);
            callActivity.startActivity(intent);
            callActivity.finish();
        } else {
            // Only the first element of the value returned by loadLastCall is used, cast to
            // String, as the number to dial.
            String phoneNumber = (String) callActivity.loadLastCall(callActivity).first;
            String message;
            // A null or empty number never reaches startActivity; it goes straight to the "Invalid
            // phone number" toast.
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                try {
                    callActivity.startActivity(
                            new Intent("android.intent.action.DIAL",
                                    Uri.parse("tel:" + phoneNumber)));
                    callActivity.finish();
                    // Returning here skips the toast, so the toast appears only for an empty
                    // number or when no activity can handle the DIAL intent.
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    message = "No activity found to handle this request";
                }
            } else {
                message = "Invalid phone number";
            }
            Toast.makeText(callActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
