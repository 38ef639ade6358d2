/*
 * Holds one preference as a key and a nullable Long value. Equality compares both fields through
 * NullChecks.areEqual, the hash combines them, and toString prints both.
 */
package app.model2;

import support.NullChecks;

public final class PreferenceEntry {

    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceEntry)) {
            return false;
        }
        PreferenceEntry other = (PreferenceEntry) obj;
        if (!NullChecks.areEqual(key, other.key)) {
            return false;
        }
        return NullChecks.areEqual(value, other.value);
    }

    public final int hashCode() {
        // The hash is 31 times the key's hash plus the value's hash, or 0 for a null value; a key
        // hashing to 2 with value 5L gives 2*31+5 = 67.
        int hashCode = key.hashCode() * 31;
        Long stored = value;
        return hashCode + (stored == null ? 0 : stored.hashCode());
    }

    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
