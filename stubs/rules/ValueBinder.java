// Stand-in for a rule engine's binder of a value into an environment.
package rules;

import app.model2.Environment;

public interface ValueBinder {
    Environment bind(Value value);
}
