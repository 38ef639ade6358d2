package modifier;

/** Stand-in for Compose's Modifier.Node: its kind flags and the coordinator that owns it. */
public abstract class ModifierNode {
    public int flags;
    public Object owner;
}
