// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine: the stand-in's login
// answers at once, so no activity result ever has to be handed on.
package com.facebook;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
