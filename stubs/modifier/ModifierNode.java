// Stand-in for Compose's Modifier.Node: its kind flags and the coordinator that owns it.
package modifier;

public abstract class ModifierNode {
    public int flags;
    public Object owner;
}
