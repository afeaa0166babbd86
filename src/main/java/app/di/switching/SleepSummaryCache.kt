package app.di.switching

import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import com.galrario.data.remote.models.sleep.CyrorenMatUploadDatesResponse
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Cache of Cyroren sleep summaries together with the date range that has been covered so far.
 */
class SleepSummaryCache {
    var uploadDates: CyrorenMatUploadDatesResponse? = null
    var coveredFrom: LocalDate? = null
    var coveredTo: LocalDate? = null
    val summaries: ArrayList<CyrorenSleepSummaryResponse> = ArrayList()

    /**
     * Duplicates are skipped by equals, so adding the same page twice keeps one copy; each check
     * scans the whole list.
     */
    fun addSummaries(data: List<CyrorenSleepSummaryResponse>) {
        data.forEach {
            if (!summaries.contains(it)) {
                summaries.add(it)
            }
        }
    }

    /**
     * Only ever widens the range: from 5 to 10 extended with 3 to 8 gives 3 to 10.
     */
    fun extendCoveredRange(from: LocalDate, to: LocalDate) {
        // check if provided from is before the current covered from
        if (coveredFrom == null || from.isBefore(coveredFrom)) {
            coveredFrom = from
        }
        // check if provided end date is after the current covered to
        if (coveredTo == null || to.isAfter(coveredTo)) {
            coveredTo = to
        }
    }

    fun getSummaries(from: LocalDate, to: LocalDate): List<CyrorenSleepSummaryResponse> {
        // If no range has been covered yet, return an empty list
        if (coveredFrom == null && coveredTo == null) return emptyList()

        // Check if the covered range starts and ends at the upload range boundaries.
        val isCoveredFromMatching = coveredFrom?.let {
            // With no upload dates, the range start is expected to be the first day of the current
            // month.
            it.isEqual(uploadDates?.firstDateOfUpload?.toLocalDate()
                ?: LocalDate.now().withDayOfMonth(1))
        } ?: false

        val isCoveredToMatching =
            coveredTo?.let { it.isEqual(uploadDates?.lastDateOfUpload?.toLocalDate() ?: LocalDate.now()) }
                ?: false

        // If the covered range matches the whole upload range, return the cached summaries
        return if (isCoveredFromMatching && isCoveredToMatching) {
            filterSummariesByDate(from, to)
        }
        // Return empty if the requested range leaves the covered range and does not reach past today
        else if (from.isBefore(coveredFrom) or to.isAfter(coveredTo))  {
            // A request leaving the covered range that ends today or earlier yields nothing, so
            // the caller must fetch it.
            if(!to.isAfter(LocalDate.now())) return emptyList()
            else return filterSummariesByDate(from, to)
        }
        // Otherwise return the cached summaries in the requested range
        else {
            filterSummariesByDate(from, to)
        }
    }

    /**
     * The sleep survey with this id among the cached summaries (a mat night's), as the sleep log edits it; null when
     * no cached summary has it.
     */
    fun getSleepSurvey(surveyId: String): SleepSurveyEntity? =
        summaries.firstOrNull { it.sleepSurvey?.id == surveyId }?.sleepSurvey?.let { survey ->
            SleepSurveyEntity(
                localId = "",
                surveyId = survey.id,
                feeling = survey.feeling,
                reasons = survey.reason?.let { reason -> SleepIssue.entries.filter { (it.flag and reason) > 0 } } ?: emptyList<SleepIssue>()
            )
        }

    fun filterSummariesByDate(start: LocalDate, end: LocalDate): List<CyrorenSleepSummaryResponse> {
        return summaries.filter { summary ->
            val summaryDate = try {
                // Summaries whose display date does not parse are dropped instead of failing the
                // filter; both bounds are inclusive.
                ZonedDateTime.parse(summary.displayDate).toLocalDate()
            } catch (e: Exception) {
                null
            }
            // Check if the date is within the range
            summaryDate != null && summaryDate >= start && summaryDate <= end
        }
    }

    /**
     * True if any day from from to to, inclusive, has no summary; an unparseable date counts as
     * absent, and from after to gives false.
     */
    fun hasMissingDates(from: LocalDate, to: LocalDate): Boolean {
        // Map every summary to its date
        val dateList = summaries.map { summary ->
            try {
                ZonedDateTime.parse(summary.displayDate).toLocalDate()  // Convert ZonedDateTime to LocalDate
            } catch (e: Exception) {
                null
            }
        }

        // Check whether any day from start to end is not present in the dateList
        return generateSequence(seed = from, nextFunction = NextDayMapper)
            .takeWhile { date -> date <= to }
            .toList()
            .any { date -> date !in dateList }
    }

}
