// Stand-in for Google Play services (com.google.android.gms.common.api). Nothing leaves the machine.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": ");
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
