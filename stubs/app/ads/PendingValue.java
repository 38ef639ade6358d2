// Stand-in for the ads SDK's shrunk settable future.
package app.ads;

import async.PendingResult;

public final class PendingValue extends PendingResult {
}
