package app.vallarel;

import runtime.Composer;

import ui.Modifier2;
import ui.ModifierCompanion;

import graphics.Color;

import shape.RoundedCornerShapeKt;

import app.ui.layout.IconFunctionsKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;

import com.google.android.gms.internal.play_billing.PainterResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderIconContent implements Function2 {
    public static final PlaceholderIconContent INSTANCE = new PlaceholderIconContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Skips drawing when the arguments are unchanged and the composer allows skipping.
        if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Background comes before padding, so the translucent rounded shape fills the full
            // bounds and the icon sits 4 inside it.
            Modifier2 modifier = PaddingKt.padding(BackgroundKt.background(ModifierCompanion.INSTANCE, Color.copyWithAlpha(0.4f, Color.baseColor), RoundedCornerShapeKt.defaultShape), 4);
            IconFunctionsKt.Icon(PainterResources.painterResource(2131231153, composer, 0), null, modifier, Color.defaultTint, composer, 3120, 0);
        }
        return Unit.INSTANCE;
    }

}
