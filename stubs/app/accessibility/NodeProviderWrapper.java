// Stand-in for AndroidX core's AccessibilityNodeProviderCompat platform wrapper (API 26+).
package app.accessibility;

public class NodeProviderWrapper {
    public final Object owner;

    public NodeProviderWrapper(Object owner) {
        this.owner = owner;
    }
}
