/*
 * Orders contacts by displayName: mode 0 compares whole names ignoring case, and any other mode
 * compares only first characters, putting letters before non-letters and empty names.
 */
package app.model;

import java.util.Comparator;

public final class ContactComparator implements Comparator<Contact> {
    public final int mode;
    
    public ContactComparator(int mode) {
        this.mode = mode;
    }
    
    @Override
    public final int compare(Contact c1, Contact c2) {
        switch (mode) {
            case 0:
            return c1.displayName.compareToIgnoreCase(c2.displayName);
            default:
            // An empty name becomes Character.MAX_VALUE, which is not a letter, so it sorts with
            // digits and symbols.
            char firstChar1 = c1.displayName.isEmpty() ? Character.MAX_VALUE : c1.displayName.toUpperCase().charAt(0);
            char firstChar2 = c2.displayName.isEmpty() ? Character.MAX_VALUE : c2.displayName.toUpperCase().charAt(0);
            if (Character.isLetter(firstChar1) && Character.isLetter(firstChar2)) {
                return Character.toUpperCase(firstChar1) - Character.toUpperCase(firstChar2);
            } else if (!Character.isLetter(firstChar1) && Character.isLetter(firstChar2)) {
                return 1;
            } else if (Character.isLetter(firstChar1)) {
                return -1;
            } else {
                // Two non-letter starts tie, so a stable sort keeps their prior order.
                return 0;
            }
        }
    }
}
