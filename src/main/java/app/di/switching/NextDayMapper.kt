package app.di.switching

import java.time.LocalDate

// Returns the day after the given date.
val NextDayMapper: (LocalDate) -> LocalDate = { it.plusDays(1) }
