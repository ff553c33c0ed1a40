// Stand-in for media3-cast (androidx.media3.cast), which needs Google Play services. Nothing leaves
// the machine: the cast context never has a session, so this player offers no commands (every call
// on it is ignored, as a cast player without a session does), stays idle and never reports a session,
// and the app keeps playing on its local ExoPlayer.
package androidx.media3.cast;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer extends SimpleBasePlayer {
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return false;
    }

    @Override
    protected State getState() {
        return new State.Builder().build();
    }
}
