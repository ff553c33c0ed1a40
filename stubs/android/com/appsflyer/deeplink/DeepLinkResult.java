// Stand-in for the AppsFlyer SDK deep links (com.appsflyer.deeplink). Nothing leaves the machine.
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(@Nullable DeepLink deepLink, @Nullable Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    @NonNull
    public Status getStatus() {
        if (error != null) {
            return Status.ERROR;
        }
        return deepLink != null ? Status.FOUND : Status.NOT_FOUND;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Nullable
    public Error getError() {
        return error;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeepLinkResult{status=" + getStatus() + ", deepLink=" + deepLink + ", error=" + error + "}";
    }
}
