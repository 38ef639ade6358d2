// Stand-in for Crashlytics' disabled breadcrumb source: drops what it gets until analytics is
// available.
package app.transport;

import android.os.Bundle;

public class DefaultTransport implements Transport {
    @Override
    public void send(String name, Bundle params) {
    }
}
