// Stand-in for a ComponentActivity's ActivityResultRegistry (internal there): a result for a request
// code goes to the callback registered under that code's key, or waits for it.
package app.dispatch;

import android.content.Intent;

import result.PendingResult;
import result.ResultRegistry;

public class DatePickerListener extends ResultRegistry {
    public void onResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) {
            return;
        }
        PendingResult pending = pendingResults.get(key);
        Object result = new Object[]{resultCode, data};
        if (pending == null || pending.callback == null) {
            unmatched.remove(key);
            storedResults.put(key, result);
        } else if (pendingKeys.remove(key)) {
            pending.callback.onResult(result);
        }
    }
}
