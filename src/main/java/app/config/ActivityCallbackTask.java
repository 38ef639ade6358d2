/*
 * Runs one measurement-service call as a timed task, choosing the call by kind: 0 gets maximum
 * user properties for a string, 1 performs an action on a bundle, 2 reports an activity's
 * creation, and any other kind reports its saved instance state. The general constructor takes a
 * kind and a ServiceHolder. The other two constructors fix kinds 3 and 2 and keep a
 * CallLogActivityHolder whose holder is that ServiceHolder. execute finds the service through the
 * owner when it runs, and onFailure answers with null only for kinds 0 and 1.
 */
package app.config;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityCallbackTask extends TimedTask {
   /**
    * The general constructor stores whatever value it is given; the activity constructors fix this
    * at 3 or 2.
    */
   public final int kind;
   /**
    * A String for kind 0, a Bundle for kind 1, the saved-state Bundle for kind 2 and the Activity
    * for kind 3.
    */
   public final Object payload;
    /**
     * A ResultCallback for every kind except 2, where it holds the Activity, so kind must be
     * checked before casting it.
     */
    public final Object callback;
   /**
    * A ServiceHolder from the general constructor and a CallLogActivityHolder from the others;
    * execute casts it to match the kind.
    */
   public final Object owner4;

   public ActivityCallbackTask(ServiceHolder owner, Object payload, ResultCallback callback, int kind) {
      super(owner, true);
      this.kind = kind;
      this.payload = payload;
      this.callback = callback;
      this.owner4 = owner;
   }

    public ActivityCallbackTask(CallLogActivityHolder appMeasurement, Activity activity, ResultCallback appMeasurementTaskDispatcher) {
        super((ServiceHolder) appMeasurement.holder, true);
        this.kind = 3;
        this.payload = activity;
        this.callback = appMeasurementTaskDispatcher;
        this.owner4 = appMeasurement;
    }

    public ActivityCallbackTask(CallLogActivityHolder appMeasurement, Bundle bundle, Activity activity) {
        super((ServiceHolder) appMeasurement.holder, true);
        this.kind = 2;
        this.payload = bundle;
        this.callback = activity;
        this.owner4 = appMeasurement;
    }

      @Override
     public final void execute() throws RemoteException {
         switch (kind) {
            case 0:
               MeasurementService appMeasurement = ((ServiceHolder)this.owner4).service;
               Preconditions.checkNotNull(appMeasurement);
               appMeasurement.getMaxUserProperties((String)this.payload, (ResultCallback)this.callback);
               break;
            case 1:
               MeasurementService appMeasurement2 = ((ServiceHolder) this.owner4).service;
                Preconditions.checkNotNull(appMeasurement2);
               // Kind 1 passes startTimeMillis, whereas kinds 2 and 3 pass startElapsedMillis.
               appMeasurement2.performAction((Bundle)this.payload, (ResultCallback)this.callback, this.startTimeMillis);
              break;
            case 2:
                MeasurementService appMeasurement4;
               Bundle bundle2;
               // Only the screen service bundle is passed on from the saved state
               if ((Bundle)this.payload != null) {
                  // If the key is missing or its value is not a Bundle, this Bundle stays empty.
                  // So saved state without screen data reaches the service as an empty Bundle,
                  // while a null saved state stays null.
                  bundle2 = new Bundle();
                  if (((Bundle)this.payload).containsKey("com.google.app_measurement.screen_service")) {
                     Object value = ((Bundle)this.payload).get("com.google.app_measurement.screen_service");
                     if (value instanceof Bundle) {
                        bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle)value);
                     }
                  }
               } else {
                  bundle2 = null;
               }
               appMeasurement4 = ((ServiceHolder)((CallLogActivityHolder)this.owner4).holder).service;
                Preconditions.checkNotNull(appMeasurement4);
                     Activity activity = (Activity)callback;
                     // For kind 2 the Activity is kept in callback, and it is wrapped here for the
                     // service call.
                     IObjectWrapper wrapper = ObjectWrapper.wrap(activity);
                appMeasurement4.onActivityCreated(wrapper, bundle2, startElapsedMillis);
               break;
            default:
               MeasurementService appMeasurement3 = ((ServiceHolder)((CallLogActivityHolder)this.owner4).holder).service;
                 Preconditions.checkNotNull(appMeasurement3);
                     Activity activity3 =  (Activity) payload;
                     IObjectWrapper wrapper3 = ObjectWrapper.wrap( activity3);
                 appMeasurement3.onActivitySaveInstanceState(wrapper3, (ResultCallback)callback, startElapsedMillis);
         }
      }

    @Override
    public final void onFailure() {
        int i = kind;
        Object obj = callback;
        // Kind 2 must not reach a cast, because its callback field holds an Activity; every kind
        // except 0 and 1 gets no answer.
        switch (i) {
            case 0:
                ((ResultCallback) obj).onResult(null);
                break;
            case 1:
                ((ResultCallback) obj).onResult(null);
                break;
            default:
        }
    }
}
