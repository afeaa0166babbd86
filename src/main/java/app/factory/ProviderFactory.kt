/*
 * Builds one of several objects for Dagger, chosen by seed, from two providers, kind and key,
 * which are read anew on every get(). Each branch casts the provider results to the constructor's
 * parameter types, so a provider yielding another type fails with ClassCastException when get()
 * runs rather than when the factory is built. No instance is cached: each get() call constructs a
 * fresh object. The secondary constructor only picks the first provider from a shared holder,
 * again by seed.
 */
package app.factory

import app.account.AccountConfigurationRepository
import app.account.coroutine.DeviceCompatibilityChecker
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.LoadUserSelectionAction
import app.account.coroutine.UpdateUserJourneyAction
import app.account.coroutine.UserStateHandler
import app.account.coroutine.UserStateUpdateDeps
import app.article2.ArticleSaver
import app.article2.AssetRepository
import app.auth.JsonApiClient
import app.auth.JsonApiGateway
import app.auth.JsonApiHelper
import app.auth.ResetPasswordRemoteAction
import app.auth.SharedPoolHolder
import app.auth.SwitchMapPlaceholder
import app.auth.ValidateResetPasswordAction
import app.ble.RemoteBleController
import app.changepassword.validation.ChangePasswordRemoteValidator
import app.changepassword.validation.ChangePasswordValidators
import app.changepassword.validation.DefaultsHolder
import app.changepassword.validation.Placeholder
import app.clinicaltrial.SurveyQuestionnaireRepository
import app.data.healthtracker.TrackerSyncChecker
import app.di.switching.SleepSummaryCache
import app.di.switching.CyrorenRemoteHolder
import app.inject.ZalnoRexRepository
import app.inject.UserRepository
import app.module.ZalnoRexSyncAction
import app.module.SleepSurveySyncAction
import app.prefs.MiscPrefs
import app.push.AppDependencies
import app.push.DeviceTokenSender
import app.remote.AccountApi
import app.remote.InspireApi2
import app.remote.InspireRemoteSource
import app.serviceagreement2.ServiceAgreementListProvider
import app.serviceagreement4.ServiceAgreementRepository
import app.zalnorex.usecase.UpdateZalnoRexUseCase
import app.sections3.UpdateContentAction
import app.signup.LocalEmailAction
import app.signup.ProviderPoolHolder
import app.signup.SignUpApiDependencies
import app.signup.SignUpEmailActions
import app.signup.ValidateSignUpEmailAction
import app.signup.validation.ValidateSignUpAction
import app.signup.validation.ValidateSignUpPasswordsAction
import app.sleep2.ConnectCyrorenAction
import app.sleep2.GetSleepEvents
import app.sleep2.GetCyrorenMatOrderVideoAction
import app.sleep2.RequestCyrorenMatStatusAction
import app.sleep2.ShouldDisplayUploadDataButtonAction
import app.sleep2.SleepDateResolver
import app.sleep2.SleepEventsUseCase
import app.sleep2.SleepSessionBuilderAction
import app.sleep2.SleepSurveySyncer
import app.sleep2.CyrorenMatStatusUseCase
import sleep3.SleepSessionRepository
import app.survey.SaveQuestionnaireResultsAction
import app.survey.UpdateClinicalTrialsAction
import app.survey.UpdateSurveyConfigurationDataAction
import app.storage.JsonFileStore
import app.ui.LocaleHelper
import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * seed selects the branch in get(); kind supplies the first resolved dependency and key the
 * second, though some branches pass them to the constructor in the other order.
 */
