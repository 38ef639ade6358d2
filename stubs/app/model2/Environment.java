// Stand-in for a rule engine's environment: named values.
package app.model2;

import java.util.HashMap;

import rules.Value;

public class Environment {
    public final HashMap<String, Value> values = new HashMap<>();

    public void setValue(String name, Value value) {
        values.put(name, value);
    }
}
