// Stand-in for Google Play services Tasks (com.google.android.gms.tasks). Nothing leaves the machine.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
