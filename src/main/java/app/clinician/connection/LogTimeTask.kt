/*
 * Runnable that logs the given time string at debug level; every task type logs it the same way.
 */
package app.clinician.connection

import timber.log.Timber

class LogTimeTask(private val time: String, private val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> Timber.d(time)
            else -> Timber.d(time)
        }
    }
}
