package app.config;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Timed task that asks the measurement service for one value and passes it to callback. Kind 0
 * gets the cached app instance id, 1 the GMP app id, 2 the current screen name, 3 a generated
 * event id, and any other kind the current screen class. If the task fails, onFailure calls the
 * callback with null whatever the kind, so the caller always gets an answer.
 */
public final class RemoteIdTask extends TimedTask {

    /**
     * Picks the service call in execute; values outside 0 to 3 fall to the screen-class request.
     */
    public final int kind;
    public final ResultCallback callback;
    /**
     * Holds the ServiceHolder; its service is read only when execute runs.
     */
    public final ServiceHolder owner2;

   public RemoteIdTask(ServiceHolder appMeasurement, ResultCallback appMeasurementTaskDispatcher, int i) {
      super(appMeasurement, true);
      this.kind = i;
      this.callback = appMeasurementTaskDispatcher;
      this.owner2 = appMeasurement;
   }

    @Override
    public final void execute() throws RemoteException {
        // Each branch checks the service for null before calling it, so an unbound service throws
        // before any request is made.
        switch (kind) {
            case 0:
                MeasurementService appMeasurement = owner2.service;
                Preconditions.checkNotNull(appMeasurement);
                appMeasurement.getCachedAppInstanceId(callback);
                break;
            case 1:
                MeasurementService appMeasurement2 = owner2.service;
                Preconditions.checkNotNull(appMeasurement2);
                appMeasurement2.getGmpAppId(callback);
                break;
            case 2:
                MeasurementService appMeasurement3 = owner2.service;
                Preconditions.checkNotNull(appMeasurement3);
                appMeasurement3.getCurrentScreenName(callback);
                break;
            case 3:
                MeasurementService appMeasurement4 = owner2.service;
                Preconditions.checkNotNull(appMeasurement4);
                appMeasurement4.generateEventId(callback);
                break;
            default:
                MeasurementService appMeasurement5 = owner2.service;
                Preconditions.checkNotNull(appMeasurement5);
                appMeasurement5.getCurrentScreenClass(callback);
                break;
        }
    }

     @Override
     public final void onFailure() {
         // Every branch is the same, so a failed task answers null for all kinds.
         switch (kind) {
             case 0:
                 callback.onResult(null);
                 break;
             case 1:
                 callback.onResult(null);
                 break;
             case 2:
                 callback.onResult(null);
                 break;
             case 3:
                 callback.onResult(null);
                 break;
             default:
                 callback.onResult(null);
         }
     }
}
