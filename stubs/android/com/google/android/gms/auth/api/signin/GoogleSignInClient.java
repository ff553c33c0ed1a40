// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). Nothing leaves the machine:
// the sign-in intent opens no account picker; its result is read by
// GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        // The options are dropped, so requestEmail or requestIdToken change nothing in this stub.
        this.context = context;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    @NonNull
    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
