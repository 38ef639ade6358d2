// Stand-in for the ads SDK's shrunk future that is already done, with no value.
package app.ads;

import async.PendingResult;

public final class EmptyResult extends PendingResult {
    public EmptyResult() {
        complete(null);
    }
}
