// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks). Nothing leaves the machine:
// no short link is resolved over the network; a long dynamic link carries its deep link in its
// "link" parameter, which is read locally. Any other intent has no pending dynamic link (null).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(Uri.parse(link)) : null);
    }
}
