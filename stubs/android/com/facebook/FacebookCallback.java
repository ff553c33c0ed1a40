// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine.
package com.facebook;

import androidx.annotation.NonNull;

public interface FacebookCallback<RESULT> {
    void onSuccess(@NonNull RESULT result);

    void onCancel();

    void onError(@NonNull FacebookException error);
}
