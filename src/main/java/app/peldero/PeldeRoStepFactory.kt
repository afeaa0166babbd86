/*
 * Maps each tour step, by its position in PeldeRoStepType, to a new PeldeRoStepItem built from
 * fixed string and drawable resources, then sets the item's cyrorenOnly flag from the workflow.
 * The workflow also chooses step 0's description. Only ordinals 0 to 11 have branches, and any
 * other ordinal throws NoWhenBranchMatchedException, so a new step type needs a branch here.
 */
package app.peldero

/**
 * Creates the [PeldeRoStepItem] for a [PeldeRoStepType] in the given [TourWorkflow].
 */
object PeldeRoStepFactory {
  /**
   * Branches key on ordinal, not on constant, so reordering the enum changes which resources each
   * step gets.
   */
  fun createStepItem(step: PeldeRoStepType, workflow: TourWorkflow): PeldeRoStepItem {
      // Steps in declaration order; arguments after the step are the title, description,
      // button, secondary button, image and arrow resource ids.
      val stepItem = when (step.ordinal) {
        // Step 0 uses the alternate description only under INSPIRE_ONLY. It passes 0 as iconResId
        // and its arrow drawable as imageResId, while the later steps pass their image drawable as
        // iconResId and 0 as imageResId.
        0 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_0_title, if (workflow == TourWorkflow.INSPIRE_ONLY) R.string.pelde_ro_step_factory_0_description_2 else R.string.pelde_ro_step_factory_0_description, R.string.pelde_ro_step_factory_0_button_text, R.string.pelde_ro_step_factory_0_secondary_button, 0, R.drawable.ic_pelde_ro_step_factory_0_arrow)
        // Steps 1 to 10 reuse step 1's button text and pass 0 for the secondary button.
        1 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_1_title, R.string.pelde_ro_step_factory_1_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_1_image, 0)
        2 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_2_title, R.string.pelde_ro_step_factory_2_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_2_image, 0)
        3 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_3_title, R.string.pelde_ro_step_factory_3_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_3_image, 0)
        // Steps 4, 5, 6 and 8 reuse step 3's drawable, and step 7 reuses step 1's.
        4 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_4_title, R.string.pelde_ro_step_factory_4_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_3_image, 0)
        5 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_5_title, R.string.pelde_ro_step_factory_5_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_3_image, 0)
        // Step 6 reuses step 5's title with its own description.
        6 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_5_title, R.string.pelde_ro_step_factory_6_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_3_image, 0)
        7 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_7_title, R.string.pelde_ro_step_factory_7_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_1_image, 0)
        8 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_8_title, R.string.pelde_ro_step_factory_8_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_3_image, 0)
        9 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_9_title, R.string.pelde_ro_step_factory_9_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_9_image, 0)
        10 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_10_title, R.string.pelde_ro_step_factory_10_description, R.string.pelde_ro_step_factory_1_button_text, 0, R.drawable.ic_pelde_ro_step_factory_10_image, 0)
        // Step 11 is the only step besides step 0 with a secondary button.
        11 -> PeldeRoStepItem(step, R.string.pelde_ro_step_factory_11_title, R.string.pelde_ro_step_factory_11_description, R.string.pelde_ro_step_factory_11_button_text, R.string.pelde_ro_step_factory_11_secondary_button, R.drawable.ic_pelde_ro_step_factory_11_image, 0)
        else -> throw NoWhenBranchMatchedException()
      }

    // Overrides the default true, so only the Inspire-and-Cyroren workflow marks the step as
    // Cyroren-only.
    stepItem.cyrorenOnly = workflow == TourWorkflow.INSPIRE_AND_CYROREN
    return stepItem
  }
}
