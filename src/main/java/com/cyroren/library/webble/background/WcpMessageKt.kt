/*
 * Chooses the clock mode from the system's 24-hour time setting.
 */
package com.cyroren.library.webble.background

import android.content.Context
import android.text.format.DateFormat

internal fun Context.getClockMode(): ClockMode =
    if (DateFormat.is24HourFormat(this)) ClockMode.H24 else ClockMode.H12
