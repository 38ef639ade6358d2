/*
 * Modifier node that identifies itself as <tail> in toString.
 */
package layout.core;

import modifier.ModifierNode;

public final class TailModifier extends ModifierNode {
    @Override
    public final String toString() {
        return "<tail>";
    }
}
