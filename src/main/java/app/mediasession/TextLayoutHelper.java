/*
 * Static one-call wrappers around platform text layout and media session APIs.
 */
package app.mediasession;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class TextLayoutHelper {
    /**
     * Returns a new PrecomputedText.Params builder seeded with the paint's text settings.
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    /**
     * Sets whether the StaticLayout builder takes line spacing from fallback fonts.
     */
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void createRemoteUserInfo(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
