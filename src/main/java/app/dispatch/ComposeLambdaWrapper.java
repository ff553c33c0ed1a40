/*
 * Two-argument lambda taking a Composer and boxed int flags that sends each call, by kind, to one
 * composable body, with target as the receiver. For most kinds, changed holds the flags a caller
 * saved. The call sets their lowest bit and passes them through updateChangedFlags before
 * re-running the target. Kinds 2 and 5 instead treat changed as an absolute item index. They find
 * the interval that holds that index and invoke its item content with the index counted from the
 * interval's start. Every branch returns Unit.
 */
package app.dispatch;

import functions.QuadFunction;
import functions.TriFunction;
import graphics.LayerContent;
import graphics.ShapeContent;
import grid.GridInterval;
import grid.GridItemProvider;
import grid.GridScope;
import lambda.ArityLambda;
import lambdas.ComposableBlock;
import layout.BoxLayout;
import lazy.Interval;
import lazy.LazyLayouts;
import lazylist.LazyInterval;
import lazylist.LazyItemProvider;
import material.MaterialComponentsKt;
import modifier.Modifier2;
import navcompose.NavHostState;
import runtime.ComposeHelpers;
import runtime.Composer;
import screens.NavScreens;
import surface.FieldState;
import text.CallbackHost;
import text.FieldComposables;
import tooling.PreviewContent;
import ui.ViewHostContent;
import util.IntervalList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper extends ArityLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Parameter order is changed, kind, target. VisibilityState passes its own incoming flags as
     * changed.
     */
    public ComposeLambdaWrapper(int changed, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.kind) {
            case 0:
                {
                    int intValue = ((Number) object2).intValue();
                    VisibilityState visibilityState = (VisibilityState) this.target;
                    // Re-enters VisibilityState.renderContent, the method that stored this wrapper
                    // as its restart block.
                    visibilityState.renderContent(ComposeHelpers.updateChangedFlags(this.changed | 1), (Composer) object1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Number) object2).intValue();
                    Modifier2 modifier = (Modifier2) target;
                    BoxLayout.layoutBox(modifier, (Composer) object1, ComposeHelpers.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) object1;
                    int intValue = ((Number) object2).intValue();
                    // Skips the item only when the low two bits of the incoming flags equal 2 and
                    // the composer is skipping; otherwise the item renders.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        LazyItemProvider provider = (LazyItemProvider) this.target;
                        IntervalList intervals = provider.content.intervals;
                        int i = this.changed;
                        // Example: changed = 7 and the interval holding index 7 starts at 5, so
                        // the item content receives local index 2 and the item scope.
                        Interval interval = intervals.get(i);
                        ((QuadFunction) ((LazyInterval) interval.value).item).invoke(provider.itemScope, Integer.valueOf(i - interval.startIndex), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) object1;
                    ((Number) object2).intValue();
                    ViewHostContent host = (ViewHostContent) this.target;
                    host.renderHost(ComposeHelpers.updateChangedFlags(changed | 1), composer);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    object1 = (Composer) object1;
                    object2 = ((Number) object2).intValue();
                    TriFunction content = (TriFunction) this.target;
                    // The target is cast to ComposableBlock and handed to the lazy layout with the
                    // adjusted flags.
                    LazyLayouts.lazyLayout((ComposableBlock) content, (Composer) object1, ComposeHelpers.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) object1;
                    int intValue = ((Number) object2).intValue();
                    // Same skip test as kind 2, written the other way round.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        GridItemProvider provider = (GridItemProvider) this.target;
                        Interval interval = provider.content.intervals().get(this.changed);
                        GridInterval content = (GridInterval) interval.value;
                        // Grid items receive the shared GridScope instance and, as in kind 2, the
                        // index relative to the interval's start.
                        content.item.invoke(GridScope.instance, this.changed - interval.startIndex, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) object1;
                    ((Number) object2).intValue();
                    FieldComposables.textField((FieldState) this.target, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) object1;
                    ((Number) object2).intValue();
                    CallbackHost host = (CallbackHost) this.target;
                    int $changed = ComposeHelpers.updateChangedFlags(changed | 1);
                    host.renderCallbacks($changed, composer);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer2 = (Composer) object1;
                    ((Number) object2).intValue();
                    Function2 function2 = (Function2) this.target;
                    MaterialComponentsKt.themedContent((ComposableBlock) function2, composer2, ComposeHelpers.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) object1;
                    ((Number) object2).intValue();
                    NavScreens.navHost((NavHostState) this.target, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ((Number) object2).intValue();
                    ((LayerContent) this.target).renderLayer(ComposeHelpers.updateChangedFlags(changed | 1), (Composer) object1);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ((Number) object2).intValue();
                    ((ShapeContent) this.target).renderShape(ComposeHelpers.updateChangedFlags(changed | 1), (Composer) object1);
                    return Unit.INSTANCE;
                }
            // Any kind above 11 goes to the preview content and passes changed | 1 directly,
            // without updateChangedFlags.
            default:
                {
                    ((Number) object2).intValue();
                    ((PreviewContent) this.target).renderPreview(changed | 1, (Composer) object1);
                    return Unit.INSTANCE;
                }
        }
    }
}
