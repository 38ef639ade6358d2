/*
 * Holds one contact's details as public mutable fields. setContactId derives a palette index from
 * the id hash and passes it to applyColor, which clamps it and parses that hex entry;
 * setPhoneNumber keeps digits only.
 */
package app.model;

import android.graphics.Color;

public final class Contact {
    public static final String[] colors = {"#F15D3D", "#3498DB", "#27AE60", "#9B59B6", "#A8B426", "#E08836", "#29B599"};
    public String firstName, lastName, company, rawName, middleName, note, photoUri, displayName, contactId, phoneNumber;
    public int position = 0;
    public long timestamp;
    public boolean selected;
    
    public Contact() {}
    
    public Contact(String rawName) {
        this.rawName = rawName;
    }
    
    public final void applyColor(int index) {
        index = Math.max(0, Math.min(index, colors.length - 1));
        try {
            Color.parseColor(colors[index]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    
    public final void setContactId(String id) {
        this.contactId = id;
        if (id != null) {
            // Modulo 7 matches the palette size; a hash of Integer.MIN_VALUE stays negative after
            // abs, and applyColor clamps the negative remainder to 0.
            applyColor(Math.abs(id.hashCode()) % 7);
        }
    }
    
    public final void setPhoneNumber(String number) {
        // Null becomes an empty string; "+7 (12) 3-4" becomes "71234".
        this.phoneNumber = (number != null) ? number.replaceAll("\\D", "") : "";
    }
}
