/*
 * Builds a new ScheduledContextTask on each create call from the provided Context and a
 * ScheduledExecutorService.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ContextExecutorProvider
implements InstanceFactory {

    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;

    public ContextExecutorProvider(ContextProvider contextProvider, ScopedProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object create() {
        // The only constructor takes a ContextProvider for this field, so this cast cannot fail.
        Context ctx = ((ContextProvider) contextProvider).getContext();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) executorProvider.create();
        return new ScheduledContextTask(ctx, scheduler, 0);
    }

}
