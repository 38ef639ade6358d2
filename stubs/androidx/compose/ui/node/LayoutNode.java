// Stand-in for Compose's LayoutNode (Compose is not on the class path): its measure pass and node
// chain.
package androidx.compose.ui.node;

public class LayoutNode {
    public final LayoutNodeLayoutDelegate$MeasurePassDelegate measurePassDelegate = new LayoutNodeLayoutDelegate$MeasurePassDelegate(this);
    public final NodeChain g = new NodeChain();

    public LayoutNodeLayoutDelegate$MeasurePassDelegate getMeasurePassDelegate$ui_release() {
        return measurePassDelegate;
    }

    /** The node's modifier chain; a is its inner coordinator. */
    public static class NodeChain {
        public Object a = new Object();
    }
}
