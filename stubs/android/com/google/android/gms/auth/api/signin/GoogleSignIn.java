// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). Nothing leaves the machine:
// there are no Google accounts here, so a sign-in fails with status 12501 (cancelled) unless a
// test's own call has set an account through setTestAccount.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;
    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    @NonNull
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        // The intent is never read, so the outcome depends only on the test account, and even a
        // null intent can succeed.
        if (testAccount == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        lastSignedIn = testAccount;
        return Tasks.forResult(testAccount);
    }

    @Nullable
    public static synchronized GoogleSignInAccount getLastSignedInAccount(@NonNull Context context) {
        return lastSignedIn;
    }

    static synchronized void signOut() {
        lastSignedIn = null;
    }

    /**
     * Test only: the account the next sign-in answers with (null: no account, the sign-in fails).
     * Its id token is "stub-google." + a random UUID.
     */
    @Nullable
    public static synchronized GoogleSignInAccount setTestAccount(@Nullable String email) {
        if (email == null) {
            testAccount = null;
            return null;
        }
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        testAccount = new GoogleSignInAccount(Integer.toHexString(email.hashCode()),
                "stub-google." + UUID.randomUUID(), email, name, null);
        return testAccount;
    }
}
