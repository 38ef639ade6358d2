/*
 * Ensures the host activity has a ViewModelStore by the first lifecycle event it observes. It
 * reuses the store carried over from the previous instance through
 * getLastNonConfigurationInstance, and otherwise creates a fresh one. It then unregisters itself,
 * so the work runs once per activity instance.
 */
package app.dispatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import view.transition.ComponentActivityImpl;

// 注册一个监听，专门用来在生命周期触发时，创建及恢复用于存储 ViewModel 中的 ViewModelStore。
public final class ViewModelStoreInitObserver implements LifecycleEventObserver {

    public final ComponentActivityBase host;

    public ViewModelStoreInitObserver(ComponentActivityImpl componentActivity) {
        host = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // A store that is already set is left alone, and the observer simply unregisters.
        if (host.viewModelStore == null) {
            NicknameHolder nicknameHolder = (NicknameHolder) host
                    .getLastNonConfigurationInstance();
            // The retained holder exists only when the previous instance passed one on across a
            // configuration change. Reusing its store keeps the ViewModels alive.
            if (nicknameHolder != null) {
                host.viewModelStore = nicknameHolder.viewModelStore;
            }
            // This is reached on a first launch or when the holder carried no store, and a new
            // empty store is created.
            if (host.viewModelStore == null) {
                host.viewModelStore = new ViewModelStore();
            }
        }
        // Removing the observer after the first event keeps later lifecycle events from running
        // this check again.
        host.lifecycleRegistry.removeObserver(this);
    }
}
