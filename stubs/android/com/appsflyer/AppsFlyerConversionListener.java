// Stand-in for the AppsFlyer SDK (com.appsflyer). Nothing leaves the machine: with no attribution
// server there is no conversion data, so nothing calls this listener.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
