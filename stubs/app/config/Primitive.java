// Stand-in for GMS measurement's script-engine object interface: named members.
package app.config;

public interface Primitive {
    void setValue(String name, EvalNode value);

    EvalNode getValue(String name);

    boolean hasValue(String name);
}