class ProviderFactory(
    private val kind: Provider<*>,
    private val key: Provider<*>,
    private val seed: Int,
) : Factory<Any> {

    // The first dependency comes from a shared provider chosen by the factory index
    constructor(key: Provider<*>, seed: Int) : this(
        when (seed) {
            // Seed 26 takes its first provider from SharedPoolHolder, seed 29 from
            // ProviderPoolHolder and every other seed from DefaultsHolder; key and seed pass
            // through unchanged.
            26 -> SharedPoolHolder.sharedPool
            29 -> ProviderPoolHolder.sharedPool
            else -> DefaultsHolder.defaultOptions
        }, key, seed
    )

    override fun get(): Any {
        // Seeds 0 to 28 each have their own branch; 29 and any value outside that range, including
        // negatives, fall to the last branch and build SignUpEmailActions.
        return when (seed) {
            0 -> GuestUserInitializer(
                kind.get() as MiscPrefs,
                key.get() as InspireApi2
            )

            1 -> ServiceAgreementListProvider(
                kind.get() as ServiceAgreementRepository,
                key.get() as MiscPrefs
            )

            2 -> ZalnoRexSyncAction(
                kind.get() as UpdateZalnoRexUseCase,
                key.get() as ZalnoRexRepository
            )

            3 -> SleepSurveySyncAction(
                kind.get() as SleepSessionRepository,
                key.get() as SleepSurveySyncer
            )

            // Both arguments are SharedPreferences, so only provider order tells them apart: kind
            // becomes the first constructor argument and key the second.
            4 -> MiscPrefs(
                kind.get() as SharedPreferences,
                key.get() as SharedPreferences
            )

            // Seeds 5 and 9 take a LoadSelectedSourceForUserAction from key, while seed 15 takes
            // it from kind.
            5 -> ConnectCyrorenAction(
                kind.get() as CyrorenRemoteHolder,
                key.get() as LoadSelectedSourceForUserAction
            )

            6 -> SleepDateResolver(
                kind.get() as SleepSessionRepository,
                key.get() as UserRepository
            )

            // Seeds 3, 6 and 7 all read a SleepSessionRepository from kind.
            7 -> SleepSessionBuilderAction(
                kind.get() as SleepSessionRepository,
                key.get() as SleepSummaryCache
            )

            8 -> GetSleepEvents(
                kind.get() as CyrorenRemoteHolder,
                key.get() as SleepEventsUseCase
            )

            9 -> RequestCyrorenMatStatusAction(
                kind.get() as CyrorenMatStatusUseCase,
                key.get() as LoadSelectedSourceForUserAction
            )

            // Seeds 10 and 13 read the same two dependency types yet build different actions.
            10 -> GetCyrorenMatOrderVideoAction(
                kind.get() as AssetRepository,
                key.get() as ArticleSaver
            )

            11 -> {
                // both dependencies are resolved and checked, the action itself takes none
                kind.get() as RemoteBleController
                key.get() as UserRepository
                ShouldDisplayUploadDataButtonAction()
            }

            12 -> SaveQuestionnaireResultsAction(
                kind.get() as SurveyQuestionnaireRepository,
                key.get() as UpdateClinicalTrialsAction
            )

            13 -> UpdateSurveyConfigurationDataAction(
                kind.get() as AssetRepository,
                key.get() as ArticleSaver
            )

            14 -> JsonFileStore(
                kind.get() as Moshi,
                key.get() as Context
            )

            15 -> TrackerSyncChecker(
                kind.get() as LoadSelectedSourceForUserAction,
                key.get() as MiscPrefs
            )

            16 -> UserStateUpdateDeps(
                kind.get() as MiscPrefs,
                key.get() as UserStateHandler
            )

            17 -> LoadUserSelectionAction(
                kind.get() as UserRepository,
                key.get() as LocaleHelper
            )

            18 -> UpdateUserJourneyAction(
                kind.get() as UserRepository,
                key.get() as UpdateContentAction
            )

            19 -> DeviceCompatibilityChecker(
                kind.get() as InspireRemoteSource,
                key.get() as MiscPrefs
            )

            // When built with the two-argument constructor, kind here is
            // DefaultsHolder.defaultOptions, which must yield a Placeholder for this cast to pass.
            20 -> ChangePasswordValidators(
                kind.get() as Placeholder,
                key.get() as ChangePasswordRemoteValidator
            )

            21 -> {
                // kind gives the service and key the preferences, but the constructor takes the
                // preferences first, so the two are reordered here; seed 22 does the same.
                val inspireService = kind.get() as InspireApi2
                val miscPrefs = key.get() as MiscPrefs
                DeviceTokenSender(miscPrefs, inspireService)
            }

            22 -> {
                val inspireService = kind.get() as InspireApi2
                val miscPrefs = key.get() as MiscPrefs
                AppDependencies(miscPrefs, inspireService)
            }

            // Seeds 23, 24 and 25 take the same AccountApi and Moshi pair and differ only in the
            // class built.
            23 -> JsonApiHelper(
                kind.get() as AccountApi,
                key.get() as Moshi
            )

            24 -> JsonApiClient(
                kind.get() as AccountApi,
                key.get() as Moshi
            )

            25 -> JsonApiGateway(
                kind.get() as AccountApi,
                key.get() as Moshi
            )

            // With the two-argument constructor, kind is SharedPoolHolder.sharedPool, which must
            // yield a SwitchMapPlaceholder for this cast to pass.
            26 -> ValidateResetPasswordAction(
                kind.get() as SwitchMapPlaceholder,
                key.get() as ResetPasswordRemoteAction
            )

            27 -> ValidateSignUpAction(
                kind.get() as ValidateSignUpEmailAction,
                key.get() as ValidateSignUpPasswordsAction
            )

            // Builds the passwords validator type that seed 27 casts its key provider's value to.
            28 -> ValidateSignUpPasswordsAction(
                kind.get() as AccountConfigurationRepository,
                key.get() as Moshi
            )

            else -> SignUpEmailActions(
                kind.get() as LocalEmailAction,
                key.get() as SignUpApiDependencies
            )
        }
    }
}
