/*
 * Handles clicks on the about screen, with the action index given at construction deciding what
 * happens: 0 goes back through the activity, and any other value opens the privacy policy page in
 * a browser. One class serves several views, each built with its own index.
 */
package app.contact.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final Con_AboutActivity activity;

    public AboutClickListener(Con_AboutActivity activity, int idx) {
        this.action = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Con_AboutActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/contacts-privacy-policy.html"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Prefers Chrome, falls back to any browser
                intent.setPackage("com.android.chrome");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Clearing the package makes the intent implicit again, so on the retry any
                    // app that handles the web link can open it.
                    intent.setPackage(null);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
