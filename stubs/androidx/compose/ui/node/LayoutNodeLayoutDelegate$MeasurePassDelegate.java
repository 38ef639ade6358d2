// Stand-in for Compose's measure-pass delegate: whether the node is placed (a) and its place order
// (b).
package androidx.compose.ui.node;

public class LayoutNodeLayoutDelegate$MeasurePassDelegate {
    public final Object owner;
    public boolean placed;
    public int b = Integer.MAX_VALUE;

    public LayoutNodeLayoutDelegate$MeasurePassDelegate(Object owner) {
        this.owner = owner;
    }

    public boolean a() {
        return placed;
    }
}
