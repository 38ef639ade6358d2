package auth.signin;

/** Stand-in for GMS sign-in's response (a parameter type only). */
public class SignInResult {
}
