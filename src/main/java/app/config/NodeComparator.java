/*
 * Comparator over EvalNode values for sorting. When evaluator is set it is called in scope with
 * the two nodes as its arguments.
 */
package app.config;

import app.model2.CallContext;

import java.util.Arrays;
import java.util.Comparator;

public final class NodeComparator implements Comparator {
    public final ObjectValue evaluator;
    public final CallContext scope;

    public NodeComparator(ObjectValue objectValue, CallContext callContext) {
        this.evaluator = objectValue;
        this.scope = callContext;
    }

    // Undefined values sort last; without a comparator function, values are compared as strings.
    @Override
    public final int compare(Object obj, Object obj2) {
        EvalNode first = (EvalNode) obj;
        EvalNode second = (EvalNode) obj2;
        if (first instanceof UndefinedValue) {
            // When both are undefined the result is 0. When only the first is undefined the result
            // is 1, which places it after the second.
            return !(second instanceof UndefinedValue) ? 1 : 0;
        }
        if (second instanceof UndefinedValue) {
            return -1;
        }
        ObjectValue comparator = this.evaluator;
        if (comparator == null) {
            return first.getName().compareTo(second.getName());
        }
        // The function's result becomes a number, then an integer, then an int, and only its sign
        // sets the order; for example, -3 puts first before second.
        return (int) ValueOps.toInteger(comparator.callFunction(this.scope, Arrays.asList(first, second)).toNumber());
    }
}
