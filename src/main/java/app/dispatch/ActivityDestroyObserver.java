/*
 * Listens for the host activity's ON_DESTROY event and tears down what it holds: the context-aware
 * context, the ViewModelStore, and the decor-view task. Every other lifecycle event is ignored.
 */
package app.dispatch;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import view.transition.ComponentActivityImpl;

// 通过 Activity 的生命周期监听 Activity 的销毁。
public final class ActivityDestroyObserver implements LifecycleEventObserver {

    public final ComponentActivityBase host;

    public ActivityDestroyObserver(ComponentActivityImpl componentActivity) {
        host = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only destruction triggers cleanup, so the observer can stay registered for the whole
        // lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            host.contextAware.context = null;
            // During a configuration change the store is kept, so ViewModels survive being
            // recreated. They are cleared only when the activity is finishing for good.
            if (!host.isChangingConfigurations()) {
                host.getViewModelStore().clear();
            }
            DecorViewTask decorTask = host.decorTask;
            Activity activity = decorTask.activity;
            // Both the posted callback and the draw listener are detached from the decor view, so
            // neither can fire into a destroyed activity.
            activity.getWindow().getDecorView().removeCallbacks(decorTask);
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(decorTask);
            return;
        }
    }
}
