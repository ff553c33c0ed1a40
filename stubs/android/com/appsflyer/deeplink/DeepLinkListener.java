// Stand-in for the AppsFlyer SDK deep links (com.appsflyer.deeplink). Nothing leaves the machine.
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;

public interface DeepLinkListener {
    void onDeepLinking(@NonNull DeepLinkResult result);
}
