// Stand-in for GMS measurement's conditional user property task: clears the named property.
package app.config;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class CommandTask extends TimedTask {
    public final String name;
    public final String expression;
    public final Bundle params;
    public final int kind;

    public CommandTask(ServiceHolder owner, String name, String expression, Bundle params, int kind) {
        super(owner, true);
        this.name = name;
        this.expression = expression;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = owner.service;
        Preconditions.checkNotNull(service);
        service.clearConditionalUserProperty(name, expression, params);
    }
}
