/*
 * Handles taps in Con_CallActivity1. Action 0 opens Con_SplashActivity and closes the activity;
 * any other action opens the dialer with no number and closes the activity.
 */
package app.call;

import android.content.Intent;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_SplashActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity1;

public final class SplashOrDialListener implements View.OnClickListener {

    public final int action;            // 0 = go to splash, otherwise open the dialer
    public final Con_CallActivity1 callActivity;

    public SplashOrDialListener(Con_CallActivity1 callActivity, int action) {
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
            // The DIAL intent has no data URI, so the dialer opens with an empty number; an
            // ActivityNotFoundException from startActivity propagates out of onClick.
            callActivity.startActivity(new Intent("android.intent.action.DIAL"));
            callActivity.finish();
        }
    }
}
