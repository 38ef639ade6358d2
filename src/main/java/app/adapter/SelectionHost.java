/*
 * Lets a caller ask whether selection is enabled and clear the selection.
 */
package app.adapter;

public interface SelectionHost {
    void clearSelection();

    boolean isSelectionEnabled();
}
