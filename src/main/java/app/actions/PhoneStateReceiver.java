package app.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.call.CallOverlay;

/**
 * Phone-state receiver of an open window; kind 10 closes the caller-ID pop-up when the call ends.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public PhoneStateReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            ((CallOverlay) this.target).dismiss();
        }
    }
}
