/*
 * Handles taps on a call-log row's action buttons. The type given at construction decides what a
 * tap does: 0 opens Con_ShowHistoryActivity for the entry, 1 dials the number directly, and any
 * other value tries a video call. All three branches take their Context from the adapter's context
 * field and build their data from the entry's phoneNumber. Each branch catches its own exceptions,
 * so a failed launch ends in a catch, either silently or with a toast.
 */
package app.calllog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.History.Con_ShowHistoryActivity;

public final class CallActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched explicitly; every other value falls
     * through to the video-call path.
     */
    public final int type;
    public final CallLogAdapter adapter;
    public final CallLogEntry entry;

    public CallActionClickListener(CallLogAdapter callLogAdapter, CallLogEntry callLogEntry, int i) {
        this.type = i;
        this.adapter = callLogAdapter;
        this.entry = callLogEntry;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CallLogAdapter callLogAdapter = this.adapter;
        CallLogEntry callLogEntry = this.entry;
        switch (i) {
            case 0:
                try {
                    Intent intent = new Intent(callLogAdapter.context, Con_ShowHistoryActivity.class);
                    intent.putExtra("PhoneNumber", callLogEntry.phoneNumber);
                    intent.putExtra("ContactName", callLogEntry.contactName);
                    Uri uri = callLogEntry.photoUri;
                    // An empty string, not null, is sent when the entry has no photo URI.
                    // ContactColor is always 0 from this listener.
                    intent.putExtra("ContactPhotoUri", uri != null ? uri.toString() : "");
                    intent.putExtra("ContactColor", 0);
                    callLogAdapter.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            case 1:
                try {
                    // ACTION_CALL dials without a confirmation step. If the platform refuses it,
                    // for example with a SecurityException when the call permission is not
                    // granted, the catch shows a toast instead. The number is concatenated without
                    // encoding, so 12345 becomes tel:12345.
                    Intent intent2 = new Intent("android.intent.action.CALL");
                    intent2.setData(Uri.parse("tel:" + callLogEntry.phoneNumber));
                    callLogAdapter.context.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    Toast.makeText(callLogAdapter.context, "Unable to place the call", 0).show();
                    return;
                }
            default:
                Intent intent3 = null;
                try {
                    Intent intent4 = new Intent("com.android.phone.videocall");
                    intent4.putExtra("videocall", true);
                    intent4.setData(Uri.parse("tel:" + callLogEntry.phoneNumber));
                    // resolveActivity returns null when no installed activity accepts this intent.
                    // That null is what switches to the package-specific fallback below, instead
                    // of letting startActivity throw.
                    ComponentName resolveActivity = intent4.resolveActivity(callLogAdapter.context.getPackageManager());
                    Context context = callLogAdapter.context;
                    if (resolveActivity != null) {
                        context.startActivity(intent4);
                        return;
                    }
                    // The fallback targets one fixed package and its own call action. If that
                    // package is absent, startActivity throws and the inner catch shows the
                    // unsupported toast. A failure while building or resolving the first intent
                    // lands in the outer catch, which shows the same message.
                    try {
                        Intent intent5 = new Intent();
                        intent5.setPackage("com.google.android.apps.tachyon");
                        intent5.setAction("com.google.android.apps.tachyon.action.CALL");
                        intent5.setData(Uri.parse("tel:" + callLogEntry.phoneNumber));
                        intent3 = intent5;
                        context.startActivity(intent3);
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Toast.makeText(callLogAdapter.context, "Video Call is not Supported", 0).show();
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    Toast.makeText(callLogAdapter.context, "Video Call is not Supported", 0).show();
                    return;
                }
        }
    }
}
