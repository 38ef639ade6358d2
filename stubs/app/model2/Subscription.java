package app.model2;

import inappmessaging.ComponentFactory;

/** Stand-in for Firebase's AnalyticsConnectorHandle: unregistering removes the origin's listener. */
public class Subscription {
    public final ComponentFactory factory;
    public final String origin;
    public final int kind;

    public Subscription(ComponentFactory factory, String origin, int kind) {
        this.factory = factory;
        this.origin = origin;
        this.kind = kind;
    }

    public void unregister() {
        factory.components.remove(origin);
    }
}
