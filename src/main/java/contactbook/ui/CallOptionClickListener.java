/*
 * Handles taps on the four call-option buttons and picks what to launch from the action code fixed
 * at construction. Codes 0 to 2 start the main screen, a web page or an email composer, and then
 * finish the host's activity. Any other code opens an empty SMS composer and leaves the activity
 * running.
 */
package contactbook.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

public final class CallOptionClickListener implements View.OnClickListener {
    public final int actionType;
    public final CallOptionsFragment host;

    public CallOptionClickListener(CallOptionsFragment host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        CallOptionsFragment host = this.host;
        // Only the default branch catches exceptions from startActivity, and it discards them.
        switch (i) {
            default:
                try {
                    Uri uri = Uri.parse("smsto:");
                    host.startActivity(new Intent("android.intent.action.SENDTO", uri));
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            case 0:
                Intent intent = new Intent(host.requireActivity(), Con_MainActivity.class);
                intent.addFlags(268435456);
                host.startActivity(intent);
                // Finishing right after the launch removes the current activity from the back
                // stack, so pressing Back does not return to it.
                host.requireActivity().finish();
                return;
            case 1:
                Uri uri = Uri.parse("http://www.google.com");
                host.startActivity(new Intent("android.intent.action.VIEW", uri));
                host.requireActivity().finish();
                return;
            case 2:
                uri = Uri.parse("mailto:");
                host.startActivity(new Intent("android.intent.action.SENDTO", uri));
                host.requireActivity().finish();
                return;
        }
    }
}
