/*
 * A composable body that draws an icon button whose click handler wraps onEvent, with kind
 * choosing the branch. Kind 0 uses ContentLambdaCache.imageContent as the icon and an
 * EventActionLambda of kind 28. Any other kind uses FileDetailsLambdas.buttonContent and an
 * EventDispatcher of kind 13. The click wrapper is remembered in the composer and rebuilt only
 * when onEvent changes, so recomposition keeps the same Function0 instance.
 */
package app.ui.webinar;

import androidx.compose.runtime.Composer;

import app.files.EventActionLambda;
import app.jalrevik.FileDetailsLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.IconButtonFunctions;

import runtime.ComposerSlots;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Function1 onEvent;

    public ActionLambda(int kind, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Work is skipped only when the low two flag bits equal 2 and the composer is
                // skipping; otherwise the button is emitted.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1899212399);
                    Function1 function1 = this.onEvent;
                    boolean changed = composer.changed(function1);
                    Object remembered = composer.rememberedValue();
                    // A new wrapper is created on first composition, when the slot holds
                    // ComposerSlots.empty, or when changed reports a different onEvent. Otherwise
                    // the stored wrapper is reused.
                    if (changed || remembered == ComposerSlots.empty) {
                        remembered = new EventActionLambda(28, function1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    // The replace group opened above encloses only the remembered slot, and it is
                    // closed before the button is emitted.
                    composer.endReplaceGroup();
                    IconButtonFunctions.iconButton(function0, null, false, null, ContentLambdaCache.imageContent, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1424031654);
                    Function1 function12 = this.onEvent;
                    boolean changed2 = composer2.changed(function12);
                    Object remembered2 = composer2.rememberedValue();
                    // Uses the same rule as the first branch, but stores an EventDispatcher in
                    // this branch's own group.
                    if (changed2 || remembered2 == ComposerSlots.empty) {
                        remembered2 = new EventDispatcher(13, function12);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    IconButtonFunctions.iconButton(function02, null, false, null, FileDetailsLambdas.buttonContent, composer2, 24576, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
