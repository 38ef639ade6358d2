/*
 * Acts as one factory for many different objects. The kind code is fixed at construction and
 * selects one branch of create. That branch reads its two inputs from first and second and casts
 * them to the types it expects. Most branches call create on the inputs and wrap the results in a
 * new binding or signal object, and several also read the shared background executor or a flag
 * value. Branches 23 to 28 and the default wrap a signal in a TimeoutSignal whose delay comes from
 * a flag. A kind that does not match the runtime types of first and second makes create fail with
 * ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.CookieManager;

import async.PendingResult;
import client.ClientFlags;
import core.CoreConfig;
import core.CoreService;
import info.ClientInfo;
import internal.ServiceRegistry;
import platform.PlatformHelper;
import timing.Clock;
import wrappers.PackageLookup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DependencyProvider implements InstanceFactory {

    /**
     * Set by the constructor: 19 for the two-provider form, 1 for the BinderModule form, otherwise
     * the caller's value; any value outside 0 to 28 runs the default branch.
     */
    public final int kind;
    public final InstanceProvider first;
    public final InstanceProvider second;

    public DependencyProvider(ScopedProvider first, ScopedProvider second) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }

    public DependencyProvider(ScopedProvider first, ScopedProvider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DependencyProvider(BinderModule first, ScopedProvider second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public DependencyProvider(ScopedProvider first, ScopedProvider second, int kind, int spacer) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create() {
        // Branch 13 returns the pending result of a task it submits rather than a finished value,
        // and branch 15 returns null when the package is not found.
        switch (kind) {
            case 0: {
                ViewOptions obj = (ViewOptions) first.create();
                // second is read through ReferenceProvider's reference field rather than by
                // calling create, so the handler already held there is reused.
                OptionsHandler provider = (OptionsHandler) ((ReferenceProvider) second).reference.handler;
                Checks.requireNonNull(provider);
                return new OptionsBinding(obj, provider);
            }
            case 1: {
                // Here first is the BinderModule itself, not a provider to call; a fresh
                // AdViewState comes from its binder factory and the executor from second.
                BinderModule module = (BinderModule) first;
                BinderFactory holder = (BinderFactory) module.binderFactory;
                AdViewState handle = holder.createState();
                StateObserver result = new StateObserver(handle);
                Executor target = (Executor) second.create();
                return new ObserverBinding(result, target);
            }
            case 2: {
                CoreService first = (CoreService) this.first.create();
                Clock second = (Clock) this.second.create();
                // The background executor is a static field, so every ReportingTask built here
                // shares the same instance.
                BackgroundExecutor holder = SharedExecutors.background;
                Checks.requireNonNull(holder);
                return new ReportingTask(first, second, holder);
            }
            case 3: {
                InstreamSource code = (InstreamSource) first.create();
                // second is used directly as a BinderFactory, not called through create.
                BinderFactory holder = (BinderFactory) second;
                AdViewState handle = holder.createState();
                InstreamAdBinder action = new InstreamAdBinder("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
                View view;
                // The view is read while holding the state object's monitor, so the read is
                // ordered with any other code that synchronizes on the same AdViewState.
                synchronized (handle) {
                    view = handle.view;
                }
                action.view = view;
                action.mediaContent = handle.getMediaContent();
                action.source = code;
                action.destroyed = false;
                action.clicked = false;
                // getInstreamHost is called again for the registration; when it returns null the
                // binder is still returned, just not registered with a host.
                if (handle.getInstreamHost() != null) {
                    handle.getInstreamHost().setInstreamAd(action);
                }
                return action;
            }
            case 4: {
                RequestSender provider = (RequestSender) first.create();
                // The params come from ParamsProvider.getParams rather than from create.
                RequestParams handler = ((ParamsProvider) second).getParams();
                return new RequestBinding(provider, handler);
            }
            case 5: {
                // first is a ContextModule whose inner context provider is unwrapped directly, and
                // the Context is then wrapped by ContextHolder.of.
                ContextProvider holder = (ContextProvider) ((ContextModule) first).contextProvider;
                Context context = holder.getContext();
                ContextHolder source = ContextHolder.of(context);
                AdapterRegistry resolver = (AdapterRegistry) second.create();
                return new AdapterStatusBinding(source, resolver);
            }
            case 6: {
                SignalConfig holder = (SignalConfig) first.create();
                SignalStore source = (SignalStore) second.create();
                return new SignalBinding(holder, source);
            }
            case 7: {
                NetworkSource source = (NetworkSource) first.create();
                NetworkTracker target = (NetworkTracker) second.create();
                return new NetworkBinding(source, target);
            }
            case 8: {
                String src = (String) first.create();
                NetworkTracker target = (NetworkTracker) second.create();
                return new NamedTracker(src, target);
            }
            case 9: {
                EventSource target = (EventSource) first.create();
                EventSink context = (EventSink) second.create();
                return new EventBinding(target, context);
            }
            case 10: {
                CacheSource source = (CacheSource) first.create();
                // The storage object comes from the StorageModule's own storageProvider. It is
                // wrapped in a DispatchingConsumer with code 15 before being paired with the cache
                // source.
                StorageAccess lib = (StorageAccess) ((StorageModule) second).storageProvider.create();
                DispatchingConsumer router = new DispatchingConsumer(15, lib);
                CacheBinding binding = new CacheBinding(source, router);
                return binding;
            }
            case 11: {
                AdapterLoader source = (AdapterLoader) first.create();
                AdapterRegistry resolver = (AdapterRegistry) second.create();
                return new ItemCollector(source, resolver);
            }
            case 12: {
                // Both inputs are read through their typed getters, not through create.
                Context base = ((ContextProvider) first).getContext();
                ClientInfo store = ((ClientInfoProvider) second).getClientInfo();
                return new ContextInfoBinding(base, store);
            }
            case 13: {
                VisibilityModule holder = (VisibilityModule) first.create();
                Context context = ((ContextProvider) second).getContext();
                TaskExecutor holder2 = SharedExecutors.background;
                Checks.requireNonNull(holder2);
                // The task is submitted at once, so building this object starts the work on the
                // background executor, and the caller receives only the PendingResult.
                DispatchingCallable task = new DispatchingCallable(holder, 5, context);
                PendingResult future = holder2.submit(task);
                Checks.requireNonNull(future);
                return future;
            }
            case 14: {
                CookieSignalSource holder = (CookieSignalSourceImpl) first.create();
                Context context = (Context) second.create();
                // getClass throws NullPointerException if platformHelper is null, before the
                // cookie manager is fetched.
                ServiceRegistry.instance.platformHelper.getClass();
                CookieManager mgr = PlatformHelper.getCookieManager();
                SignalType action = SignalType.WEBVIEW_COOKIE;
                DispatchingTask worker = new DispatchingTask(3, mgr);
                ExecutorHandle tasks = holder.executor;
                EmptyResult interval = CookieSignalSource.emptyResult;
                List cookies = Collections.emptyList();
                // The cookie read runs on the source's executor, and withTimeout bounds it to 1
                // second using the source's scheduler; cookies starts as an empty list.
                PendingResult web = ResultUtils.withTimeout(((TaskExecutor) tasks).submit(worker), 1L, TimeUnit.SECONDS, holder.scheduler);
                SignalChain queue = new SignalChain(holder, action, null, interval, cookies, web);
                DispatchingFunction fallback = new DispatchingFunction(22, 0);
                ExecutorHandle api = ((CookieSignalSource) queue.owner).executor;
                PendingResult future2 = (PendingResult) queue.result;
                Class exception = Exception.class;
                // The chain's result is passed to ResultUtils.catching with Exception.class and a
                // DispatchingFunction of code 22 as fallback, running on the owner's executor.
                CatchingResult value = ResultUtils.catching(future2, exception, fallback, api);
                CookieSignalSource owner = (CookieSignalSource) queue.owner;
                Object key = queue.key;
                String label = (String) queue.label;
                PendingResult input = (PendingResult) queue.input;
                List inputs = (List) queue.inputs;
                // This second chain copies owner, key, label, input and inputs from the first and
                // swaps in the caught result; its finish call gives the returned value.
                SignalChain chain = new SignalChain(owner, key, label, input, inputs, value);
                return chain.finish();
            }
            case 15: {
                Context context = (Context) first.create();
                // second is called as AppInfoProvider.create to get the package name to look up.
                AppInfoProvider po = (AppInfoProvider) second;
                String pname = po.create().packageName;
                PackageInfo result = null;
                try {
                    PackageLookup b = PackageLookup.forContext(context);
                    // Flags argument 0; an unknown package raises NameNotFoundException, which is
                    // swallowed so that null is returned instead of failing.
                    result = b.getInfo(0, pname);
                } catch (PackageManager.NameNotFoundException ex) {
                }
                return result;
            }
            case 16: {
                SignalSourceProvider src = (SignalSourceProvider) first;
                // Both inputs use their typed create methods, so the results need no casts.
                ScheduledSignalSource source = src.create();
                CoreConfigProvider holder = (CoreConfigProvider) second;
                CoreConfig ext = holder.create();
                ConfiguredSignal signal = new ConfiguredSignal(source, ext);
                return signal;
            }
            case 17: {
                Context context = (Context) first.create();
                WebViewConfig request = (WebViewConfig) second.create();
                BackgroundExecutor executor0 = SharedExecutors.background;
                Checks.requireNonNull(executor0);
                WebViewTask task = new WebViewTask(context, request, executor0, 0);
                return task;
            }
            case 18: {
                Clock parent = (Clock) first.create();
                DeviceStateProvider holder = (DeviceStateProvider) second;
                // second is read with getState, not with create.
                DeviceState executor = holder.getState();
                MetricsSignal helper = new MetricsSignal(parent, 0, executor);
                return helper;
            }
            case 19: {
                // Kind 19 is what the two-provider constructor picks, so that constructor always
                // builds a ScheduledSignal.
                PendingResult task = (PendingResult) first.create();
                BackgroundExecutor e = SharedExecutors.background;
                Checks.requireNonNull(e);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                ScheduledSignal work = new ScheduledSignal(task, e, exec, 1);
                return work;
            }
            case 20: {
                QueryContextModule worker = (QueryContextModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                Context context = ((ContextProvider) worker.contextProvider).getContext();
                ContextSignal cache = new ContextSignal(holder0, context, 2);
                Clock clock = (Clock) second.create();
                // The fixed 10000 fills the same CachedSignal argument that branch 22 reads from a
                // flag and branch 21 sets to Integer.MAX_VALUE.
                CachedSignal cached = new CachedSignal(cache, 10000L, clock);
                return cached;
            }
            case 21: {
                LocaleContextModule worker = (LocaleContextModule) first;
                Context context = ((ContextProvider) worker.contextProvider).getContext();
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                // Context and executor are passed in the opposite order from branches 20, 22, 26
                // and the default, which selects a different ContextSignal constructor.
                ContextSignal cache = new ContextSignal(context, holder0, 6);
                Clock clock = (Clock) second.create();
                CachedSignal cached = new CachedSignal(cache, 2147483647L, clock);
                return cached;
            }
            case 22: {
                NetworkContextModule worker = (NetworkContextModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                Context context = ((ContextProvider) worker.contextProvider).getContext();
                ContextSignal cache = new ContextSignal(holder0, context, 7);
                Clock clock = (Clock) second.create();
                // The flag value is unboxed from Long, so a null flag value would throw
                // NullPointerException here.
                long ttl = (Long) FlagValues.signalCacheDuration.get();
                CachedSignal cached = new CachedSignal(cache, ttl, clock);
                return cached;
            }
            case 23: {
                DeviceSignalModule worker = (DeviceSignalModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                DeviceStateProvider holder = (DeviceStateProvider) worker.stateProvider;
                DeviceState executor = holder.getState();
                IdentifierSource source = (IdentifierSource) worker.identifierProvider.create();
                DeviceSignal primary = new DeviceSignal(holder0, executor);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.deviceSignalTimeout;
                // The Integer flag is widened to long and handed to TimeoutSignal with the
                // scheduler from second. The same pattern ends branches 24 to 28 and the default,
                // each reading its own flag; a flag value of 500, for example, becomes a delay of
                // 500L.
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(primary, delay, exec);
                return pipe;
            }
            case 24: {
                CachedSignalProvider gate = (CachedSignalProvider) first;
                // The wrapped signal comes from the provider's typed create, so first must be a
                // CachedSignalProvider for this kind.
                Signal signal = gate.create();
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.cachedSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(signal, delay, exec);
                return pipe;
            }
            case 25: {
                StaticSignalProvider gate = (StaticSignalProvider) first;
                Signal signal = gate.create();
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.staticSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(signal, delay, exec);
                return pipe;
            }
            case 26: {
                ContextSignalModule worker = (ContextSignalModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                Context context = ((ContextProvider) worker.contextProvider).getContext();
                // Each ContextSignal branch passes a different int code: 2, 6 and 7 in branches 20
                // to 22, 0 here, and 1 in the default.
                ContextSignal cache = new ContextSignal(holder0, context, 0);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.contextSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(cache, delay, exec);
                return pipe;
            }
            case 27: {
                StorageSignalModule worker = (StorageSignalModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                StorageStats context = (StorageStats) worker.statsProvider.create();
                // MetricsSignal is built with code 1 here and 0 in branch 18, and through a
                // two-argument constructor in branch 28.
                MetricsSignal helper = new MetricsSignal(holder0, 1, context);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.storageSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(helper, delay, exec);
                return pipe;
            }
            case 28: {
                // first is a ClientInfoModule whose infoProvider is read with getClientInfo, not
                // with create.
                ClientInfo clock = ((ClientInfoProvider) ((ClientInfoModule) first).infoProvider).getClientInfo();
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                MetricsSignal helper = new MetricsSignal(clock, holder0);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.clientInfoSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(helper, delay, exec);
                return pipe;
            }
            default: {
                // Any kind not listed, including negatives and values above 28, lands here, so
                // first must then be an AppContextSignalModule.
                AppContextSignalModule worker = (AppContextSignalModule) first;
                BackgroundExecutor holder0 = SharedExecutors.background;
                Checks.requireNonNull(holder0);
                Context context = ((ContextProvider) worker.contextProvider).getContext();
                ContextSignal cache = new ContextSignal(holder0, context, 1);
                ScheduledExecutorService exec = (ScheduledExecutorService) second.create();
                Flag offset = Flags.appContextSignalTimeout;
                long delay = ((Integer) ClientFlags.instance.flagStore.get(offset)).intValue();
                TimeoutSignal pipe = new TimeoutSignal(cache, delay, exec);
                return pipe;
            }
        }
    }

}
