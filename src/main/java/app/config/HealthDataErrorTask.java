/*
 * Timed task that sends one fixed data-collection error message to the measurement service as a
 * health entry, with the given data wrapped as the first object.
 */
package app.config;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class HealthDataErrorTask extends TimedTask {
    public final String message;
    public final Object data;
    public final ServiceHolder owner3;

    public HealthDataErrorTask(ServiceHolder owner, Object data) {
        super(owner, false);
        this.message = "Error with data collection. Data lost.";
        this.data = data;
        this.owner3 = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read when the task runs, not when it is built; checkNotNull throws if it
        // is absent.
        final MeasurementService service = owner3.service;
        Preconditions.checkNotNull(service);
        // Only data goes over as an object; the other two wrapper slots carry wrapped nulls.
        service.logHealthData(5, message, ObjectWrapper.wrap(data), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
    }
}
