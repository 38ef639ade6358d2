/*
 * Adapts a component activity to a ReportCallback: each invoke reports the activity as fully drawn
 * and returns null.
 */
package app.dispatch;

import functions.ReportCallback;
import view.transition.ComponentActivityImpl;

public final class ReportDrawnAction implements ReportCallback {

    public final ComponentActivityBase activity;

    public ReportDrawnAction(ComponentActivityImpl activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
