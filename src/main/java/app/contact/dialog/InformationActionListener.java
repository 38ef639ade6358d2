/*
 * Performs the action behind a tapped detail row on the contact information screen, using the
 * string stored at construction. Modes 0 to 3 pass it to Con_InformationActivity.makeCall, 4 and 5
 * pass it to sendEmail, and 6 and 7 pass it to showOnMap. Any other mode opens it as a URI with a
 * view intent.
 */
package app.contact.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_InformationActivity;

public final class InformationActionListener implements View.OnClickListener {
    public final int mode;
    public final Con_InformationActivity activity;
    /**
     * A phone number, email address, street address or web link, depending on mode; fixed when the
     * listener is built.
     */
    public final String value;

    public InformationActionListener(Con_InformationActivity activity, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The clicked view is not used; only mode and value decide the action.
            case 0: {
                String phoneNumber = this.value;
                Con_InformationActivity.makeCall(this.activity, phoneNumber);
                break;
            }
            case 1: {
                String phoneNumber = this.value;
                Con_InformationActivity.makeCall(this.activity, phoneNumber);

                break;
            }
            case 2: {
                String phoneNumber = this.value;
                Con_InformationActivity.makeCall(this.activity, phoneNumber);

                break;
            }
            case 3: {
                String phoneNumber = this.value;
                Con_InformationActivity.makeCall(this.activity, phoneNumber);

                break;
            }
            case 4: {
                String emailAddress = this.value;
                Con_InformationActivity.sendEmail(this.activity, emailAddress);

                break;
            }
            case 5: {
                String emailAddress = this.value;
                Con_InformationActivity.sendEmail(this.activity, emailAddress);

                break;
            }
            case 6: {
                String address = this.value;
                Con_InformationActivity.showOnMap(this.activity, address);

                break;
            }
            case 7: {
                String address = this.value;
                Con_InformationActivity.showOnMap(this.activity, address);

                break;
            }
            default: {
                String weblink = this.value;
                // ACTION_VIEW lets the system pick an app from the URI's scheme, so a value with
                // no scheme may match no app.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(weblink));
                // If no installed app can handle the URI, the exception is dropped and the tap
                // does nothing.
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            }
        }
    }
}
