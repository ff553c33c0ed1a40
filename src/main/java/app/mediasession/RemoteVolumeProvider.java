/*
 * Platform VolumeProvider that forwards relative adjustments and absolute settings to an owner
 * object chosen by mode. Mode 0 posts a VolumeChangeTask to the session's handler; any other mode
 * runs a VolumeChangeCommand through the owner's handler. The constructor passes a control id on
 * to the platform constructor.
 */
package app.mediasession;

import app.util.ArrayUtil;

import app.media.VolumeChangeCommand;
import app.media.VolumeOwner;
import app.session.ClientRecord;
import app.session.MediaSessionToken;
import app.session.VolumeChangeTask;

import android.media.VolumeProvider;
import android.os.Handler;
import android.support.v4.media.session.u_2;

public final class RemoteVolumeProvider extends VolumeProvider {
    public final int mode;
    /**
     * Must be a ClientRecord when mode is 0 and a VolumeOwner otherwise; a mismatch throws
     * ClassCastException on the first callback.
     */
    public final Object owner;

    public RemoteVolumeProvider(Object owner, int volumeControl, int maxVolume, int currentVolume, String controlId, int mode) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 forwards to a session client record, any other mode to a volume owner
    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int direction) {
        switch (this.mode) {
            case 0:
                // Final argument 1 marks a relative adjustment; onSetVolumeTo passes 0 for an
                // absolute value.
                ClientRecord clientRecord = (ClientRecord) this.owner;
                ((MediaSessionToken) ((u_2) clientRecord.session).v).handler.post(new VolumeChangeTask(clientRecord, direction, 1));
                return;
            default:
                VolumeOwner volumeOwner = (VolumeOwner) this.owner;
                ArrayUtil.runOnHandler((Handler) volumeOwner.handler, new VolumeChangeCommand(volumeOwner, direction, 1, 1));
                return;
        }
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int volume) {
        switch (this.mode) {
            case 0:
                ClientRecord clientRecord = (ClientRecord) this.owner;
                ((MediaSessionToken) ((u_2) clientRecord.session).v).handler.post(new VolumeChangeTask(clientRecord, volume, 0));
                return;
            default:
                VolumeOwner volumeOwner = (VolumeOwner) this.owner;
                // Last argument is 0 here versus 1 in onAdjustVolume, separating set from adjust.
                ArrayUtil.runOnHandler((Handler) volumeOwner.handler, new VolumeChangeCommand(volumeOwner, volume, 1, 0));
                return;
        }
    }
}
