/*
 * Abstract drawing content bound to one LayoutNode, with a default packed size and a shared
 * DEFAULT_CACHE monitor that FactoryFunction passes to callbacks. Its canvas callbacks check the
 * node's state and throw when the node is not attached to an owner.
 */
package layout.core;

import graphics.CanvasTarget;
import graphics.DefaultsHolder;
import graphics.QualityDefaults;

import geometry.SizeDefaults;

import lang.UnitValue;

import callbacks.ValueCallback2;

import support.NullChecks;

import app.sync.Monitor;

import units.PackedSizes;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutNodeContent extends BaseNodeContent implements ValueCallback2 {
    public static final Monitor DEFAULT_CACHE;
    public final LayoutNode layoutNode;
    public final long packedSize;

    static {
        Monitor monitor = new Monitor();
        // Reading these static defaults initializes their holder classes while this class is being
        // initialized.
        int blendDefault = DefaultsHolder.DEFAULT_INDEX;
        int qualityDefault = QualityDefaults.DEFAULT;
        int sizeDefault = SizeDefaults.DEFAULT;
        DEFAULT_CACHE = monitor;
        int qualityDefaultAgain = QualityDefaults.DEFAULT;
    }

    public LayoutNodeContent(LayoutNode layoutNode) {
        NullChecks.requireParam("layoutNode", layoutNode);
        super();
        this.layoutNode = layoutNode;
        packedSize = PackedSizes.DEFAULT;
    }

    public final void drawNode(CanvasTarget canvas) {
        ((LayoutNodePainter)this).modifierNode.getClass();
        // Casting this to LayoutNodePainter makes any other subclass fail here with
        // ClassCastException; after the null checks, the method always throws.
        LayoutNodeContent layoutNodeContent = (LayoutNodePainter)this;
        NullChecks.requireParam("canvas", canvas);
        NullChecks.requireParam("<this>", layoutNodeContent.layoutNode);
        throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasTarget canvas = (CanvasTarget) arg;

        NullChecks.requireParam("canvas", canvas);
        LayoutNode layoutNode = this.layoutNode;
        // Throws only when a() on the measure pass delegate returns true; otherwise it returns the
        // unit value.
        if (layoutNode.getMeasurePassDelegate$ui_release().a()) {
            NullChecks.requireParam("<this>", layoutNode);
            throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
        }
        return UnitValue.INSTANCE;
    }
}
