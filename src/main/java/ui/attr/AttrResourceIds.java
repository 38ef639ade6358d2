/*
 * Holds a shared array of four integer resource id constants in fixed order.
 */
package ui.attr;

public abstract class AttrResourceIds {
    public static final int[] ATTR_IDS = {2130903414, 2130903415, 2130903416, 2130903417};
}
