package app.contact;

/**
 * Marks the screens that host the group check list (create and edit contact).
 */
public interface ContactActionListener {
}
