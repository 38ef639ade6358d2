// Stand-in for GMS measurement's consent task: hands the bundle to the service.
package app.config;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class ExtrasTask extends TimedTask {
    public final Bundle extras;
    public final int kind;

    public ExtrasTask(ServiceHolder owner, Bundle extras, int kind) {
        super(owner, true);
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = owner.service;
        Preconditions.checkNotNull(service);
        service.setConsent(extras, startTimeMillis);
    }
}
