// Stand-in for GMS measurement's SDK API interface that SessionBridge implements.
package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionApi {
    void stopSession(String name);

    List getChildren(String origin, String expression);

    long getTimestamp();

    Map getItems(String origin, String expression, boolean includeInternal);

    String getRootId();

    void sendEvent(String origin, String name, Bundle params);

    String getSessionName();

    String getSessionToken();

    void setExtras(Bundle extras);

    String getPackageName();

    void sendCommand(String name, String expression, Bundle params);

    int getIndex(String origin);

    void startSession(String name);
}
