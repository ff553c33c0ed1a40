// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). Nothing leaves the machine.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The stand-in's accounts have a single name: the display name, given as the given name. */
    @Nullable
    public String getGivenName() {
        return displayName;
    }

    @Nullable
    public String getFamilyName() {
        return null;
    }
}
