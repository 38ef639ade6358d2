/*
 * Builds a lookup when the class loads: each CommandType constant's ordinal maps to a fixed label
 * from 1 to 13. Code can then branch on the label, which stays the same, instead of on the
 * ordinal, which shifts whenever the enum's constants are reordered.
 */
package app.config;

public abstract class NodeTypeMapping {
    // Maps command type ordinals to the case labels used by switch statements.
    public static final int[] $SwitchMap$app$config$CommandType = new int[CommandType.values().length];

    static {
        try {
            // Each assignment has its own NoSuchFieldError catch, so a constant missing at run
            // time only leaves its slot at 0 and the later assignments still run. Labels follow
            // this block order; for example, IF's slot holds 9 wherever IF is declared.
            $SwitchMap$app$config$CommandType[CommandType.APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.CONTINUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.DEFINE_FUNCTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.FN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.IF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.QUOTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.RETURN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.SWITCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$config$CommandType[CommandType.TERNARY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
