// Stand-in for Google Play services Tasks (com.google.android.gms.tasks). Nothing leaves the machine.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
