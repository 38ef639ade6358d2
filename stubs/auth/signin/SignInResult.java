// Stand-in for GMS sign-in's response (a parameter type only).
package auth.signin;

public class SignInResult {
}
