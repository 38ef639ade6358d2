package app.adapter;

/**
 * Marks the screen that hosts the groups list (Con_GroupsActivity).
 */
public interface ContactActivityHolder {
}
