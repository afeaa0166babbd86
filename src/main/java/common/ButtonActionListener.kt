package common

/**
 * The connection screens' countdown callbacks (see BaseClinicianConnectionViewModel's
 * countdownListener): each tick's remaining time, and the end of the count, which needs no action
 * unless the screen handles it.
 */
interface ButtonActionListener {
    fun onCountdownTick(time: String)

    fun onDismiss() {}
}
