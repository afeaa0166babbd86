/*
 * Orders mixed UI and data items with one comparator whose kind, fixed at construction, picks the
 * type each element is cast to, the key compared and the direction. Callers pass it to sortedWith,
 * as RequirementsLoader does with kind 0. Every element must be of the kind's type, or the cast
 * throws ClassCastException in mid-sort. Keys go through compareValues, so null keys sort before
 * non-null ones in ascending kinds. Any kind outside 0 to 19 casts to File, strips a leading
 * "MobileAppLogFile_" and then "RemoteBLESDK_" and a trailing ".txt", and compares the parsed
 * results in descending order.
 */
package app.documentation

import app.agreement.ServiceAgreementUiItem
import app.article.ArticleEntity
import app.asset.Asset
import app.chart.data.SingleLineUiItem
import app.clinician.connection.ClinicianPracticeUiItem
import app.feature.models.SinglePatientUiItem
import app.list.BannerUiItem
import app.profile2.CountryCallingCode
import app.screen.SectionItem
import app.sync.RequirementProgressRecord
import app.ui.BarEntryUiItem
import app.util.StringUtils
import app.ui.LegendItem
import com.galrario.data.remote.models.sleep.SleepEventResponse
import java.io.File
import java.time.LocalDate
import sleep.SleepDateUiItem
import sleep.SleepUseCardUiItem

class SortingComparator(val kind: Int) : Comparator<Any> {
    /**
     * Ascending kinds pass o1's key first, and descending kinds swap the arguments. With
     * priorities 1 and 3, a descending kind compares (3, 1) for o1=1, o2=3, which returns a
     * positive value, so 3 sorts first.
     */
    override fun compare(o1: Any, o2: Any): Int = when (kind) {
        0 -> compareValues(
            (o1 as ServiceAgreementUiItem).viewType,
            (o2 as ServiceAgreementUiItem).viewType,
        )

        1 -> compareValues(
            (o1 as SleepEventResponse).timestamp,
            (o2 as SleepEventResponse).timestamp
        )

        // date must be an ISO date like "2024-03-05", or parsing throws DateTimeParseException
        // in mid-sort.
        2 -> compareValues(
            LocalDate.parse((o1 as SleepDateUiItem).date),
            LocalDate.parse((o2 as SleepDateUiItem).date)
        )

        3 -> compareValues(
            (o1 as ServiceAgreementUiItem).viewType,
            (o2 as ServiceAgreementUiItem).viewType,
        )

        // Kinds 4 and 7 give the same ascending order by countryName.
        4 -> compareValues(
            (o1 as CountryCallingCode).countryName,
            (o2 as CountryCallingCode).countryName
        )

        // Descending, so the legend item with the higher priority comes first.
        5 -> compareValues(
            (o2 as LegendItem).priority,
            (o1 as LegendItem).priority
        )

        6 -> compareValues((o1 as BarEntryUiItem).date, (o2 as BarEntryUiItem).date)
        7 -> compareValues(
            (o1 as CountryCallingCode).countryName,
            (o2 as CountryCallingCode).countryName
        )

        8 -> compareValues((o1 as SinglePatientUiItem).name, (o2 as SinglePatientUiItem).name)
        9 -> compareValues((o1 as Asset).refCount, (o2 as Asset).refCount)
        // Kinds 10, 11, 15 and 16 all order ArticleEntity by priority, highest first.
        10 -> compareValues((o2 as ArticleEntity).priority, (o1 as ArticleEntity).priority)
        11 -> compareValues((o2 as ArticleEntity).priority, (o1 as ArticleEntity).priority)
        12 -> compareValues(
            (o1 as SingleLineUiItem).type.maxValue,
            (o2 as SingleLineUiItem).type.maxValue
        )

        13 -> compareValues(
            (o1 as SleepUseCardUiItem).priority,
            (o2 as SleepUseCardUiItem).priority
        )

        // Descending, so the record with the largest completionOrder comes first.
        14 -> compareValues(
            (o2 as RequirementProgressRecord).completionOrder,
            (o1 as RequirementProgressRecord).completionOrder
        )

        15 -> compareValues((o2 as ArticleEntity).priority, (o1 as ArticleEntity).priority)
        16 -> compareValues((o2 as ArticleEntity).priority, (o1 as ArticleEntity).priority)
        // Descending, so the newest localDateTime comes first.
        17 -> compareValues(
            (o2 as BannerUiItem).localDateTime,
            (o1 as BannerUiItem).localDateTime
        )

        // Descending, so the section item with the higher priority comes first.
        18 -> compareValues((o2 as SectionItem).priority, (o1 as SectionItem).priority)
        19 -> compareValues(
            (o1 as ClinicianPracticeUiItem).extendedName,
            (o2 as ClinicianPracticeUiItem).extendedName
        )

        else -> compareValues(
            StringUtils.parseIsoDateToStartOfDay(
                (o2 as File).name.removePrefix("MobileAppLogFile_")
                    .removePrefix("RemoteBLESDK_").removeSuffix(".txt")
            ),
            StringUtils.parseIsoDateToStartOfDay(
                (o1 as File).name.removePrefix("MobileAppLogFile_")
                    .removePrefix("RemoteBLESDK_").removeSuffix(".txt")
            )
        )
    }
}
