// Stand-in for a rule engine's control-flow value (break, continue, return), carrying its code
// name.
package rules;

public class ControlValue extends Value {
    public ControlValue(Object content) {
        super(content);
    }
}
