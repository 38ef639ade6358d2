/*
 * Stands for the null value in evaluation: it is false as a boolean, 0 as a number, and has no
 * members or callable functions.
 */
package app.config;

import app.model2.CallContext;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A null value.
 */
public final class NullValue implements EvalNode {
    /**
     * @return the constant name of this value
     */
    @Override
    public final String getName() {
        return "null";
    }

    /**
     * @return 0
     */
    @Override
    public final Double toNumber() {
        return 0d;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    /**
     * Two NULLs are always equal.
     */
    @Override
    public final boolean equals(Object o) {
        // Equality is by type alone, so separate NullValue objects are interchangeable, which
        // matches the constant hashCode.
        return (o == this) || (o instanceof NullValue);
    }

    /**
     * NULL hashCode is always 1.
     */
    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final EvalNode getSelf() {
        // Returns the shared EvalNode.NULL constant rather than this instance.
        return EvalNode.NULL;
    }

    @Override
    public final EvalNode invokeMethod(String function, CallContext callContext, ArrayList parameters) {
        throw new IllegalStateException("null has no function ".concat(function));
    }

    @Override
    public final Iterator keyIterator() {
        // Returns null rather than an empty iterator, so callers that walk keys must check for
        // null first.
        return null;
    }
}
