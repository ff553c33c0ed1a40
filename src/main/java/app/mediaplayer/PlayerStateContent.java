/*
 * Composable body drawing the icon resource stored in a FileItemState's iconRes, tinted by
 * PlayerShims.contentColor for the given ButtonColors. All three index branches run the same code,
 * and PlaybackStateContent builds it with index 1 or 2 inside its icon button.
 */
package app.mediaplayer;

import uishims.PlayerShims;

import androidx.compose.material.ButtonColors;
import material.IconFunctionsKt;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerStateContent implements Function2 {
    public final FileItemState state;
    public final ButtonColors stateHolder;
    /**
     * Selects a switch branch; all branches have the same effect.
     */
    public final int index;

    public PlayerStateContent(FileItemState fileItemState, ButtonColors buttonColors, int index) {
        this.index = index;
        this.state = fileItemState;
        this.stateHolder = buttonColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        final int changed = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Draws unless the low two bits of changed equal 2 and the composer is skipping;
                // with changed 2 and skipping it jumps to the group end.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The resource is read from the state at draw time, so each FileItemState
                    // value brings its own icon.
                    int resourceId = this.state.iconRes;
                    IconFunctionsKt.painterIcon(B_2.X(resourceId, composer, 0), null, null,
                            PlayerShims.contentColor(this.stateHolder, true, composer, 0), composer, 48, 4);
                }
                break;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resourceId2 = this.state.iconRes;
                    IconFunctionsKt.painterIcon(B_2.X(resourceId2, composer, 0), null, null,
                            PlayerShims.contentColor(this.stateHolder, true, composer, 0), composer, 48, 4);
                }
                break;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resourceId3 = this.state.iconRes;
                    IconFunctionsKt.painterIcon(B_2.X(resourceId3, composer, 0), null, null,
                            PlayerShims.contentColor(this.stateHolder, true, composer, 0), composer, 48, 4);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
