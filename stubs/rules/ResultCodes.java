// Stand-in for a rule engine's control codes: the code of a control value's content.
package rules;

public final class ResultCodes {
    public static final String[] NAMES = {"break", "continue", "return"};

    public static int codeOf(Object content) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(content)) {
                return i;
            }
        }
        return -1;
    }
}
