// Stand-in for Compose's Modifier.Element marker.
package modifier;

public interface ModifierElement {
}
