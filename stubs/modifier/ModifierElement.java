package modifier;

/** Stand-in for Compose's Modifier.Element marker. */
public interface ModifierElement {
}
