/*
 * Builds a CountDownTimer2 on each call: index 0 reports to UploadTimeoutListener, and any other
 * index reports to UploadTimerListener.
 */
package app.ble

import app.ui.CountDownTimer2

class TimerFactory(
    private val owner: RemoteBleController,
    private val caseIndex: Int
): () -> CountDownTimer2 {
    override fun invoke(): CountDownTimer2 {
        return when (caseIndex) {
            0 -> CountDownTimer2(0L, 2L, UploadTimeoutListener(owner))

            else -> CountDownTimer2(2L, 0L, UploadTimerListener(owner))
        }
    }

}
