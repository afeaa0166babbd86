/*
 * Serializable tour step holding resource ids for text, buttons and drawables, highlight values,
 * and cyrorenOnly, which is true by default.
 */
package app.peldero

import java.io.Serializable

class PeldeRoStepItem constructor(
  val step: PeldeRoStepType,
  var titleResId: Int,
  var descriptionResId: Int,
  var buttonTextResId: Int,
  var secondaryButtonResId: Int,
  val iconResId: Int,
  val imageResId: Int
) : Serializable {
  var highlightAlpha : Int = 0
  var highlightOffset : Int = 0
  var cyrorenOnly = true
}
