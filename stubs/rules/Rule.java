// Stand-in for a rule engine's rule: evaluated in an environment with its arguments.
package rules;

import java.util.List;

import app.model2.Environment;

public interface Rule {
    Value evaluate(Environment environment, List<Value> arguments);
}
