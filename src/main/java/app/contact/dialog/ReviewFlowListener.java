/*
 * Continues after a task completes: on success it takes the result as t4.c_2 and, when info.b is
 * true, attaches RateSubmitListener straight to the task from q4.b_2.q(null). Otherwise it starts
 * PlayCoreDialogWrapperActivity and attaches RateSubmitListener to a fresh TaskCompletionSource's
 * task. On both success paths, the main activity gets reviewShown set when the watched task
 * completes.
 */
package app.contact.dialog;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.ads.display.AdDisplayHelper;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
    * launches the review flow once the review info request has completed
    */

    public final class ReviewFlowListener implements OnCompleteListener {
        public final Con_MainActivity activity;
        /**
         * Its c field must hold an android.os.Handler, since it is cast to one when the result
         * receiver is built.
         */
        public final s1.f_2 handler;

        public ReviewFlowListener(Con_MainActivity mainActivity, s1.f_2 handler) {
            this.activity = mainActivity;
            this.handler = handler;
        }

        @Override
        public final void onComplete(Task result) {
            AdDisplayHelper adDisplayHelper = Con_MainActivity.interstitialAd;
            Con_MainActivity activity2 = this.activity;
            activity2.getClass();
            if (result.isSuccessful()) {
                t4.b_2 reviewInfo = (t4.b_2) result.getResult();
                s1.f_2 handler = this.handler;
                handler.getClass();
                t4.c_2 info = (t4.c_2) reviewInfo;
                if (info.b) {
                    Task resultTask = q4.b_2.q(null);
                    resultTask.addOnCompleteListener(new RateSubmitListener(activity2));
                    return;
                }
                Intent intent = new Intent(activity2, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.a);
                intent.putExtra("window_flags", activity2.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource completionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new t4.d_2((Handler) handler.c, completionSource));
                activity2.startActivity(intent);
                // RateSubmitListener runs only when the completion source passed inside t4.d_2 is
                // completed.
                completionSource.getTask().addOnCompleteListener(new RateSubmitListener(activity2));
                return;
            }
            // On failure the exception is cast to t4.a_2 to read its status code; an exception of
            // another type makes the cast throw.
            int val = ((t4.a_2) result.getException()).getStatusCode();
        }
    }
