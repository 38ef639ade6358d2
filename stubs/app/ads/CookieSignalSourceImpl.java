// Stand-in for the ads SDK's shrunk implementation of the web view cookie signal source.
package app.ads;

public class CookieSignalSourceImpl extends CookieSignalSource {
}
