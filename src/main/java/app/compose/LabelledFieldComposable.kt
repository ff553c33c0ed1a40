/*
 * Replays a call to Q7.FieldFunctions.LabelledInputField with the captured arguments; the Int
 * given to invoke is not used.
 */
package app.compose

/** Restart lambda that recomposes the labelled input field with the captured arguments. */
class LabelledFieldComposable(
    val text: String,
    val onValueChange: (String) -> Unit,
    val onClick: () -> Unit,
    val colors: qe.TextFieldValue,
    val modifier: h0.p_2,
    val timeout: Long,
    val textStyle: P0.J_2,
    val label: String,
    val placeholder: V0.K_2,
    val leadingIcon: N.d0_2,
    val trailingIcon: N.c0_2,
    val singleLine: Boolean,
    val content: Function2<*, *, *>,
    val changed: Int,
    val changedExtra: Int,
    val changedExtra2: Int,
) : Function2<V.r_2?, Int, Unit> {
    override fun invoke(p1: V.r_2?, p2: Int) {
        // The three flag words are treated differently: changed gets bit 0 set before V.e_2.b0,
        // changedExtra passes through V.e_2.b0 as it is, and changedExtra2 is forwarded untouched.
        Q7.FieldFunctions.LabelledInputField(text, onValueChange, onClick, colors, modifier, timeout, textStyle, label, placeholder,
            leadingIcon, trailingIcon, singleLine, content, p1, V.e_2.b0(changed or 1), V.e_2.b0(changedExtra), changedExtra2)
    }
}
