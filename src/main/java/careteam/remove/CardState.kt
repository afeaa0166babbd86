package careteam.remove

/**
 * What the remove care team card calls back into; isRemoved picks the "Cancel" or "Close" label.
 */
interface CardState {
    fun onCancelOrCloseClicked(isRemoved: Boolean)
}
