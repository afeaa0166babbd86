package pairing

/**
 * Buttons of the connection flows' dialogs that do nothing besides closing their dialog; the name
 * tells which button it is.
 */
enum class DialogAction : () -> Unit {
    POSITIVE,
    NEGATIVE,
    THERAPY_OFF_POSITIVE,
    THERAPY_OFF_NEGATIVE,
    RESUME_PAIRING,
    INCOMPATIBLE_DEVICE_POSITIVE;

    override fun invoke() {}
}
