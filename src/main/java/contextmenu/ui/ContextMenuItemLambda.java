/*
 * Three-argument callback with two unrelated behaviors, chosen by kind. Kind 0 draws one context
 * menu label: it reads the text from a composable function, rejects blank labels and forwards
 * colors, modifier and actions to ContextMenuLabelItem. Any other kind handles a selection change
 * in a text field: it maps and range-checks the offsets, updates toolbar and handle state, and
 * publishes a new EditorValue. The meaning of state, colors, onClick and content depends on kind.
 */
package contextmenu.ui;

import editing.EditorValue;
import editing.OffsetMapper;

import functions.TriFunction;

import lambdas.LambdaBase;

import ranges.RangePacking;

import richtext.SelectionSpan;
import richtext.StyledText;

import runtime.Composer;

import selection.SelectionController;

import text.HandleState;
import text.TextFieldState;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ContextMenuItemLambda extends LambdaBase implements TriFunction {
    public final int kind;
    public final Object state;
    public final boolean enabled;
    public final Object colors;
    public final Object onClick;
    public final Object content;

    public ContextMenuItemLambda(int kind, Object state, Object colors, Object onClick, Object content, boolean enabled) {
        super(3);
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                ContextMenuColors colors = (ContextMenuColors)arg1;
                Composer composer = (Composer)arg2;
                int intValue = ((Number)arg3).intValue();
                // This is the same check as in ContextMenuHost.Content: without caller bits for
                // colors, the composer records 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(colors) ? 4 : 2;
                }
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = (String)((Function2) state).invoke(composer, 0);
                    // Throws when isBlank is true, so an empty or whitespace-only label fails
                    // while drawing.
                    if (!!StringsKt.isBlank(text)) {
                        throw new IllegalStateException("Label must not be blank".toString());
                    }
                    // Shifting by 6 moves the colors bits from slot 0 (mask 14) to slot 2 (mask
                    // 896), since colors is the third argument there; 4 becomes 256.
                    CategoriesRepository.ContextMenuLabelItem(text, enabled, colors, (UiModifier) this.colors, (TriFunction)onClick, (Function0) content, composer, (intValue << 6) & 896);
                }
                return Unit.INSTANCE;
            }
            default: {
                int begOffset = ((Number)arg1).intValue();
                int endOffset = ((Number)arg2).intValue();
                boolean fromStartSelection = (Boolean)arg3;
                OffsetMapper mapper = (OffsetMapper) state;
                // Offsets go through the OffsetMapper only when fromStartSelection is false;
                // otherwise they are used as given.
                if (!fromStartSelection) {
                    begOffset = mapper.mapOffset(begOffset);
                }
                if (!fromStartSelection) {
                    endOffset = mapper.mapOffset(endOffset);
                }
                if (enabled) {
                    EditorValue colorData = (EditorValue)colors;
                    long selectionRange = colorData.selection;
                    int startOffset = SelectionSpan.STABILITY;
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32. If both offsets match it, false is returned and nothing changes.
                    if (begOffset != (int)(selectionRange >> 32) || endOffset != (int)(selectionRange & 4294967295L)) {
                        int minimumSize = Math.min(begOffset, endOffset);
                        HandleState noHandle = HandleState.None;
                        SelectionController controller = (SelectionController)onClick;
                        // Both offsets must lie within 0 to the text length, inclusive. With a
                        // 10-character text, (3, 7) or (7, 3) is applied. (3, 12) or (-1, 4) hides
                        // the toolbar and handles and returns false.
                        if (minimumSize >= 0) {
                            int maximumSize = Math.max(begOffset, endOffset);
                            StyledText text = colorData.text;
                            if (maximumSize <= text.text.length()) {
                                // A mapped, non-empty range shows the selection. A collapsed
                                // range, or one with fromStartSelection set, hides the toolbar and
                                // handles instead.
                                if (!fromStartSelection && begOffset != endOffset) {
                                    controller.showSelection(true);
                                } else {
                                    controller.setToolbarVisible(false);
                                    controller.setHandleState(noHandle);
                                }
                                ((TextFieldState)content).onValueChange.invoke(new EditorValue(text, RangePacking.pack(begOffset, endOffset), null));
                                return true;
                            }
                        }
                        controller.setToolbarVisible(false);
                        controller.setHandleState(noHandle);
                        return false;
                    }
                }
                // Reached when the callback is disabled or the offsets equal the current
                // selection.
                return false;
            }
        }
    }
}
