/*
 * Shares a KeyHolder built with 2; loading the class also constructs profile and email Scope
 * objects.
 */
package auth.options;

import api.internal.KeyHolder;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final KeyHolder emptyHolder = new KeyHolder(2);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
