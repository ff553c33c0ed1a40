/*
 * Glance modifier element holding padding for each edge, with absolute left/right slots beside
 * direction-relative start/end slots. The four-argument constructor sets only relative edges and
 * leaves left and right at zero.
 */
package ui.layout

import androidx.glance.GlanceModifier

public data class PaddingModifier(
  val left: PaddingDimension,
  val start: PaddingDimension,
  val top: PaddingDimension,
  val right: PaddingDimension,
  val end: PaddingDimension,
  val bottom: PaddingDimension
) : GlanceModifier.Element {

  constructor(
    start: PaddingDimension,
    top: PaddingDimension,
    end: PaddingDimension,
    bottom: PaddingDimension,
  ) : this(
    left = PaddingDimension(),
    start = start,
    top = top,
    right = PaddingDimension(),
    end = end,
    bottom = bottom
  )
}
