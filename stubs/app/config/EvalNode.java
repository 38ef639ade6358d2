// Stand-in for GMS measurement's script-engine value interface.
package app.config;

import java.util.ArrayList;
import java.util.Iterator;

import app.model2.CallContext;

public interface EvalNode {
    EvalNode UNDEFINED = new UndefinedValue();
    EvalNode NULL = new NullValue();

    String getName();

    Double toNumber();

    Boolean toBoolean();

    Iterator keyIterator();

    EvalNode getSelf();

    EvalNode invokeMethod(String name, CallContext context, ArrayList arguments);
}
