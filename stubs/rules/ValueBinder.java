package rules;

import app.model2.Environment;

/** Stand-in for a rule engine's binder of a value into an environment. */
public interface ValueBinder {
    Environment bind(Value value);
}
