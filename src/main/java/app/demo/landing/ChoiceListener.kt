package app.demo.landing

/**
 * The demo landing screen's button listener (see FourButtonsBinding); the view model bound here
 * shows the demo-mode hint through [showConfirmDialog].
 */
interface ChoiceListener {
    fun showConfirmDialog()
}
