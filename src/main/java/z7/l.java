package z7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

/** A button's label row under another invented name: [content] between [leading] and [trailing]. */
public final class l {
    private l() {
    }

    public static void h(ComposableLambda content, Function2 leading, Function2 trailing, Composer composer, int changed) {
        buttons.ButtonComposables.slotButton(content, w7.ButtonComposables.orNone(leading), w7.ButtonComposables.orNone(trailing),
                composer, 0);
    }
}
