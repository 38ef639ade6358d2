package rules;

import app.model2.EvaluationContext;

/** Stand-in for a rule engine's value wrapping the evaluation context handed to each rule. */
public class ContextValue extends Value {
    public ContextValue(EvaluationContext context) {
        super(context);
    }
}
