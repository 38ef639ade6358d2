/*
 * Callback interface that receives a Bundle when one is delivered.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    public void onBundleReceived(Bundle bundle);
}
