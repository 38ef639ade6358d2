// Stand-in for GMS measurement's script-engine command names (those the tree switches on).
package app.config;

public enum CommandType {
    APPLY, BLOCK, BREAK, CASE, DEFAULT, CONTINUE, DEFINE_FUNCTION, FN, IF, QUOTE, RETURN, SWITCH, TERNARY
}
