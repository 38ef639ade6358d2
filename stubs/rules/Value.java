// Stand-in for a rule engine's value: holds what it carries.
package rules;

public class Value {
    public final Object content;

    public Value(Object content) {
        this.content = content;
    }

    public Object content() {
        return content;
    }
}
