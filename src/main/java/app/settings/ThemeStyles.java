/*
 * Holds three static composable wrappers, each built once at class initialization around a
 * different SettingsItemRenderer instance and reused on every access.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeStyles {

    public static final ComposableLambda primaryStyle;

    public static final ComposableLambda secondaryStyle;

    public static final ComposableLambda tertiaryStyle;

    static {
        SettingsItemRenderer item0 = SettingsItemRenderer.header;
        // Each key is a fixed constant rather than a computed value, so every access sees the same
        // wrapper with the same key.
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(435145598, false, item0);
        SettingsItemRenderer item1 = SettingsItemRenderer.version;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-63681177, false, item1);
        SettingsItemRenderer item2 = SettingsItemRenderer.spacer;
        tertiaryStyle = ComposableLambdaKt.composableLambdaInstance(-630593210, false, item2);
    }
}
