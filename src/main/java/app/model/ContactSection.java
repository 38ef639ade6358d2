/*
 * Pairs a section header string with one contact; both fields start unset.
 */
package app.model;

public final class ContactSection {
    public String header;
    public Contact contact;
}
