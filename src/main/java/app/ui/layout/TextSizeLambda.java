/*
 * One lambda class that holds three composable bodies, chosen by the kind each constructor fixes.
 * Kind 0 provides a content alpha, kind 1 provides a content color and then nests a kind-0 lambda,
 * and kind 2 emits a layout node with a packed size and a modifier. color holds a color for kinds
 * 0 and 1 but a packed size for kind 2. value holds a Float or a NodeModifier to match.
 */
package app.ui.layout;

import appliers.NodeApplier;
import composable.runtime.ComposableLambdaFactory;
import graphics.ColorValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ArityLambda;
import nodes.NodeConstructor;
import nodes.NodeModifier;
import nodes.NodeProperties;
import runtime.ComposeHelpers;
import runtime.Composer;
import units.PackedSize;

public final class TextSizeLambda extends ArityLambda implements Function2 {
    public final int kind;
    public final long color;
    public final Object value;
    public final Function2 content;

    /**
     * The three constructors differ only in parameter order, and that order selects the kind.
     */
    public TextSizeLambda(long color, Float value, Function2 content) {
        super(2);
        this.kind = 1;
        this.color = color;
        this.value = value;
        this.content = content;
    }

    public TextSizeLambda(Float value, Function2 content, long color) {
        super(2);
        this.kind = 0;
        this.value = value;
        this.content = content;
        this.color = color;
    }

    public TextSizeLambda(Function2 content, long color, NodeModifier value) {
        super(2);
        this.kind = 2;
        this.content = content;
        this.color = color;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                if ((((Number) changed).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 content = this.content;
                    Float value = (Float) this.value;
                    // A non-null value is provided as the alpha; null falls back to the alpha
                    // channel of color. Each branch uses its own group key.
                    if (value != null) {
                        composer.startReplaceableGroup(-452622690);
                        ComposeHelpers.provide(ContentAlphaLocal.local.provides(value), content, composer, 8);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-452622510);
                        ComposeHelpers.provide(ContentAlphaLocal.local.provides(ColorValue.alpha(this.color)), content, composer, 8);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long colorValue;
                    // Provides color, then runs content inside a remembered kind-0 lambda with the
                    // same value and color. A null value therefore yields the color's own alpha.
                    // 56 is passed as the provider's change mask.
                    ComposeHelpers.provide(ContentColorLocal.local.provides(new ColorValue(colorValue = this.color)), ComposableLambdaFactory.rememberComposableLambda(composer, -1132188434, new TextSizeLambda((Float) this.value, this.content, colorValue)), composer, 56);
                }
                return Unit.INSTANCE;
            default:
                // Kind 2 tests mask 3 instead of 11 before comparing with the unchanged code 2.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NodeConstructor nodeFactory = NodeConstructor.DEFAULT;
                    composer.startReplaceableGroup(578571862);
                    composer.startReplaceableGroup(-548224868);
                    // Nodes are emitted only through a NodeApplier; any other applier goes to
                    // ComposeHelpers.invalidApplier.
                    if (composer.applier instanceof NodeApplier) {
                        composer.startNode();
                        // While inserting, a new node is created from the default constructor;
                        // otherwise the node already at this position is reused. Both paths then
                        // set its size and modifier.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Here color is the packed size, wrapped as PackedSize, and the modifier
                        // setter receives value.
                        ComposeHelpers.set(composer, new PackedSize(this.color), NodeProperties.SET_PACKED_SIZE);
                        NodeProperties setModifier = NodeProperties.SET_MODIFIER;
                        ComposeHelpers.set(composer, (NodeModifier) this.value, setModifier);
                        Integer zero = 0;
                        this.content.invoke(composer, zero);
                        // end(true) closes the node started above. The two end(false) calls then
                        // close the two replaceable groups in reverse order.
                        composer.end(true);
                        composer.end(false);
                        composer.end(false);
                    } else {
                        ComposeHelpers.invalidApplier();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
