// Stand-in for the Facebook SDK login (com.facebook.login). Nothing leaves the machine: logging out
// drops the token held in memory.
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    @NonNull
    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
