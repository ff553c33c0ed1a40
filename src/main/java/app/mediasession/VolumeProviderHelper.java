/*
 * Sets a VolumeProvider's current volume through the platform setter.
 */
package app.mediasession;

import android.media.VolumeProvider;

public abstract class VolumeProviderHelper {
    public static void setVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
