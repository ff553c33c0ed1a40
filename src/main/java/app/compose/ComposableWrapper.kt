/*
 * Holds the arguments of one of two composables in a single set of fields and replays that call
 * when invoked. Each constructor fixes kind and stores its parameters in the shared fields, some
 * of them under unrelated names. invoke then casts every field back to the type that constructor
 * took. Because kind can only be set by a constructor, the casts in each branch match what was
 * stored.
 */
package app.compose

import V.*

/**
 * Restart lambda shared by two composables.
 * Kind 0 recomposes the content button, kind 1 the form field; the untyped fields hold each one's arguments.
 */
class ComposableWrapper : Function2<V.r_2?, Int, Unit> {
    val kind: Int
    val text: Function2<*, *, *>
    val content: Any?
    val trailingContent: Function<*>
    val modifier: h0.p_2
    val colors: Any?
    val options: Any?
    val shape: Any?
    val border: Any?
    val textStyle: P0.J_2
    val onClick: Function0<*>
    val changed: Int

    constructor(
        text: d0.a_2,
        content: Function2<*, *, *>,
        trailingContent: Function2<*, *, *>,
        modifier: h0.p_2,
        colors: S.N_2,
        options: B.x_2,
        shape: G.S_2,
        border: o0.P_2,
        textStyle: P0.J_2,
        onClick: Function0<*>,
        changed: Int
    ) {
        kind = 0
        this.text = text
        this.content = content
        this.trailingContent = trailingContent
        this.modifier = modifier
        this.colors = colors
        this.options = options
        this.shape = shape
        this.border = border
        this.textStyle = textStyle
        this.onClick = onClick
        this.changed = changed
    }

    // Form-field constructor: value goes into content, onValueChange into trailingContent,
    // leadingIcon into shape, trailingIcon into border and label into text. Any change to this
    // mapping must be mirrored in the else branch of invoke, or its casts will fail.
    constructor(
        value: String,
        onValueChange: Function1<*, *>,
        colors: qe.TextFieldValue,
        onClick: Function0<*>,
        modifier: h0.p_2,
        textStyle: P0.J_2,
        options: V0.K_2,
        leadingIcon: N.d0_2,
        trailingIcon: N.c0_2,
        label: Function2<*, *, *>,
        changed: Int
    ) {
        kind = 1
        this.content = value
        this.trailingContent = onValueChange
        this.colors = colors
        this.onClick = onClick
        this.modifier = modifier
        this.textStyle = textStyle
        this.options = options
        this.shape = leadingIcon
        this.border = trailingIcon
        this.text = label
        this.changed = changed
    }

    override fun invoke(p1: V.r_2?, p2: Int) {
        when (kind) {
            0 -> {
                // As in the other branch, changed or 1 sets bit 0 before V.e_2.b0 transforms the
                // flags, so 4 becomes 5; the Int passed to invoke is ignored.
                val changedFlags = V.e_2.b0(changed or 1)
                w7.ButtonComposables.ContentButton(
                    text as d0.a_2, content as Function2<*, *, *>, trailingContent as Function2<*, *, *>, modifier,
                    colors as S.N_2, options as B.x_2, shape as G.S_2, border as o0.P_2, textStyle, onClick, p1, changedFlags
                )
            }
            else -> {
                val changedFlags = V.e_2.b0(changed or 1)
                M8.FormFields.FormField(
                    content as String, trailingContent as Function1<*, *>, colors as qe.TextFieldValue, onClick, modifier,
                    textStyle, options as V0.K_2, shape as N.d0_2, border as N.c0_2, text, p1, changedFlags
                )
            }
        }
    }
}
