// Stand-in for a rule engine's evaluation context: the state rules change.
package app.model2;

import rules.RuleState;

public class EvaluationContext {
    public RuleState state = new RuleState();
}
