package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToLong
import timber.log.Timber

/**
 * Return the time as floating point number of hours
 */
fun LocalTime.toFloatHours(): Float {
    // Minutes are a fraction of the hour: 9:05 gives about 9.08 and 9:30 gives 9.5.
    return hour + minute / 60f
}

/**
 * Safe conversion of String to LocalTime with fall back to midnight
 */
fun String.parseLocalTime(): LocalTime {
    return try {
        LocalTime.parse(this)
    } catch (e: Exception) {
        // Any parse failure yields midnight, so bad input cannot be told apart from a real 00:00.
        LocalTime.of(0, 0)
    }
}

/**
 * Calculate time that has elapsed in days since the given date
 */
fun LocalDate.daysSince(): Long {
    // Negative when the date lies in the future.
    return ChronoUnit.DAYS.between(this, LocalDate.now())
}

/**
 * Safe conversion of LocalDate to ISO date format
 */
fun LocalDate.toIsoDateString(): String {
    return format(DateTimeFormatter.ISO_DATE)
}

/**
 * Formats the given date to dd MMM yyyy e.g. 20 Jan 2020
 */
fun LocalDate.formatDisplayDate(): String {
    val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
    return format(dateFormat.withLocale(Locale.US))
}

/**
 * Formats the given date-time to dd MMM yyyy e.g. 20 Jan 2020
 */
fun LocalDateTime.formatDisplayDateTime(): String {
    // Only the date part is printed; the time of day is dropped.
    val dateTimeFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
    return format(dateTimeFormat.withLocale(Locale.US))
}

/**
 * Format ZonedDateTime to ISO_OFFSET_DATE_TIME e.g. 2011-12-03T10:15:30+01:00
 */
fun ZonedDateTime.toIsoOffsetString(): String {
    return format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/**
 * Will return the given time in decimal hours format HH.h
 */
fun LocalTime.toDecimalHours(): String {
    val decimalHoursTime = hour.toDouble() + minute / 60.0
    // Rounds to one decimal: 7:20 is 7.333 and gives 7.3, while 7:30 gives 7.5.
    val decimalString = BigDecimal(decimalHoursTime).setScale(1, RoundingMode.HALF_EVEN).toDouble()
    // Whole hours are shown without a fractional part
    val decimalNumber: Number =
        if (floor(decimalString) == ceil(decimalString)) decimalString.toInt() else decimalString
    // 8:00 gives "8" rather than "8.0".
    return decimalNumber.toString()
}

/**
 *
 * Converts the month and year of the date to string format MMM yyyy without day e.g. will output Nov 2021
 */
fun LocalDate.formatMonthYear(): String {
    return format(DateTimeFormatter.ofPattern("MMM yyyy").withLocale(Locale.US))
}

/**
 * Formats the given date-time with milliseconds and offset, e.g. 2011-12-03T10:15:30.000+01:00
 */
fun ZonedDateTime.toUpdatedOnString(): String {
    // The offset is written with a colon, and as "+00:00" for UTC, never "Z".
    return format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxxxx"))
}

/**
 * Returns today minus the number of whole weeks that have elapsed since the given date
 */
fun LocalDate.lastWeekDayFromToday(): LocalDate {
    // Whole weeks are dropped: 10 days since gives today minus 7 days.
    return LocalDate.now().minusDays(floor(daysSince() / 7.0).roundToLong() * 7)
}

/**
 * Parse the given local time in string to sleep time
 */
fun parseSleepTime(startDelay: String): LocalTime {
    return try {
        // Tries plain seconds first, then seven fractional digits truncated to whole seconds;
        // anything else gives LocalTime.MIN.
        LocalTime.parse(startDelay, DateTimeFormatter.ofPattern("HH:mm:ss"))
    } catch (e: DateTimeParseException) {
        try {
            LocalTime.parse(startDelay, DateTimeFormatter.ofPattern("HH:mm:ss.SSSSSSS"))
                .truncatedTo(ChronoUnit.SECONDS)
        } catch (e: Exception) {
            Timber.d("Unable to parse ${startDelay} setting to ${LocalTime.MIN}")
            LocalTime.MIN
        }
    } catch (e: Exception) {
        Timber.d("$e Failed to parse local time ${startDelay}")
        LocalTime.MIN
    }
}

/**
 * Convenience method to parse current date in String to ISO date format
 */
fun String.parseIsoDate(): LocalDate {
    val date =
        try {
            LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale.US))
        } catch (e: Exception) {
            // LocalDate.MIN marks a parse failure, so callers must check for it.
            LocalDate.MIN
        }

    return date
}

