/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a kind code and a
 * target object. run switches on the kind, casts the target to the type that branch expects and
 * performs one action on it. The actions are: recreating an activity (with a reflective relaunch
 * path below API 28), resetting invalidation tracking, settling worker futures, showing a view
 * with an animation, delivering Lottie results, flushing cached values to storage, and refreshing
 * contact and call-log lists.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import carbon.widget.LinearLayout;

import com.microsoft.clarity.e.T_2;
import com.microsoft.clarity.f.N_2;

import app.actions.DispatchTask;
import app.adapter.ContactSectionAdapter;
import cache.CacheState;
import cachestore.Cache;
import cachestore.CacheEntry;
import app.observer.ContentChangeObserver;
import app.calllog.CallLogFragment;
import app.calllog.HistoryViewModel;
import callbacks.ReflectionTask;
import callbacks.ViewAnimatorListener;
import collections.ListUtils;
import compat.ActivityCallback;
import compat.ActivityReflection;
import compat.PermissionRequester2;
import com.google.common.util.concurrent.ListenableFuture;
import constraints.ConstraintTracker;
import diagnostics.Logs;
import events.EventSource;
import futures.FailureState;
import futures.SettableFuture;
import holders.PairHolder;
import logging.WorkLogTags;
import lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;
import manager.WorkManagerImpl;
import app.model2.CallContext;
import app.model2.SearchController;
import model.WorkSpec;
import model.WorkSpecDao;
import storage.StoreHolder;
import store.StoreTask;
import sync.SyncController;
import text.StringUtils;
import tracking.InvalidationTracker;
import tracking.TableObserver;
import work.Failure;
import work.ListenableWorker;
import work.Logger;
import work.Retry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_PopUpActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; kinds with no case of their own, such as 3, fall to the default
     * call-log branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen branch needs, so pairing a kind with a target of another
     * type fails with ClassCastException when run executes.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // Marks the tracker uninitialized and clears its trigger states.
    private final void resetTriggerState() {
        final InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        // Locks are taken in the order tracker lock, then table observer monitor; code that takes
        // both elsewhere has to keep this order to avoid deadlock.
        synchronized (invalidationTracker.lock) {
            invalidationTracker.initialized = false;
            final TableObserver tableObserver = invalidationTracker.tableObserver;
            synchronized (tableObserver) {
                Arrays.fill(tableObserver.triggerStates, false);

                // Raised while both locks are still held, so no reader sees the cleared states
                // without the sync flag also set.
                tableObserver.needsSync = true;
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 asks the activity to rebuild its options menu.
            case 0: {
                ((androidx.activity.ComponentActivity) target).invalidateOptionsMenu();
                break;
            }

            case 1: {
                final DecorViewTask decorViewTask = (DecorViewTask) target;
                // The action runs at most once: it is cleared after running, so a second run does
                // nothing; if it throws, the field stays set.
                final Runnable pendingAction = decorViewTask.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                    decorViewTask.pendingAction = null;
                }
                break;
            }
            case 2: {
                SipHolder.release((SipHolder) target);
                break;
            }
            // Kind 4 recreates the activity: from API 28 a plain recreate is used, and below that
            // a reflective path is tried that drops back to recreate whenever a handle or step is
            // missing.
            case 4: {
                final Activity activity = (Activity) target;
                int requestCode = PermissionRequester2.requestCode;
                // Nothing happens for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }

                final int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    Class<?> threadClass = ActivityReflection.activityThreadClass;
                    activity.recreate();
                    break;
                }

                Class<?> threadClass = ActivityReflection.activityThreadClass;
                boolean isApi26Or27;
                // Only API 26 and 27 use the reflective relaunch call; other levels below 28 still
                // call recreate, but wrapped by the two callback tasks posted below.
                if (sdkInt != 26 && sdkInt != 27) {
                    isApi26Or27 = false;
                } else {
                    isApi26Or27 = true;
                }
                final Method relaunchMethod = ActivityReflection.relaunchMethod;

                // Without the needed reflection handles only a plain recreate is possible.
                if (isApi26Or27 && relaunchMethod == null) {
                    activity.recreate();
                    break;
                }

                // Example: on API 25 with both tokenMethod and clientField null, the activity is
                // simply recreated.
                if (ActivityReflection.tokenMethod == null && ActivityReflection.clientField == null) {
                    activity.recreate();
                    break;
                }

                Object token = null;
                Object mainThread = null;
                Application application = null;
                ActivityCallback callback = null;
                // The callback is registered only when both the token and the main thread object
                // were read; a null at either step leaves callback null and leads to a plain
                // recreate.
                try {
                    token = ActivityReflection.tokenField.get(activity);
                    if (token != null) {
                        mainThread = ActivityReflection.mainThreadField.get(activity);
                        if (mainThread != null) {
                            application = activity.getApplication();
                            callback = new ActivityCallback(activity);
                            application.registerActivityLifecycleCallbacks(callback);
                        }
                    }
                } catch (Throwable e) {
                    // fall back to a plain recreate below
                    callback = null;
                }
                if (callback == null) {
                    activity.recreate();
                    break;
                }

                final Handler handler = ActivityReflection.handler;
                try {
                    // The first task is posted before the recreate or relaunch, and the finally
                    // block posts the second task even if that step throws, so the registered
                    // callback is always followed by its second task.
                    handler.post(new ReflectionTask(callback, token, 2));

                    try {
                        if (!isApi26Or27) {
                            activity.recreate();
                        } else {
                            // API 26/27: ask the activity thread to relaunch the activity
                            relaunchMethod.invoke(
                                    mainThread,
                                    token, null, null, 0, false, null, null, false, false
                            );
                        }
                    } finally {
                        handler.post(new ReflectionTask(application, callback, 3));
                    }

                    return;
                } catch (Throwable e) {
                    // Any failure while posting or relaunching ends in a plain recreate.
                    activity.recreate();
                }

                break;
            }
            // Kind 5 resets the target invalidation tracker through resetTriggerState.
            case 5: {
                resetTriggerState();
                break;
            }
            case 6: {
                final CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                // Kind 6: when the value held in c is already a FailureState, b is cancelled;
                // otherwise nothing happens.
                if (coroutineWorker.c.value instanceof FailureState) {
                    coroutineWorker.b.cancel(null);
                }
                break;
            }
            case 7: {
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // Kind 7 chooses a delegate worker and settles future; if future already holds a
                // failure state, nothing more is done.
                if ((constraintTrackingWorker.future.value instanceof FailureState)) {
                    break;
                }

                // The delegate's class name comes from the input data; a null or empty name ends
                // with Failure and an error log.
                final String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                final Logger logger = Logger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                final String tag = WorkLogTags.TAG;
                if (className == null || className.length() == 0) {
                    logger.error(tag, "No worker to delegate to.");
                    final SettableFuture future = constraintTrackingWorker.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");

                    future.set(new Failure());
                    break;
                }

                // A null result from the factory also ends with Failure, but it is logged at debug
                // level rather than error.
                constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b);
                final ListenableWorker delegate = constraintTrackingWorker.delegate;
                if (delegate == null) {
                    logger.debug(tag, "No worker to delegate to.");
                    final SettableFuture future = constraintTrackingWorker.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new Failure());
                    break;
                }

                final WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                final WorkSpecDao workSpecDao = workManagerImpl.database.workSpecDao();
                final String id = constraintTrackingWorker.getId().toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");

                // The worker's own spec is looked up by its id string; if no spec is stored, the
                // result is Failure.
                final WorkSpec workSpec = workSpecDao.getWorkSpec(id);
                if (workSpec == null) {
                    final SettableFuture future = constraintTrackingWorker.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new Failure());
                    break;
                }

                final CallContext trackers = workManagerImpl.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                // The tracker gets a one-element list holding only this spec, so
                // areAllConstraintsMet is asked about this worker's id alone.
                final ConstraintTracker constraintTracker = new ConstraintTracker(trackers, constraintTrackingWorker);
                constraintTracker.replace(ListUtils.listOf(workSpec));

                final String workSpecId = constraintTrackingWorker.getId().toString();
                Intrinsics.checkNotNullExpressionValue(workSpecId, "id.toString()");

                // Unmet constraints give Retry rather than Failure, and the branch ends without
                // starting the delegate.
                if (!constraintTracker.areAllConstraintsMet(workSpecId)) {
                    logger.debug(tag, "Constraints not met for delegate " + className + ". Requesting retry.");

                    final SettableFuture future = constraintTrackingWorker.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new Retry());
                    break;
                }

                logger.debug(tag, "Constraints met for delegate ".concat(className));

                try {
                    final ListenableWorker currentDelegate = constraintTrackingWorker.delegate;
                    Intrinsics.checkNotNull(currentDelegate);
                    final ListenableFuture startWorkFuture = currentDelegate.startWork();
                    Intrinsics.checkNotNullExpressionValue(startWorkFuture, "delegate!!.startWork()");
                    // The delegate's own future is watched by a kind-10 DispatchTask on the
                    // background executor; this branch returns without settling future itself.
                    final DispatchTask job = new DispatchTask(constraintTrackingWorker, 10, startWorkFuture);
                    startWorkFuture.addListener(job, constraintTrackingWorker.getBackgroundExecutor());
                    break;
                } catch (final Throwable throwable) {
                    final String message = StringUtils.concat("Delegated worker ", className, " threw exception in startWork.");

                    // Level 3 matches android.util.Log.DEBUG, so the stack trace is logged only
                    // when the logger's level is debug or lower.
                    if (logger.level <= 3) {
                        Log.d(tag, message, throwable);
                    }

                    // Under the c lock, the flag d decides the outcome: true gives Retry, false
                    // gives Failure.
                    synchronized (constraintTrackingWorker.c) {
                        if (constraintTrackingWorker.d) {
                            logger.debug(tag, "Constraints were unmet, Retrying.");
                            final SettableFuture future = constraintTrackingWorker.future;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new Retry());
                            break;
                        }

                        final SettableFuture future = constraintTrackingWorker.future;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.set(new Failure());
                        break;
                    }

                }

            }
            // Kind 8 shows the layout; visibility 0 is View.VISIBLE, so an already visible view
            // with no animator in s is only set visible again.
            case 8: {
                LinearLayout carbonLinearLayout = (LinearLayout) this.target;
                if (carbonLinearLayout.getVisibility() != 0 || carbonLinearLayout.s != null) {
                    if (carbonLinearLayout.s != null) {
                        // A running animator in s is cancelled before q replaces it, so the old
                        // and new animations do not overlap.
                        carbonLinearLayout.s.cancel();
                    }
                    if (carbonLinearLayout.q != null) {
                        // When q is null, s keeps the cancelled animator and the view simply
                        // becomes visible.
                        carbonLinearLayout.s = carbonLinearLayout.q;
                        carbonLinearLayout.s.addListener(new ViewAnimatorListener(7, carbonLinearLayout));
                        carbonLinearLayout.s.start();
                    }
                    carbonLinearLayout.setVisibility(0);
                } else {
                    carbonLinearLayout.setVisibility(0);
                }
                break;
            }

            case 9: {
                // Kind 9 delivers a finished Lottie result: a non-null value goes to the success
                // listeners, otherwise the exception goes to the failure listeners; with no result
                // yet, nothing happens.
                LottieTask lottieTask = (LottieTask) this.target;
                LottieResult lottieResult = lottieTask.result;
                if (lottieResult != null) {
                    Object obj = lottieResult.value;
                    if (obj != null) {
                        synchronized (lottieTask) {
                            // Listeners are copied before iterating, so one that adds or removes
                            // listeners inside onResult does not disturb the loop; the monitor is
                            // reentrant, so such calls on the same thread do not block.
                            Iterator it2 = new ArrayList(lottieTask.successListeners).iterator();
                            while (it2.hasNext()) {
                                ((LottieListener) it2.next()).onResult(obj);
                            }
                        }
                    } else {
                        Throwable th = lottieResult.exception;
                        synchronized (lottieTask) {
                            ArrayList arrayList = new ArrayList(lottieTask.failureListeners);
                            // An error with no failure listeners is only logged as a warning and
                            // is not rethrown.
                            if (arrayList.isEmpty()) {
                                Logs.warning("Lottie encountered an error but no failure listener was added:", th);
                            } else {
                                Iterator it;
                                for (it = arrayList.iterator(); it.hasNext(); ) {
                                    ((LottieListener) it.next()).onResult(th);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                StoreHolder storeHolder = (StoreHolder) this.target;
                // Kind 10 posts a kind-6 StoreTask for the holder to the holder's event source.
                StoreTask storeTask = new StoreTask(6, storeHolder);
                ((EventSource) storeHolder.eventSource).post(storeTask);
                break;
            }
            case 11: {
                // Kind 11 flushes cached values: pendingWrite is cleared first, then a marked
                // entry is copied and unmarked.
                CacheState cacheState = (CacheState) target;
                ((AtomicReference) cacheState.pendingWrite).set(null);
                Map snapshot = null;
                synchronized (cacheState) {
                    // Only a marked entry is copied; an unmarked one leaves snapshot null, and the
                    // write is skipped.
                    if (((AtomicMarkableReference) cacheState.entryReference).isMarked()) {
                        CacheEntry entry = (CacheEntry) ((AtomicMarkableReference) cacheState.entryReference).getReference();
                        synchronized (entry) {
                            // The map is copied under the entry's lock and wrapped read-only, so
                            // later edits to entry.values do not change what is written.
                            snapshot = Collections.unmodifiableMap(new HashMap(entry.values));
                        }

                        ((AtomicMarkableReference) cacheState.entryReference).set(((AtomicMarkableReference) cacheState.entryReference).getReference(), false);
                    }
                }

                // The write happens after both locks are released, so the storage call does not
                // hold the cacheState monitor.
                if (snapshot != null) {
                    PairHolder pairHolder = (PairHolder) cacheState.holder;
                    ((Cache) pairHolder.cache).write((String) pairHolder.key, snapshot, cacheState.internal);
                }

                break;
            }

            case 12: {
                // Kind 12 calls refresh(false) on the sync controller.
                SyncController syncController = (SyncController) target;
                Object obj = SyncController.lock;
                syncController.refresh(false);
                break;
            }

            // Kinds 13 to 15 each pass the target to a static method of the target's own class.
            case 13: {
                T_2.a((T_2) this.target);
                break;
            }
            case 14: {
                N_2.a((N_2) this.target);
                break;
            }

            case 15: {
                com.microsoft.clarity.f.q_2.b((com.microsoft.clarity.f.q_2) target);
                break;
            }

            // Kind 16 starts Con_PopUpActivity from the permission activity target.
            case 16: {
                Context context = (Con_PermissionActivity) target;
                int permissionRequestCode = Con_PermissionActivity.requestCode;
                context.startActivity(new Intent(context, Con_PopUpActivity.class));
                break;
            }

            case 17: {
                // Kind 17 reloads the last call in the observer's call activity, passing that
                // activity as the argument.
                ContentChangeObserver holder3 = (ContentChangeObserver) target;

                if (!((Con_CallActivity) holder3.activity).isVisible) {
                    // Dont Process Call if CallActivity is not visible
                    break;
                }

                if (((Con_CallActivity) holder3.activity).isFinishing() || ((Con_CallActivity) holder3.activity).isDestroyed()) {
                    // Dont Process Call if CallActivity is finishing or destroyed
                    break;
                }

                ((Con_CallActivity) holder3.activity).loadLastCall(((Con_CallActivity) holder3.activity));
                break;
            }

            case 18: {
                SearchController searchController = (SearchController) this.target;
                ContactSectionAdapter adapter = (ContactSectionAdapter) searchController.adapter;
                // The adapter gets a fresh copy of the contacts list, so later changes to
                // searchController.contacts do not reach it directly.
                adapter.updateContacts(new ArrayList<>((ArrayList) searchController.contacts));
                break;
            }

            default: {
                // Every other kind, including 3, starts a call-history load for the fragment.
                CallLogFragment fragment = (CallLogFragment) this.target;
                RecyclerView recyclerView = CallLogFragment.recyclerView;

                // requireContext needs an attached fragment, so a detached one is skipped; the
                // view model comes from a static field of CallLogFragment, not from this instance.
                if (fragment.isAdded()) {
                    HistoryViewModel viewModel = CallLogFragment.viewModel;
                    Context context = fragment.requireContext();
                    if (!viewModel.loaded) {
                        // Runs only when the view model is not yet loaded; loading runs as a
                        // kind-26 DispatchTask on the view model's executor, with the fragment's
                        // context.
                        DispatchTask loadTask = new DispatchTask(viewModel, 26, context);
                        viewModel.executor.submit(loadTask);
                    }
                }

                break;
            }
        }
    }
}
