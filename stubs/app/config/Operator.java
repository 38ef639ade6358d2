// Stand-in for GMS measurement's script-engine operators (those the tree switches on).
package app.config;

public enum Operator {
    BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT, BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR
}
