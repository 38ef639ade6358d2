// Stand-in for Crashlytics' unavailable analytics receiver: keeps what it receives, by kind.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;

import app.callbacks.BundleCallback;

public class TaggedCallback implements BundleCallback {
    public final int kind;
    public final ArrayList<Bundle> received = new ArrayList<>();

    public TaggedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        received.add(bundle);
    }
}
