/*
 * The evaluator's undefined value: named "undefined", NaN as a number, false as a boolean, with no
 * keys, and any method call on it throws.
 */
package app.config;

import app.model2.CallContext;
import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements EvalNode {
    @Override
    public final String getName() {
        return "undefined";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object undefinedValue) {
        if (undefinedValue == this) {
            return true;
        }
        // Any two UndefinedValue objects count as equal, not just the same instance.
        return undefinedValue instanceof UndefinedValue;
    }

    @Override
    public final Iterator keyIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final EvalNode getSelf() {
        // Returns the shared EvalNode.UNDEFINED rather than this instance.
        return EvalNode.UNDEFINED;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

   @Override
   public final EvalNode invokeMethod(String selector, CallContext arguments, ArrayList state) {
      // The message names the requested selector.
      throw new IllegalStateException("Undefined has no function ".concat(selector));
   }
}
