// Stand-in for media3-cast (androidx.media3.cast), which needs Google Play services. Nothing leaves
// the machine: the player plays remotely on no device, so it offers no commands (every call on it is
// ignored) and stays idle. It reports the cast context's sessions to its listener (on the main
// thread); the context has one only when a test starts it, so the app plays on its local ExoPlayer.
package androidx.media3.cast;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer extends SimpleBasePlayer {
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    private final CastContext castContext;

    public CastPlayer(CastContext castContext) {
        this(castContext, new DefaultMediaItemConverter());
    }

    /** The media items would reach the cast device through mediaItemConverter; the stand-in plays on none. */
    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        Handler main = new Handler(Looper.getMainLooper());
        castContext.addSessionObserver(() -> main.post(this::reportSession));
    }

    private void reportSession() {
        if (sessionAvailabilityListener == null) return;
        if (isCastSessionAvailable()) sessionAvailabilityListener.onCastSessionAvailable();
        else sessionAvailabilityListener.onCastSessionUnavailable();
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return castContext.hasSession();
    }

    @Override
    protected State getState() {
        // A fresh state on each call with only remote device info, so no media and no command;
        // media3's CastPlayer follows the receiver's queue and status.
        return new State.Builder().setDeviceInfo(new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_REMOTE).build()).build();
    }
}
