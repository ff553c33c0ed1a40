// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). Nothing leaves the machine.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleSignInOptions {
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean requestEmail;
    private final String serverClientId;

    GoogleSignInOptions(boolean requestEmail, @Nullable String serverClientId) {
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean requestEmail;
        private String serverClientId;

        public Builder(@NonNull GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
            serverClientId = options.serverClientId;
        }

        @NonNull
        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        /**
         * Unlike Google Sign-In, which rejects an empty server client id or a second, different
         * one, this stub stores any id and replaces the previous one.
         */
        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, serverClientId);
        }
    }
}
