/*
 * Base for named object values in evaluation that hold members in a map keyed by name. Identity
 * comes only from the name: equals and hashCode ignore the members, and any object counts as true
 * and as NaN. Subclasses supply callFunction. invokeMethod answers toString itself and hands every
 * other name to ValueOps.
 */
package app.config;

import app.model2.CallContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ObjectValue implements Primitive, EvalNode {
    public final String name;
    public final HashMap values = new HashMap();

    public ObjectValue(String str) {
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectValue)) {
            return false;
        }
        ObjectValue objectValue = (ObjectValue) obj;
        String str = this.name;
        // A null name is never equal to another object; a null name equals only the same instance,
        // through the identity check above.
        return str != null ? str.equals(objectValue.name) : false;
    }

    @Override
    public final Iterator keyIterator() {
        // Keys come back as StringValue through KeyIterator, in HashMap order, which is
        // unspecified.
        return new KeyIterator(this.values.keySet().iterator());
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // 0 for a null name keeps hashCode consistent with equals.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public EvalNode getSelf() {
        return this;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final void setValue(String str, EvalNode evalNode) {
        // Passing null removes the member instead of storing null, so getValue does not return
        // null for keys set here.
        if (evalNode == null) {
            this.values.remove(str);
        } else {
            this.values.put(str, evalNode);
        }
    }

    @Override
    public final EvalNode invokeMethod(String str, CallContext callContext, ArrayList arrayList) {
        // toString returns the object's name and does not consult the stored members.
        if ("toString".equals(str)) {
            return new StringValue(this.name);
        }
        return ValueOps.invokeFunction(this, new StringValue(str), callContext, arrayList);
    }

    @Override
    public final EvalNode getValue(String str) {
        // A missing key yields EvalNode.UNDEFINED, not null.
        return this.values.containsKey(str) ? (EvalNode) this.values.get(str) : EvalNode.UNDEFINED;
    }

    @Override
    public final boolean hasValue(String str) {
        return this.values.containsKey(str);
    }

    public abstract EvalNode callFunction(CallContext callContext, List list);
}
