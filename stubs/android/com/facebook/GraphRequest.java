// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine: the "me" request
// answers with the profile of the stand-in's signed-in account (LoginManager.setTestAccount),
// and with null for any other token.
package com.facebook;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(@Nullable JSONObject obj, @Nullable GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @NonNull
    public static GraphRequest newMeRequest(@Nullable AccessToken accessToken, @Nullable GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    @NonNull
    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(@NonNull Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers at once, on the calling thread. */
    public void executeAsync() {
        // The parameters, such as a fields list, are never read, so the answer always carries the
        // same four fields.
        JSONObject me = accessToken == null ? null : LoginManager.profileOf(accessToken);
        if (callback != null) {
            callback.onCompleted(me, new GraphResponse(me));
        }
    }
}
