// Stand-in for GMS measurement's script-engine string value.
package app.config;

import java.util.ArrayList;
import java.util.Iterator;

import app.model2.CallContext;

public final class StringValue implements EvalNode {
    public final String value;

    public StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public Double toNumber() {
        if (value.isEmpty()) {
            return 0d;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean toBoolean() {
        return !value.isEmpty();
    }

    @Override
    public Iterator keyIterator() {
        return null;
    }

    @Override
    public EvalNode getSelf() {
        return this;
    }

    @Override
    public EvalNode invokeMethod(String name, CallContext context, ArrayList arguments) {
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(name + " is not a String function");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringValue && value.equals(((StringValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
