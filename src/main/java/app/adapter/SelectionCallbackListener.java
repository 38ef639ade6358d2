package app.adapter;

/**
 * Marks the screen that hosts one group's members (Con_GroupViewActivity).
 */
public interface SelectionCallbackListener {
}
