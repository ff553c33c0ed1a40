/*
 * Declares a binder-style interface, since it extends IInterface, through which measurement calls
 * reach a service. Every method that returns nothing declares no RemoteException, while every
 * method returning data declares it. Most calls carry a zzo app data object for the caller, and a
 * few take an app id string instead.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    void beginAdUnitExposure(zzo appData);
    void endAdUnitExposure(zzo appData);

    void resetData(zzo appData);

    void setConditionalUserProperty(zzae conditionalProperty, zzo appData);
    /**
     * The only method returning nothing that takes no zzo argument; it receives the app id
     * directly along with the timestamp.
     */
    void setCurrentScreen(long timestamp, String appId, String screenName, String screenClass);
    void setDefaultEventParams(Bundle params, zzo appData);
    void setMeasurementEnabled(zzo appData);
    void setUserProperty(zzno userProperty, zzo appData);

    byte[] bundleEvent(zzbd event, String appId) throws RemoteException;

    zzaj getAppInstanceId(zzo appData) throws RemoteException;
    String getAppId(zzo appData) throws RemoteException;
    /**
     * The list queries come in pairs: one form takes the caller's app data object, and the other
     * takes an explicit app id string as its first argument.
     */
    List getConditionalUserProperties(String origin, String name, zzo appData) throws RemoteException;
    List getConditionalUserPropertiesByOrigin(String appId, String origin, String name) throws RemoteException;
    List getUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;
    List getUserPropertiesForApp(String origin, String name, boolean includeInternal, zzo appData) throws RemoteException;
    List queryTriggerEvents(Bundle filter, zzo appData) throws RemoteException;
    void logEvent(zzbd event, zzo appData);
    
    void resetAnalyticsData(zzo appData);
    
    void uploadBatches(zzo appData);
}
