// Stand-in for the Facebook SDK login (com.facebook.login). Nothing leaves the machine.
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
