/*
 * Holds a measure-pass delegate created with this holder as its argument; the layout node is only
 * null-checked, not stored.
 */
package layout.core;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate$MeasurePassDelegate;

import support.NullChecks;

public final class LayoutDelegateHolder {
    public final LayoutNodeLayoutDelegate$MeasurePassDelegate measurePassDelegate;

    public LayoutDelegateHolder(LayoutNode layoutNode) {
        NullChecks.requireParam("layoutNode", layoutNode);
        measurePassDelegate = new LayoutNodeLayoutDelegate$MeasurePassDelegate(this);
    }
}
