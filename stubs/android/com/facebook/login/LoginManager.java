// Stand-in for the Facebook SDK login (com.facebook.login). Nothing leaves the machine: logging out
// drops the token held in memory. There are no Facebook accounts here, so a login is cancelled
// unless a test's own call has set an account through setTestAccount.
package com.facebook.login;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    @NonNull
    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        // Only the access token is cleared, whereas the Facebook SDK's logOut also clears the
        // current Profile and authentication token.
        AccessToken.setCurrentAccessToken(null);
    }

    private static String testAccount;
    private FacebookCallback<LoginResult> callback;

    public void registerCallback(@Nullable CallbackManager callbackManager, @Nullable FacebookCallback<LoginResult> callback) {
        // The CallbackManager is ignored, because logIn calls back at once rather than through
        // onActivityResult.
        this.callback = callback;
    }

    /** Answers at once: the test account's new token, or a cancelled login when none is set. */
    public void logIn(@NonNull Activity activity, @Nullable Collection<String> permissions) {
        String email;
        synchronized (LoginManager.class) {
            email = testAccount;
        }
        if (email == null) {
            if (callback != null) callback.onCancel();
            return;
        }
        // The requested permissions are ignored, and the token carries none.
        AccessToken token = new AccessToken("stub-facebook." + UUID.randomUUID(), "stub-app", userIdOf(email));
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) callback.onSuccess(new LoginResult(token));
    }

    /** Test only: the account the next login answers with (null: no account, the login is cancelled). */
    public static synchronized void setTestAccount(@Nullable String email) {
        testAccount = email;
    }

    /** The "me" profile (id, email, first_name, last_name) of the test account the token belongs to, else null. */
    @Nullable
    public static synchronized JSONObject profileOf(@NonNull AccessToken token) {
        if (testAccount == null || !token.getUserId().equals(userIdOf(testAccount))) return null;
        try {
            return new JSONObject()
                    .put("id", token.getUserId())
                    .put("email", testAccount)
                    .put("first_name", testAccount.contains("@") ? testAccount.substring(0, testAccount.indexOf('@')) : testAccount)
                    .put("last_name", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String userIdOf(String email) {
        return "fb" + Integer.toHexString(email.hashCode());
    }
}
