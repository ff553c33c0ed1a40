/*
 * Static forwarders to recent Android framework APIs: WindowInsets.Builder setters and
 * constructors, MediaSession and SurfaceControl.Transaction construction, a blend-mode canvas fill
 * and the audio capture policy. Each method passes its arguments through unchanged except where
 * noted. Callers have to run on an API level that has these classes.
 */
package app.compat;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class PlatformApi {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static MediaSession createMediaSession(Context context, Bundle bundle, String str) {
        // Parameter order differs from the constructor, which takes the tag before the bundle.
        return new MediaSession(context, str, bundle);
    }

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts the builder from existing insets, so only the parts that change need to be set
        // afterwards.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void drawColor(Canvas canvas, BlendMode blendMode) {
        // Color 0 is fully transparent, so the result depends on the blend mode; for example,
        // BlendMode.CLEAR clears the canvas.
        canvas.drawColor(0, blendMode);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        // i is a capture-policy constant passed through as is.
        builder.setAllowedCapturePolicy(i);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
