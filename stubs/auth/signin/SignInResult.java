// Stand-in for Google Sign-In's GoogleSignInResult. Sign-in is not available here, so no result is
// ever made.
package auth.signin;

public final class SignInResult {
}