/**
 * Convenience method to parse current date-time in String to ISO format
 */
fun String.parseUtcDateTime(): LocalDateTime {
    val timeStamp =
        try {
            // Needs a literal trailing Z with no fractional seconds; other forms give
            // LocalDateTime.MIN.
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withLocale(Locale.US))
        } catch (e: Exception) {
            LocalDateTime.MIN
        }

    return timeStamp
}

/**
 * Parse the given time in string to local time, midnight in case of fail
 */
fun String.parseLocalTimeOrMidnight(): LocalTime {
    return try {
        LocalTime.parse(this)
    } catch (e: Exception) {
        LocalTime.of(0, 0)
    }
}

/**
 * Formats the given Time to be displayed in 12h Format without seconds or time zone, e.g. 10:15 AM
 */
fun String.formatTime12h(): String {
    return try {
        // Unparseable input is already midnight, so this prints "12:00 AM".
        this.parseLocalTimeOrMidnight()
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    } catch (e: Exception) {
        "0:00"
    }
}

/**
 * Normalising API date to ISO-8601 date format
 */
fun String.normalizeToIsoDate(): String {
    var updatedDate = this
    try {
        // Keeps the local date of the offset given in the string, with no conversion to the device
        // zone.
        updatedDate = ZonedDateTime.parse(this).toLocalDateTime()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale.US))
    } catch (e: Exception) {
        // Do nothing continue using original date provided
    }
    // Returns the input unchanged when it is not a zoned date-time.
    return updatedDate
}

/**
 * Formats the given Time to be displayed in 12-hours format without seconds or time zone e.g. 10:15 am
 */
fun LocalDateTime.formatShortTimeLowercase(): String {
    // The short US style gives e.g. "10:15 AM", lowercased to "10:15 am".
    val time = format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.US))
    return time.lowercase()
}

/**
 * The same date and time helpers under the names callers use as DateTimeUtils.x(value).
 */
object DateTimeUtils {
    fun toFloatHours(time: LocalTime): Float = time.toFloatHours()
    fun parseLocalTime(time: String): LocalTime = time.parseLocalTime()
    fun daysSince(date: LocalDate): Long = date.daysSince()
    fun toIsoDateString(date: LocalDate): String = date.toIsoDateString()
    fun formatDisplayDate(date: LocalDate): String = date.formatDisplayDate()
    fun formatDate(date: LocalDate): String = date.formatDisplayDate()
    fun formatDisplayDateTime(dateTime: LocalDateTime): String = dateTime.formatDisplayDateTime()
    fun toIsoOffsetString(zdt: ZonedDateTime): String = zdt.toIsoOffsetString()
    fun toDecimalHours(time: LocalTime): String = time.toDecimalHours()
    fun formatDecimalHours(time: LocalTime): String = time.toDecimalHours()
    fun formatMonthYear(date: LocalDate): String = date.formatMonthYear()
    fun getDisplayMonthYear(date: LocalDate): String = date.formatMonthYear()
    fun getDisplayMonth(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("MMM").withLocale(Locale.US))
    fun formatUpdatedOn(dateTime: ZonedDateTime): String = dateTime.toUpdatedOnString()
    fun lastWeekSameDay(date: LocalDate): LocalDate = date.lastWeekDayFromToday()
    fun parseSleepTime(time: String): LocalTime = app.util.parseSleepTime(time)
    fun parseIsoDate(date: String): LocalDate = date.parseIsoDate()
    fun parseDate(date: String): LocalDate = date.parseIsoDate()
    fun parseUtcDateTime(dateTime: String): LocalDateTime = dateTime.parseUtcDateTime()
    fun parseLocalTimeOrMidnight(time: String): LocalTime = time.parseLocalTimeOrMidnight()
    fun formatTime12h12Hour(time: String): String = time.formatTime12h()
    fun normalizeToIsoDate(date: String): String = date.normalizeToIsoDate()
    fun formatShortTimeLowercase(dateTime: LocalDateTime): String = dateTime.formatShortTimeLowercase()
}
