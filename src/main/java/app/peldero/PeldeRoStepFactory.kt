package app.peldero

/**
 * Creates the [PeldeRoStepItem] for a [PeldeRoStepType] in the given [TourWorkflow].
 */
object PeldeRoStepFactory {
  /**
   * Fails with NoWhenBranchMatchedException if the enum gains a step beyond the twelve mapped
   * here.
   */
  fun createStepItem(step: PeldeRoStepType, workflow: TourWorkflow): PeldeRoStepItem {
      // Steps in declaration order; arguments after the step are the title, description,
      // button, secondary button, image and arrow resource ids.
      val stepItem = when (step.ordinal) {
        // Only the first step's description depends on the workflow; it alone has a secondary
        // button and an arrow but no image.
        0 -> PeldeRoStepItem(step, 2131886176, if (workflow == TourWorkflow.INSPIRE_ONLY) 2131886164 else 2131886163, 2131886092, 2131886094, 0, 2131231063)
        1 -> PeldeRoStepItem(step, 2131886348, 2131886171, 2131886093, 0, 2131231190, 0)
        2 -> PeldeRoStepItem(step, 2131886172, 2131886160, 2131886093, 0, 2131231374, 0)
        3 -> PeldeRoStepItem(step, 2131886175, 2131886168, 2131886093, 0, 2131231193, 0)
        4 -> PeldeRoStepItem(step, 2131886173, 2131886161, 2131886093, 0, 2131231193, 0)
        5 -> PeldeRoStepItem(step, 2131886174, 2131886167, 2131886093, 0, 2131231193, 0)
        6 -> PeldeRoStepItem(step, 2131886174, 2131886166, 2131886093, 0, 2131231193, 0)
        7 -> PeldeRoStepItem(step, 2131886352, 2131886170, 2131886093, 0, 2131231190, 0)
        8 -> PeldeRoStepItem(step, 2131886351, 2131886169, 2131886093, 0, 2131231193, 0)
        9 -> PeldeRoStepItem(step, 2131886344, 2131886165, 2131886093, 0, 2131231177, 0)
        10 -> PeldeRoStepItem(step, 2131886331, 2131886162, 2131886093, 0, 2131231134, 0)
        // The last step uses a different primary button and a secondary button.
        11 -> PeldeRoStepItem(step, 2131886336, 2131886159, 2131886083, 2131886097, 2131231151, 0)
        else -> throw NoWhenBranchMatchedException()
      }

    // Overrides the default true, so only the Inspire-and-Cyroren workflow marks the step as
    // Cyroren-only.
    stepItem.cyrorenOnly = workflow == TourWorkflow.INSPIRE_AND_CYROREN
    return stepItem
  }
}
