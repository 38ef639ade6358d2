// Stand-in for a rule engine's graph over an evaluation context.
package graph;

import app.model2.EvaluationContext;

public class Graph {
    public final EvaluationContext context;

    public Graph(EvaluationContext context) {
        this.context = context;
    }
}
