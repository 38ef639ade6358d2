// Stand-in for GMS measurement's ad-unit exposure task: kind 0 begins, kind 1 ends.
package app.config;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionNameTask extends TimedTask {
    public final String name;
    public final int kind;

    public SessionNameTask(ServiceHolder owner, String name, int kind) {
        super(owner, false);
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = owner.service;
        Preconditions.checkNotNull(service);
        if (kind == 0) {
            service.beginAdUnitExposure(name, startElapsedMillis);
        } else {
            service.endAdUnitExposure(name, startElapsedMillis);
        }
    }
}
