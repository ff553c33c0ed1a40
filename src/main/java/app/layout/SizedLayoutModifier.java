/*
 * Layout modifier that records each set of measure constraints in a state flow, measures its child
 * with those constraints unchanged and lays out at exactly the child's size. The flow starts at
 * LayoutDefaults.initialConstraints, and a caller suspended in collectState waits on that flow,
 * which measurement keeps feeding. Intrinsic queries go to the default helpers in
 * LayoutNodeHelpers, and the fold, chain and test calls treat the modifier as a single element.
 */
package app.layout;

import await.Continuation;

import measure.IntrinsicMeasureScope;
import measure.LayoutModifier;
import measure.Measurable;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.Placeable;

import flow.FlowFunctions;
import flow.ValueStateFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import node.LayoutNodeHelpers;

import size.SizeSource;

import unit.LayoutConstraints;

public final class SizedLayoutModifier implements SizeSource, LayoutModifier {
    /**
     * Seeded with the initial constraints; each measure pass replaces the value with the incoming
     * constraints.
     */
    public final ValueStateFlow stateFlow = FlowFunctions.newStateFlow(new LayoutConstraints(LayoutDefaults.initialConstraints));

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Published before the child is measured, so the flow holds this pass's constraints even
        // if measuring the child throws.
        this.stateFlow.updateState(null, new LayoutConstraints(constraints));
        Placeable placeable = measurable.measure(constraints);
        // Reports the child's own width and height as this node's size; the placement block is
        // built around the measured placeable.
        return LayoutNodeHelpers.layout(scope, placeable.width, placeable.height, new CategoriesRepository(placeable, 0));
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        // A single element, so folding applies the function once, to the accumulated value and
        // this modifier.
        return function2.invoke(obj, this);
    }

    @Override
    public final int intrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int size) {
        return LayoutNodeHelpers.defaultIntrinsicHeight(this, scope, measurable, size);
    }

    @Override
    public final Modifier2 chain(Modifier2 modifier2) {
        return com.google.android.material.datepicker.f_2.b(this, modifier2);
    }

    @Override
    public final Object collectState(Continuation continuation) {
        return FlowFunctions.awaitFirst(new Flags(this.stateFlow, 1), continuation);
    }

    @Override
    public final boolean test(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int size) {
        return LayoutNodeHelpers.defaultMaxIntrinsicHeight(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int size) {
        return LayoutNodeHelpers.defaultMaxIntrinsicWidth(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int size) {
        return LayoutNodeHelpers.defaultMinIntrinsicWidth(this, scope, measurable, size);
    }
}
