// Stand-in for media3-cast (androidx.media3.cast), which needs Google Play services. Nothing leaves
// the machine.
package androidx.media3.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
