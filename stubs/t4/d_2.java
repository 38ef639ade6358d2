// Stand-in for Play Core's review-flow result receiver: completes the task once the review
// dialog reports back.
package t4;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends ResultReceiver {
    public final TaskCompletionSource a;

    public d_2(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.a = source;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        a.trySetResult(null);
    }
}
