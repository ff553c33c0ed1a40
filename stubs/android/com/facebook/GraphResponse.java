// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine: a response is made
// from the stand-in's own account, never read from the Graph API.
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(@Nullable JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Nullable
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
