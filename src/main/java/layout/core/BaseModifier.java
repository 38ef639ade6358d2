/*
 * Base modifier element exposing a shared 1.0 by 1.0 FixedScale constant.
 */
package layout.core;

import modifier.ModifierElement;

import units.FixedScale;

public abstract class BaseModifier implements ModifierElement {
    public static final FixedScale UNIT_SCALE = new FixedScale(1.0f, 1.0f);
}
