// Stand-in for the AppsFlyer SDK deep links (com.appsflyer.deeplink). Nothing leaves the machine.
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject data;

    public DeepLink(@NonNull JSONObject data) {
        this.data = data;
    }

    @Nullable
    public String getDeepLinkValue() {
        return data.optString("deep_link_value", null);
    }

    @NonNull
    @Override
    public String toString() {
        return data.toString();
    }
}
