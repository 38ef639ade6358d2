/*
 * Timed task that logs one named event, with its origin and parameter bundle, through the
 * measurement service. The only constructor leaves timestampMillis null and sets both flags to
 * true, so execute always logs with the task's startTimeMillis.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class LogEventTask extends TimedTask {
   public final Long timestampMillis;
    public final String eventName;
    public final String eventOrigin;
    public final Bundle params;
    public final boolean isInternal;
    public final boolean isRealtime;
   public final ServiceHolder owner5;

   public LogEventTask(ServiceHolder owner, String eventName, String eventOrigin, Bundle params) {
      super(owner, true);
      this.timestampMillis = null;
      this.eventName = eventName;
      this.eventOrigin = eventOrigin;
      this.params = params;
      this.isInternal = true;
      this.isRealtime = true;
      this.owner5 = owner;
   }

    @Override
    public final void execute() throws RemoteException {
        long timestamp;
        // Falls back to the task's start time when no explicit timestamp was given
        if (timestampMillis == null) {
            timestamp = this.startTimeMillis;
        } else {
            timestamp = timestampMillis.longValue();
        }
        // The service is looked up when the task runs, and checkNotNull throws if it is absent.
        MeasurementService appMeasurement = owner5.service;
        Preconditions.checkNotNull(appMeasurement);
        appMeasurement.logEvent(eventName, eventOrigin, params, isInternal, isRealtime, timestamp);
    }
}
