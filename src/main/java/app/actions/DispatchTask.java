package app.actions;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Locale;

import app.calllog.CallLogLoadTask;
import app.calllog.HistoryViewModel;
import app.dispatch.DispatchRunnable;
import app.model.Contact;
import app.model2.SearchController;
import work.Retry;

/**
 * Background task picked by kind: 10 hands a delegate worker's result to the constraint-tracking
 * worker, 24 filters the contacts of a SearchController off the main thread, 26 loads the call log
 * into a HistoryViewModel.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DispatchTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                synchronized (worker.c) {
                    if (worker.d) {
                        worker.future.set(new Retry());
                    } else {
                        worker.future.setFuture((ListenableFuture) arg);
                    }
                }
                break;
            }
            case 24: {
                // Keeps the contacts whose name or number contains the query, ignoring case; a
                // blank query keeps them all. The result is handed to the adapter on the main
                // thread (DispatchRunnable 18).
                SearchController controller = (SearchController) target;
                String query = ((String) arg).trim().toLowerCase(Locale.getDefault());
                ArrayList<Contact> filtered = new ArrayList<>();
                for (Object item : (ArrayList) controller.contacts) {
                    Contact contact = (Contact) item;
                    String name = contact.displayName == null ? "" : contact.displayName.toLowerCase(Locale.getDefault());
                    String number = contact.phoneNumber == null ? "" : contact.phoneNumber;
                    if (query.isEmpty() || name.contains(query) || number.contains(query)) {
                        filtered.add(contact);
                    }
                }
                controller.contacts = filtered;
                controller.handler.post(new DispatchRunnable(18, controller));
                break;
            }
            default: {
                new CallLogLoadTask((HistoryViewModel) target, (Context) arg, null).run();
                break;
            }
        }
    }
}
