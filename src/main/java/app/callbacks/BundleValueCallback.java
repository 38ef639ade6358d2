/*
 * Callback interface that receives a Bundle together with a string value.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleValueCallback {
    void onBundleValueReceived(Bundle bundle, String value);
}
