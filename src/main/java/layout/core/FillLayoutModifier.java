/*
 * Concrete BaseModifier with no members of its own; it inherits the unit scale.
 */
package layout.core;

public final class FillLayoutModifier extends BaseModifier {
}
