/*
 * Identifies a caller by package name, uid and pid. Equality drops uid when either side's uid is
 * negative. The hash covers only package and pid, which keeps it consistent with that looser
 * equality.
 */
package app.mediasession;

import android.text.TextUtils;

import j$.util.Objects;

public class UserIdentity {
    public final String packageName;
    public final int uid;
    public final int pid;

    public UserIdentity(String packageName, int uid, int pid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean matches;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdentity)) {
            return false;
        }
        UserIdentity userIdentity = (UserIdentity) obj;
        int pid = this.pid;
        String packageName = this.packageName;
        int uid = this.uid;
        // A negative uid on either side is left out of the comparison
        if (uid < 0 || userIdentity.uid < 0) {
            // Example: uid -1 versus 1000, with the same package and pid, compares equal.
            return TextUtils.equals(packageName, userIdentity.packageName) && pid == userIdentity.pid;
        }
        if (TextUtils.equals(packageName, userIdentity.packageName) && uid == userIdentity.uid) {
            matches = true;
        } else {
            matches = false;
        }
        return matches && pid == userIdentity.pid;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // uid is left out because equals may ignore it; including it would give equal objects
        // different hashes.
        return Objects.hash(this.packageName, Integer.valueOf(this.pid));
    }
}
