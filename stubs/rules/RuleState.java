// Stand-in for a rule engine's mutable state, snapshotted with clone() before each rule.
package rules;

import java.util.HashMap;

public class RuleState implements Cloneable {
    public HashMap<String, Object> values = new HashMap<>();

    @Override
    public Object clone() {
        RuleState copy = new RuleState();
        copy.values = new HashMap<>(values);
        return copy;
    }
}
