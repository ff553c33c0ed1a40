// Stand-in for Google Play services availability (com.google.android.gms.common). Nothing leaves the
// machine: the Play services the app uses are the local stand-ins, so they are always available.
package com.google.android.gms.common;

import android.content.Context;

import androidx.annotation.NonNull;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    @NonNull
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the context; the real check inspects installed Play services.
     */
    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return ConnectionResult.SUCCESS;
    }
}
