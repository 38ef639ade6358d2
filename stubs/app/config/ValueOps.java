// Stand-in for GMS measurement's script-engine helpers.
package app.config;

import java.util.ArrayList;

import app.model2.CallContext;

public final class ValueOps {
    /** The command a name stands for, or null when there is none. */
    public static CommandType normalize(String name) {
        for (CommandType type : CommandType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** JavaScript's ToInteger. */
    public static double toInteger(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        if (Double.isInfinite(value) || value == 0) {
            return value;
        }
        return Math.signum(value) * Math.floor(Math.abs(value));
    }

    public static EvalNode invokeFunction(ObjectValue target, StringValue name, CallContext context, ArrayList arguments) {
        EvalNode member = target.getValue(name.value);
        if (member instanceof ObjectValue) {
            return ((ObjectValue) member).callFunction(context, arguments);
        }
        throw new IllegalArgumentException(name.value + " is not a function");
    }

    public static EvalNode callMethod(MapValue target, StringValue name, CallContext context, ArrayList arguments) {
        EvalNode member = target.getValue(name.value);
        if (member instanceof ObjectValue) {
            return ((ObjectValue) member).callFunction(context, arguments);
        }
        throw new IllegalArgumentException(name.value + " is not a function");
    }
}
