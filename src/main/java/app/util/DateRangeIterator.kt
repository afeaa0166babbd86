package app.util

import java.time.LocalDate

/**
 * Returns an iterator which steps through a daily range of dates with a given step
 */
class DateRangeIterator(
    startDate: LocalDate,
    private val endDateInclusive: LocalDate,
    val stepDays: Long
) : Iterator<LocalDate> {

    /**
     * Starts at startDate, so the first next() returns it unchanged.
     */
    private var currentDate = startDate

    /**
     * With stepDays 0 or negative and start not after end, hasNext never turns false.
     */
    override fun hasNext() = currentDate <= endDateInclusive

    override fun next(): LocalDate {
        val next = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return next
    }
}
