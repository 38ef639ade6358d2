// Stand-in for the ads SDK's shrunk provider that reads its value from a held reference.
package app.ads;

public class ReferenceProvider {
    public Reference reference;

    /** The held reference. */
    public static class Reference {
        public Object handler;
    }
}
