// Stand-in for AndroidX core's AccessibilityNodeInfoCompat, as the node provider returns it.
package app.accessibility;

public class NodeInfo {
}
