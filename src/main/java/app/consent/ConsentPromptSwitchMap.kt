package app.consent

/**
 * Case numbers of the confirmation screen's switch over ConsentPrompt; a prompt not listed has
 * none.
 */
object ConsentPromptSwitchMap {
    @JvmField
    val consentPromptOrdinals: Map<ConsentPrompt, Int> =
        mapOf(ConsentPrompt.ConsentForDataUseCancellationConfirmation to 1)
}
