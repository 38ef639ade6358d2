// Stand-in for Glide's GroupedLinkedMap.LinkedEntry: a key, its values and the list links.
package pool;

import java.util.ArrayList;

public class GroupEntry {
    public final Object key;
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        this.key = key;
        next = this;
        prev = this;
    }
}
