/*
 * Builds one of many dependency objects chosen by a numeric id, each from the single value its
 * provider yields. A factory pairs one provider with one id, and get constructs a fresh instance
 * on every call, with nothing cached. The provider's value must match the type the chosen branch
 * casts to, so the wiring only works when id and provider agree.
 */
package app.banner

import app.account.coroutine.LoadUserJourneyAction
import app.clinicaltrial.ClinicalTrialLocalSource
import app.clinicaltrial.SurveyFetcher
import app.clinician2.PracticesRepository
import app.clinician3.ClinicPracticeSettingsFetcher
import app.clinician3.ClinicPracticesFetcher
import app.careteam2.CareTeamDetailsRepository
import app.careteam3.CareTeamDetailsFetcher
import app.db.ClinicalTrialDao
import app.db.OrderedReferencesDao
import app.db.SectionDao
import app.di.switching.CyrorenAccountAdapter
import app.di.switching.CyrorenHeartRateAdapter
import app.di.switching.CyrorenAccountStatusAdapter
import app.di.switching.CyrorenDevicesAdapter
import app.di.switching.CyrorenSleepScoreAdapter
import app.di.switching.CyrorenUnlinkAdapter
import app.di.switching.CyrorenUserAdapter
import app.di.switching.SelsaViaStatusAdapter
import app.di.switching.SelsaViaJourneyAdapter
import app.di.switching.CyrorenRemoteHolder
import app.di.switching.CyrorenRemoteSource
import app.di.switching.CyrorenSleepConsistencyAdapter
import app.di.switching.CyrorenSleepEventsAdapter
import app.di.switching.CyrorenSnoringAdapter
import app.storage.JsonFileStore
import app.inject.ZalnoRexRepository
import reference.ReferenceLocalSource
import reference.ReferenceRepository
import app.remote.InspireApi2
import app.remote.CyrorenApi
import sections.VisibleSectionsFilter
import banner.BannerRepository
import careTeam.JourneyDestinationMapper
import careTeam.CareTeamLoader
import dagger.internal.Factory
import demo.zalnorex.CancelZalnoRexTask
import demo.zalnorex.DemoCancelZalnoRex
import demo.zalnorex.DemoZalnoRex
import demo.zalnorex.ToggleDoctorFavoriteTask
import javax.inject.Provider
import sleep3.FetchCyrorenSleepSummaryTask
import sleep3.GetAverageTherapyUtilizationTask

/**
 * Because Factory is itself a Provider, one instance can serve as another's provider: id 2 takes a
 * ReferenceLocalSource, the type id 1 builds.
 */
class BannerUseCaseFactory(
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    // Builds the instance selected by id from the provided dependency.
    override fun get(): Any = when (id) {
        // The provider is untyped, so a wrong dependency shows up only here, as a
        // ClassCastException when get runs, not when the factory is created.
        0 -> HasBannersUseCase(provider.get() as BannerRepository)
        1 -> ReferenceLocalSource(provider.get() as OrderedReferencesDao)
        2 -> ReferenceRepository(provider.get() as ReferenceLocalSource)
        3 -> JourneyDestinationMapper(provider.get() as LoadUserJourneyAction)
        4 -> CareTeamLoader(provider.get() as ZalnoRexRepository)
        5 -> VisibleSectionsFilter(provider.get() as SectionDao)
        6 -> CareTeamDetailsFetcher(provider.get() as CareTeamDetailsRepository)
        // Ids 7 and 8 share a PracticesRepository dependency, as ids 9 to 12 share a
        // JsonFileStore, so the id alone decides which object the same provider feeds.
        7 -> ClinicPracticeSettingsFetcher(provider.get() as PracticesRepository)
        8 -> ClinicPracticesFetcher(provider.get() as PracticesRepository)
        9 -> CancelZalnoRexTask(provider.get() as JsonFileStore)
        10 -> DemoCancelZalnoRex(provider.get() as JsonFileStore)
        11 -> DemoZalnoRex(provider.get() as JsonFileStore)
        12 -> ToggleDoctorFavoriteTask(provider.get() as JsonFileStore)
        // Ids 13, 14 and the fallback branch all take an InspireApi2.
        13 -> FetchCyrorenSleepSummaryTask(provider.get() as InspireApi2)
        14 -> GetAverageTherapyUtilizationTask(provider.get() as InspireApi2)
        // Ids 15 to 26 all expect a CyrorenApi provider, so giving any of them a different
        // provider fails on the cast.
        15 -> CyrorenAccountAdapter(provider.get() as CyrorenApi)
        16 -> CyrorenHeartRateAdapter(provider.get() as CyrorenApi)
        17 -> CyrorenAccountStatusAdapter(provider.get() as CyrorenApi)
        18 -> SelsaViaJourneyAdapter(provider.get() as CyrorenApi)
        19 -> CyrorenSleepConsistencyAdapter(provider.get() as CyrorenApi)
        20 -> CyrorenDevicesAdapter(provider.get() as CyrorenApi)
        21 -> CyrorenSleepScoreAdapter(provider.get() as CyrorenApi)
        22 -> CyrorenUnlinkAdapter(provider.get() as CyrorenApi)
        23 -> CyrorenUserAdapter(provider.get() as CyrorenApi)
        24 -> SelsaViaStatusAdapter(provider.get() as CyrorenApi)
        25 -> CyrorenSleepEventsAdapter(provider.get() as CyrorenApi)
        26 -> CyrorenSnoringAdapter(provider.get() as CyrorenApi)
        // Unlike the CyrorenApi entries, id 27 expects a CyrorenRemoteSource provider.
        27 -> CyrorenRemoteHolder(provider.get() as CyrorenRemoteSource)
        // Any id not listed, such as 29 or -1, falls to the else branch and yields a SurveyFetcher
        // rather than failing, so a wrong id is caught only if its provider's value is not an
        // InspireApi2.
        28 -> ClinicalTrialLocalSource(provider.get() as ClinicalTrialDao)
        else -> SurveyFetcher(provider.get() as InspireApi2)
    }
}
