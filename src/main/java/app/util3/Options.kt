/*
 * Settings for RetryTimer: the minimum text length and the delay with its unit, defaulting to 1
 * character and 1500 ms.
 */
package app.util3

import java.util.concurrent.TimeUnit

data class Options(
    val charLimit: Int = 1,
    val delay: Long = 1500,
    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
)
