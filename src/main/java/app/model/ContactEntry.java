package app.model;

/**
 * One typed value of a contact being saved (a phone, email, address, event or relation): the
 * value, its visible label and the provider's type code.
 */
public final class ContactEntry {
    public String value;
    public String label;
    public int type;

    public ContactEntry(String value, String label, int type) {
        this.value = value;
        this.label = label;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
