/*
 * Reacts to values posted to an observer the settings screen registers. With switching_field 0 it
 * drives a non-cancelable progress dialog stored on the activity; with any other value it shows
 * each string as a toast. The progress dialog is created on a successful update when none is
 * showing, reused while it is showing, and dismissed on a failed update.
 */
package app.contact.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;
import mahi.phone.call.contactbook.R;

import helper.ContactHelper;

/**
 * Observes TransferResult values when switching_field is 0 and String values otherwise. A value of
 * the other type makes the cast in onChanged throw ClassCastException.
 */
public final class SettingsObserver implements Observer {
    // 0 observes progress updates, any other value observes toast messages
    public final int switching_field;
    public final Con_SettingsActivity activity;

    public SettingsObserver(Con_SettingsActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.switching_field;
        Con_SettingsActivity activity = this.activity;
        switch (i) {
            case 0:
                TransferResult progressState = (TransferResult) obj;
                int i2 = Con_SettingsActivity.FLAG_NONE;
                activity.getClass();
                // A failed result only closes a showing dialog. Its message and code are ignored.
                if (progressState.success) {
                    String str = progressState.message;
                    // A dialog is built only when none exists or the previous one is no longer
                    // showing. While one is showing, its layout is kept even if a later message
                    // changes prefix.
                    if (activity.contactHelper == null || !activity.contactHelper.isShowing()) {
                        // Messages starting with "Importing" get the updated progress layout and
                        // all others get the plain one. Both layouts must supply tvTitleImport and
                        // progressBar, because the lines after this branch use them.
                        if (str.startsWith("Importing")) {
                            View inflate = activity.getLayoutInflater().inflate(R.layout.apm_layout_process_dialog_progress_updated, null);
                            activity.titleView = (TextView) inflate.findViewById(R.id.tvTitleImport);
                            activity.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                            activity.contactHelper = new ContactHelper(activity);
                            activity.contactHelper.setContentView(inflate);
                            // The dialog is not cancelable, so back or an outside tap cannot close
                            // it; in this code only a failed result dismisses it.
                            activity.contactHelper.setCancelable(false);
                            activity.contactHelper.show();
                        } else {
                            View inflate2 = activity.getLayoutInflater().inflate(R.layout.apm_layout_process_dialog_progress, null);
                            activity.titleView = (TextView) inflate2.findViewById(R.id.tvTitleImport);
                            activity.progressBar = (ProgressBar) inflate2.findViewById(R.id.progressBar);
                            activity.contactHelper = new ContactHelper(activity);
                            activity.contactHelper.setContentView(inflate2);
                            activity.contactHelper.setCancelable(false);
                            activity.contactHelper.show();
                        }
                    }
                    // Runs on every successful value, whether or not a dialog was just built. For
                    // example, success with code 40 and message "Importing 4/10" sets the bar to
                    // 40 and the title to that text.
                    activity.progressBar.setProgress(progressState.code);
                    activity.titleView.setText(str);
                } else if (activity.contactHelper != null && activity.contactHelper.isShowing()) {
                    activity.contactHelper.dismiss();
                }
                return;
            default:
                String str2 = (String) obj;
                int i3 = Con_SettingsActivity.FLAG_NONE;
                activity.getClass();
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, str2, 0).show();
                return;
        }
    }
}
