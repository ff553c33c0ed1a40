/*
 * Draws a horizontal progress bar in a draw scope: a track line in trackColor, then a line painted
 * with the brush whose length is scaled by progressFraction.
 */
package app.challenges

import o0.D_2
import o0.o_2
import q0.e_2
import q0.*

class StrokeProgressLambda(
    val trackColor: Long,
    val progressFraction: Float,
    brush: D_2
) : Function1<e_2, Unit> {
    // D_2 can be stored as o_2, so it is a subtype of o_2, and only the o_2 type is kept for the
    // draw call.
    val brush: o_2 = brush

    // Draws the full-width track line, then the brushed part up to the progress fraction.
    override fun invoke(drawScope: e_2) {
        // Both lines start at 0L. For a scaled value of 200 and a fraction of 0.25, the track ends
        // at 200 and the brushed line at 50; both are drawn with the same B(8.0f) width.
        val vectorSize = T4.a_2.f(n0.f_2.d(drawScope.b()), 0.0f)
        val strokeWidthPx = drawScope.B(8.0f)
        q0.d_2.f(drawScope, trackColor, 0L, vectorSize, strokeWidthPx, 1, 480)
        q0.d_2.e(
            drawScope,
            brush,
            0L,
            T4.a_2.f(n0.f_2.d(drawScope.b()) * progressFraction, 0.0f),
            drawScope.B(8.0f),
            1,
            0.0f,
            480
        )
    }
}
