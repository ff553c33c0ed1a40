// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine: the current token is only
// held in memory.
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;

    /**
     * There is no expiry, permission set or source, unlike the Facebook SDK's token, so a token
     * here never expires.
     */
    public AccessToken(@NonNull String token, @NonNull String applicationId, @NonNull String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @NonNull
    public String getApplicationId() {
        return applicationId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(@Nullable AccessToken token) {
        current = token;
    }
}
