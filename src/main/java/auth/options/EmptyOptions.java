/*
 * Singleton options value with no settings: every EmptyOptions instance equals every other, and
 * all share one fixed hash code.
 */
package auth.options;

import api.client.ClientOptions;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptyOptions implements ClientOptions {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptyOptions)) {
            return false;
        }
        object.getClass();
        // All compared values are null, so this returns true once the type check passes.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    public final int hashCode() {
        // The hash comes from a constant array, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
