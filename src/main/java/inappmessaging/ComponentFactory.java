/*
 * Creates in-app components by string key and keeps them in a concurrent map, so each key is built
 * at most once. createComponent rejects blocked keys and keys that already have a component. For
 * "fiam" it builds a CallContext and for "clx" a ClxHandler, stores it, and returns a Subscription
 * tied to this factory and key. Any other key gives null.
 */
package inappmessaging;

import app.actions.AppContext;
import app.analytics.ComponentKeys;
import app.config.AppListener;
import app.model2.CallContext;
import app.model2.ClxHandler;
import app.model2.Subscription;

import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;

public final class ComponentFactory implements ComponentProvider {
    /**
     * Volatile, so a factory written here by one thread is fully visible to others that read it.
     */
    public static volatile ComponentFactory instance;
    public final AppContext context;
    public final ConcurrentHashMap components;

    public ComponentFactory(AppContext appContext) {
        // A null context fails here at construction instead of later inside a component.
        Preconditions.checkNotNull(appContext);
        this.context = appContext;
        this.components = new ConcurrentHashMap();
    }

    public final Subscription createComponent(String str, AppListener appListener) {
        if (!(!ComponentKeys.blocked.contains(str))) {
            return null;
        }
        // An already registered component is not created again
        if (!str.isEmpty() && this.components.containsKey(str) && this.components.get(str) != null) {
            return null;
        }
        Object componentInitializing = null;
        if ("fiam".equals(str)) {
            componentInitializing = new CallContext(this.context, appListener);
        } else if ("clx".equals(str)) {
            componentInitializing = new ClxHandler(this.context, appListener);
        }
        if (componentInitializing != null) {
            this.components.put(str, componentInitializing);
            return new Subscription(this, str, 21);
        }
        return null;
    }
}
