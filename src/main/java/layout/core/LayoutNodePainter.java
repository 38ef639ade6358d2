/*
 * Concrete node content that owns a TailModifier pointing back at itself. Class initialization
 * prepares a stroke paint with width 1, using RED from ColorConstants. That color is converted
 * into the default RGB space when its packed color space differs.
 */
package layout.core;

import graphics.space.ColorModels;
import graphics.space.ColorSpaceBase;
import graphics.space.ColorSpaceTable;
import graphics.space.RgbConnector;
import graphics.space.RgbSpace;
import graphics.space.SameSpaceConnector;
import graphics.space.SpaceConnector;

import graphics.ColorConstants;
import graphics.Half;

import numbers.UnsignedMath;

import support.NullChecks;

import android.graphics.Paint;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodePainter extends LayoutNodeContent {
    public final TailModifier modifierNode;

    public LayoutNodePainter(LayoutNode layoutNode) {
        NullChecks.requireParam("layoutNode", layoutNode);
        super(layoutNode);
        modifierNode = new TailModifier();
        modifierNode.flags = 0;
        // The tail modifier's owner is set to this painter, and its flags are cleared.
        modifierNode.owner = this;
    }

    static {
        Paint paint = new Paint(7);
        long color = ColorConstants.RED;
        RgbSpace target = ColorSpaceTable.DEFAULT_RGB;
        NullChecks.requireParam("colorSpace", target);
        // The low 6 bits of a packed color select its color space in ColorSpaceTable.BY_ID.
        long spaceId = 0x3fL & color;
        ColorSpaceBase source = ColorSpaceTable.BY_ID[(int) spaceId];
        // Convert the packed color into the default RGB space when it lives elsewhere
        if (!NullChecks.areEqual(target, source)) {
            NullChecks.requireParam("$this$connect", source);
            SpaceConnector connector;
            // Connector choice: identity for the same space, a dedicated connector for the
            // extended space, an RGB connector when both spaces use the RGB model, and the generic
            // converter otherwise.
            if (source == target) {
                connector = SpaceConnector.IDENTITY;
            } else if (source == ColorSpaceTable.EXTENDED) {
                connector = SpaceConnector.EXTENDED_IDENTITY;
            } else if (source == target) {
                SameSpaceConnector identity = SpaceConnector.IDENTITY;
                connector = new SameSpaceConnector(source, source, 1);
            } else {
                long rgbModel = ColorModels.RGB;
                connector = ColorModels.same(source.model, rgbModel) && ColorModels.same(target.model, rgbModel)
                        ? new RgbConnector((RgbSpace) source, target, 0) : new SpaceConnector(source, target, 0);
            }
            long high = color >>> 48;
            // Space id 0 packs 8-bit alpha, red, green and blue in bits 63 down to 32, each
            // divided by 255, so 0xFF gives 1.0. Other spaces pack half-float red, green and blue
            // in bits 63 to 16, with a 10-bit alpha in bits 15 to 6 divided by 1023.
            color = connector.convert(spaceId == 0L ? (float) UnsignedMath.toDouble(high & 0xffL) / 255.0F : Half.halfToFloat((short) (int) (high & 0xffffL)),
                    spaceId == 0L ? (float) UnsignedMath.toDouble(color >>> 40 & 0xffL) / 255.0F : Half.halfToFloat((short) (int) (color >>> 32 & 0xffffL)),
                    spaceId == 0L ? (float) UnsignedMath.toDouble(color >>> 32 & 0xffL) / 255.0F : Half.halfToFloat((short) (int) (0xffffL & color >>> 16)),
                    spaceId == 0L ? (float) UnsignedMath.toDouble(color >>> 56 & 0xffL) / 255.0F
                    : (float) UnsignedMath.toDouble(color >>> 6 & 0x3ffL) / 1023.0F);
        }
        // Bits 32 to 63 of an id-0 color hold alpha, red, green and blue, so this shift yields the
        // ARGB int that Paint expects.
        paint.setColor((int) (color >>> 32));
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
    }
}
