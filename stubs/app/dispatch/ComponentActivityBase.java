// Stand-in for the state androidx.activity's ComponentActivity keeps private: its context-aware
// helper, the report-fully-drawn executor, its view model store and lifecycle registry.
package app.dispatch;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ComponentActivityBase extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    public final ContextAware contextAware = new ContextAware();
    public final DecorViewTask decorTask = new DecorViewTask();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public ViewModelStore viewModelStore;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Makes a fresh store; androidx's ComponentActivity throws before attach and restores one
        // kept across configuration changes.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public static final class ContextAware {
        public Context context;
    }
}
