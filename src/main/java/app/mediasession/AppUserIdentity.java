/*
 * UserIdentity subclass adding nothing; equality and hashing come from UserIdentity.
 */
package app.mediasession;

public final class AppUserIdentity extends UserIdentity {
    public AppUserIdentity(String packageName, int uid, int pid) {
        super(packageName, uid, pid);
    }
}
