/*
 * Script-style object value: a HashMap from String keys to EvalNode values that reports its name
 * as "[object Object]", converts to NaN and is always truthy. Reads, writes and key iteration go
 * straight to the map, getSelf produces a copy, and method calls other than toString are forwarded
 * to ValueOps.callMethod.
 */
package app.config;

import app.model2.CallContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapValue implements Primitive, EvalNode {
    public final HashMap entries = new HashMap();

    @Override
    public final String getName() {
        return "[object Object]";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapValue)) {
            return false;
        }
        MapValue mapValue = (MapValue) obj;
        return this.entries.equals(mapValue.entries);
    }

    @Override
    public final Iterator keyIterator() {
        Iterator it = this.entries.keySet().iterator();
        return new KeyIterator(it);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final EvalNode getSelf() {
        // Copies entry by entry: Primitive values are shared with the copy, others are copied
        // through their own getSelf, so a nested MapValue is copied recursively; {a: number, b:
        // map} gives a copy that shares a but holds a fresh b.
        MapValue mapValue = new MapValue();
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            boolean z = entry.getValue() instanceof Primitive;
            HashMap hashMap = mapValue.entries;
            if (z) {
                hashMap.put((String) entry.getKey(), (EvalNode) entry.getValue());
            } else {
                hashMap.put((String) entry.getKey(), ((EvalNode) entry.getValue()).getSelf());
            }
        }
        return mapValue;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final void setValue(String str, EvalNode evalNode) {
        HashMap hashMap = this.entries;
        // A null value deletes the key, so setValue never stores null, and getValue answers
        // UNDEFINED for a key that is absent.
        if (evalNode == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, evalNode);
        }
    }

    @Override
    public EvalNode invokeMethod(String name, CallContext ctx, ArrayList args) {
        // toString is answered here by wrapping this object's text in a StringValue; any other
        // name goes to ValueOps.callMethod, wrapped as a StringValue.
        if ("toString".equals(name)) {
            return new StringValue(toString());
        }
        return ValueOps.callMethod(this, new StringValue(name), ctx, args);
    }

    @Override
    public final EvalNode getValue(String str) {
        HashMap hashMap = this.entries;
        if (hashMap.containsKey(str)) {
            return (EvalNode) hashMap.get(str);
        }
        return EvalNode.UNDEFINED;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        HashMap hashMap = this.entries;
        // Keys come in HashMap iteration order, which is unspecified; after the loop the last
        // comma in the builder is deleted.
        if (!hashMap.isEmpty()) {
            Iterator it = hashMap.keySet().iterator();
            while (it.hasNext()) {
                Object[] objArr = new Object[2];
                String str = (String) it.next();
                objArr[0] = str;
                objArr[1] = hashMap.get(str);
                sb.append(String.format("", objArr));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean hasValue(String str) {
        return this.entries.containsKey(str);
    }
}
