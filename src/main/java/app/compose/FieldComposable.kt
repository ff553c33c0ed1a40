/*
 * Replays a call to Q7.FieldFunctions.InputField with every captured argument, so the field can be
 * recomposed without its caller.
 */
package app.compose

/** Restart lambda that recomposes the input field with the captured arguments. */
class FieldComposable(
    val text: String,
    val onValueChange: (String) -> Unit,
    val onClick: () -> Unit,
    val colors: qe.TextFieldValue,
    val modifier: h0.p_2,
    val timeout: Long,
    val textStyle: P0.J_2,
    val flags: Int,
    val enabled: Boolean,
    val onDone: (() -> Unit)?,
    val changed: Int,
    val changedExtra: Int
) : Function2<V.r_2?, Int, Unit> {
    override fun invoke(p1: V.r_2?, p2: Int) {
        // The Int passed to invoke is ignored. The captured changed value gets bit 0 set before
        // V.e_2.b0, while changedExtra is passed on unchanged.
        Q7.FieldFunctions.InputField(text, onValueChange, onClick, colors, modifier, timeout, textStyle, flags, enabled, onDone, p1, V.e_2.b0(changed or 1), changedExtra)
    }
}
