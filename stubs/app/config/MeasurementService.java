// Stand-in for GMS measurement's IAppMeasurementDynamiteService: the calls the tasks make.
package app.config;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MeasurementService {
    void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) throws RemoteException;

    void logEvent(String name, String origin, Bundle params, boolean internal, boolean realtime, long timestamp) throws RemoteException;

    void getCachedAppInstanceId(ResultCallback callback) throws RemoteException;

    void getGmpAppId(ResultCallback callback) throws RemoteException;

    void getCurrentScreenName(ResultCallback callback) throws RemoteException;

    void generateEventId(ResultCallback callback) throws RemoteException;

    void getCurrentScreenClass(ResultCallback callback) throws RemoteException;

    void getMaxUserProperties(String origin, ResultCallback callback) throws RemoteException;

    void performAction(Bundle action, ResultCallback callback, long timestamp) throws RemoteException;

    void onActivityCreated(IObjectWrapper activity, Bundle state, long timestamp) throws RemoteException;

    void onActivitySaveInstanceState(IObjectWrapper activity, ResultCallback callback, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnit, long timestamp) throws RemoteException;

    void endAdUnitExposure(String adUnit, long timestamp) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void clearConditionalUserProperty(String name, String expression, Bundle params) throws RemoteException;
}
