// Stand-in for a rule engine's value wrapping the evaluation context handed to each rule.
package rules;

import app.model2.EvaluationContext;

public class ContextValue extends Value {
    public ContextValue(EvaluationContext context) {
        super(context);
    }
}
