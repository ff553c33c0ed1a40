// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging). Nothing leaves the machine.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** Builds the message from the extras of a messaging intent; reserved keys are not data. */
    public RemoteMessage(@NonNull Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
    }

    @NonNull
    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
