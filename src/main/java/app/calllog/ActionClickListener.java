/*
 * Handles taps on the call-history detail screen. There is one listener per button, and the
 * integer action given at construction decides what onClick does. Every branch reads the
 * activity's phoneNumber field at tap time, so it always uses the current number. Actions 1, 2 and
 * 6 and the default open another screen with the number as an extra. Actions 3, 4 and 5 hand the
 * number to the system as a tel: or smsto: URI, and show a toast if starting the activity throws.
 */
package app.calllog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.History.Con_ShowAllHistoryActivity;
import mahi.phone.call.contactbook.History.Con_ShowHistoryActivity;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final Con_ShowHistoryActivity activity;
    public final int action;

    public ActionClickListener(Con_ShowHistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {

        // Action 0 only goes back. Actions 1 and 2 behave the same, and any value outside 0 to 6
        // behaves like action 6.
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent intent3 = new Intent(activity, Con_CreateNewContactActivity.class);
                intent3.putExtra("phoneNumber", activity.phoneNumber);
                activity.startActivity(intent3);
                // Finishing right after the start takes the history screen off the back stack, so
                // leaving the new-contact screen does not return here.
                activity.finish();
                break;
            case 2:
                Intent intent2 = new Intent(activity, Con_CreateNewContactActivity.class);
                intent2.putExtra("phoneNumber", activity.phoneNumber);
                activity.startActivity(intent2);
                activity.finish();
                break;
            case 3:


                try {
                    // The first attempt uses a video-call action string. resolveActivity returns
                    // null when no installed app handles it, and only then is the second intent
                    // for the tachyon package built.
                    Intent videoIntent = new Intent("com.android.phone.videocall");
                    videoIntent.putExtra("videocall", true);
                    videoIntent.setData(Uri.parse("tel:" + activity.phoneNumber));

                    if (videoIntent.resolveActivity(activity.getPackageManager()) == null) {
                        // A fresh Intent is built rather than the first one edited, so the
                        // videocall extra is not carried into the fallback.
                        videoIntent = new Intent();
                        videoIntent.setPackage("com.google.android.apps.tachyon");
                        videoIntent.setAction("com.google.android.apps.tachyon.action.CALL");
                        videoIntent.setData(Uri.parse("tel:" + activity.phoneNumber));

                    }
                    // If the fallback package is not installed either, startActivity throws
                    // ActivityNotFoundException and the catch shows the unsupported toast.
                    activity.startActivity(videoIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Video Call is not Supported", Toast.LENGTH_SHORT).show();
                }

                break;
            case 4:

                try {
                    // Failures here are reported to the user with a short message.
                    Uri smsUri = Uri.parse("smsto:" + activity.phoneNumber);
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // number; for example, number 555 becomes smsto:555.
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                    activity.startActivity(smsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "SMS is not Supported", Toast.LENGTH_SHORT).show();

                }
                break;
            case 5:

                try {
                    // ACTION_CALL needs the CALL_PHONE permission. Without it startActivity
                    // throws, and a short message is shown to the user.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + activity.phoneNumber));
                    activity.startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Call could not be placed", Toast.LENGTH_SHORT).show();

                }
                break;
            case 6:
                Intent intent4 = new Intent(activity, Con_ShowAllHistoryActivity.class);
                // This extra key is spelled PhoneNumber with a capital P, unlike the phoneNumber
                // key sent to the new-contact screen, so the receiving screen must read exactly
                // this spelling.
                intent4.putExtra("PhoneNumber", activity.phoneNumber);
                activity.startActivity(intent4);
                break;
            default:
                Intent intent5 = new Intent(activity, Con_ShowAllHistoryActivity.class);
                intent5.putExtra("PhoneNumber", activity.phoneNumber);
                activity.startActivity(intent5);
                break;
        }
    }
}
