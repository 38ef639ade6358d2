// Stand-in for Firebase's AnalyticsConnectorHandle: the origin registered with the factory.
package app.model2;

import inappmessaging.ComponentFactory;

public class Subscription {
    public final ComponentFactory factory;
    public final String origin;
    public final int kind;

    public Subscription(ComponentFactory factory, String origin, int kind) {
        this.factory = factory;
        this.origin = origin;
        this.kind = kind;
    }
}
