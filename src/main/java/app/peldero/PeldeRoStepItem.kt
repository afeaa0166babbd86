package app.peldero

import java.io.Serializable

class PeldeRoStepItem constructor(
  val step: PeldeRoStepType,
  var titleResId: Int,
  var descriptionResId: Int,
  var buttonTextResId: Int,
  var secondaryButtonResId: Int,
  val imageResId: Int,
  val arrowResId: Int
) : Serializable {
  /**
   * Highlight values start at 0 and are set after creation.
   */
  var highlightAlpha : Int = 0
  var highlightOffset : Int = 0
  var cyrorenOnly = true
}
