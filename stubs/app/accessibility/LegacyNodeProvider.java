// Stand-in for AndroidX core's AccessibilityNodeProviderCompat platform wrapper (before API 26).
package app.accessibility;

public class LegacyNodeProvider {
    public final Object owner;

    public LegacyNodeProvider(Object owner) {
        this.owner = owner;
    }
}
