/*
 * Builds the list of section cards shown to the user. handleEvent runs loadAllSections on the
 * Default dispatcher, then passes the result to filterSections. For guest users, filterSections
 * only fills in the journey and remote status and returns a copy. Otherwise, enrichSections writes
 * trial dates, profile completion, mat status and user journey into the items in place, and three
 * SectionRecordCleaner passes drop records by section type. Items are mutated rather than copied,
 * so anyone holding the same objects sees the changes.
 */
package app.sections3

import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.account.coroutine.LoadUserAction
import app.account.coroutine.ProfileCompletionPercentageAction
import app.ble.RemoteHelpers
import app.chart.Config
import app.chart.ScreenId
import app.survey2.SurveyType2
import app.clinicaltrial.ClinicalTrialRepository
import app.factory.LanguageResolver
import app.prefs.MiscPrefs
import app.screen.SectionRecordUiItem
import app.sections.RecordVisibilityPredicate
import app.sections.SectionRecordCleaner
import app.sections.UsbConnectionPredicate
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.sleep.CyrorenMatStatusData
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SectionListLoader(
    val loadArticleForSectionAction: LoadArticleForSectionAction,
    val checkIfStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    val getGuestUserJourneyAction: LanguageResolver,
    val sectionFilterUtilsRefactored: SectionRecordCleaner,
    val loadUserAction: LoadUserAction,
    val clinicalTrialRepository: ClinicalTrialRepository,
    val calculateProfileCompletionAction: ProfileCompletionPercentageAction,
    val miscPrefs: MiscPrefs,
    val moshi: Moshi
) : RemoteHelpers() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun handleEvent(input: Any?): Result<List<SectionRecordUiItem>, Exception> {
        // The cast only checks that input is a List; a null or non-list input throws, and element
        // types are not checked until the items are read.
        val event = input as List<SectionRecordUiItem>
        // Loading runs on the Default dispatcher; filtering then resumes in the caller's context.
        val fetchedRecords = withContext(Dispatchers.Default) {
            loadAllSections(event, this@SectionListLoader)
        }
        // Always returns Ok; anything thrown while loading or filtering propagates as an exception
        // instead of an Err.
        return Ok(filterSections(fetchedRecords))
    }

    /**
     * Writes extra fields into each item in place according to its section type and returns the
     * same list object; types without a case are left untouched.
     */
    private suspend fun enrichSections(list: List<SectionRecordUiItem>): List<SectionRecordUiItem> {
        for (item in list) {
            when (item.sectionType) {

                ScreenId.VirtualCheckIn -> {
                    // When no active trial of this type exists, the item's start and end times
                    // keep their previous values.
                    clinicalTrialRepository.getActiveTrialOfType(SurveyType2.VirtualCheckIn)
                        ?.apply {
                            item.startTime = startDate
                            item.endTime = endDate
                        }
                }

                ScreenId.EpworthSleepinessScale -> {
                    clinicalTrialRepository.getActiveTrialOfType(SurveyType2.EpworthSleepinessScale)
                        ?.apply {
                            item.startTime = startDate
                            item.endTime = endDate
                        }
                }

                ScreenId.ConnectRemote -> {
                    item.statusItem = InspireRemoteStatus.ConnectRemote
                }

                ScreenId.InspireJourneyLocation -> {
                    // If fetching the user fails, get() yields null and the journey details stay
                    // as they were.
                    loadUserAction.userRepository.getUserOrFetch().get()?.let {
                        item.sectionDetails = it.userJourney
                    }
                }

                ScreenId.CompleteAccountCreation -> {
                    // A failed refresh counts as zero; sortOrder carries the percentage, so a
                    // refresh result of Ok(75) gives sortOrder 75.
                    val percentage = when (val result = calculateProfileCompletionAction.refresh()) {
                        is Ok -> result.value
                        is Err -> 0
                    }
                    item.sortOrder = percentage
                    item.expanded = miscPrefs.isCompleteProfileRequestDismissed()
                }

                ScreenId.CyrorenMatCard -> {
                    // An empty stored string, a JSON null or a decoded object without matStatus
                    // falls back to Unknown; malformed JSON makes fromJson throw, which ends
                    // handleEvent.
                    item.statusItem = if (miscPrefs.cyrorenMatStatusData.isEmpty())
                        CyrorenMatStatus.Unknown
                    else
                        moshi.adapter(CyrorenMatStatusData::class.java)
                            .fromJson(miscPrefs.cyrorenMatStatusData)?.matStatus
                            ?: CyrorenMatStatus.Unknown
                }

                else -> {
                }
            }
        }
        return list
    }


    private suspend fun filterSections(fetchedRecords: List<SectionRecordUiItem>): List<SectionRecordUiItem> {
        var finalList: List<SectionRecordUiItem> = emptyList()

        // The if has no braces: its body is the apply block, whose return exits filterSections, so
        // non-guests fall through to enrichment below.
        if (checkIfStateIsGuestUserAction.isGuestUser())

        //guest users only get their journey and remote status filled in, without enrichment or filtering
            getGuestUserJourneyAction.currentLanguage().apply {
                finalList = fetchedRecords.map { item ->
                    when (item.sectionType) {

                        ScreenId.InspireJourneyLocation -> {
                            // Inside apply, this is the value from currentLanguage(), which
                            // becomes the journey details for guests.
                            item.sectionDetails = this
                        }

                        ScreenId.ConnectRemote -> {
                            item.statusItem = InspireRemoteStatus.ConnectRemote
                        }


                        else -> {
                        }
                    }
                    item
                }
                return finalList.toMutableList()
            }


        var records = enrichSections(fetchedRecords)

        // The removal passes below receive this mutable copy and their results are discarded, so
        // finalList is returned exactly as they leave it.
        finalList = records.toMutableList()

        SectionRecordCleaner.removeMatchingRecords(
            finalList,
            ScreenId.EpworthSleepinessScale,
            RecordVisibilityPredicate(sectionFilterUtilsRefactored, 0)
        )

        SectionRecordCleaner.removeMatchingRecords(
            finalList,
            ScreenId.VirtualCheckIn,
            RecordVisibilityPredicate(sectionFilterUtilsRefactored, 1)
        )

        // The flag is true only when a remote is paired and the last upload time differs from the
        // LocalDateTime.MIN string.
        SectionRecordCleaner.removeMatchingRecords(
            finalList,
            ScreenId.ConnectRemote,
            UsbConnectionPredicate(
                sectionFilterUtilsRefactored.bleRemoteHandler.remoteSdk.hasPairedRemote &&
                        sectionFilterUtilsRefactored.miscPrefs.lastDataUpload != LocalDateTime.MIN.toString(),
                sectionFilterUtilsRefactored
            )
        )

        return finalList
    }


}
