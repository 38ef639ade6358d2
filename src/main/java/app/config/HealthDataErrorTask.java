package app.config;

import android.os.RemoteException;
import common.LogTags;
import wrappers.ObjectWrapper;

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
        final MeasurementService service = owner3.service;
        LogTags.checkNotNull(service);
        service.logHealthData(5, message, new ObjectWrapper(data), new ObjectWrapper(null), new ObjectWrapper(null));
    }
}
