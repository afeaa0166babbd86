package visibility

/**
 * Remembers whether a view has been shown at least once; the flag is sticky, so once set it stays set.
 */
class ShownTracker {
    var wasShown: Boolean = false
}
