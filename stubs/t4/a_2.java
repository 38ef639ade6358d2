// Stand-in for Play Core's ReviewException: an ApiException carrying the review error Status.
package t4;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class a_2 extends ApiException {
    public a_2(Status status) {
        super(status);
    }
}
