// Stand-in for the ads SDK's shrunk future that replaces a failure by a fallback's value.
package app.ads;

import async.PendingResult;

public final class CatchingResult extends PendingResult {
}
