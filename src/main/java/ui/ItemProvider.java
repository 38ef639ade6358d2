/*
 * Supplies a single Item value through getValue.
 */
package ui;

public interface ItemProvider {
    Item getValue();
}
