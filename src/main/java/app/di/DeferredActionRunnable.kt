/*
 * Runs one of fifteen deferred actions, picked by an integer selector fixed at construction,
 * against an untyped target and argument that each action casts to the types it needs. Actions
 * cover sync bookkeeping, locale handling, profile editing, phone and email verification,
 * navigation, search and article tracking. Several actions hand follow-up work to executors:
 * profile edits queue an AccountSetupUpdater on diskIO, and marking an item seen queues another
 * instance of this class with selector 10 on networkIO. Screen results go out through postValue,
 * which Android's LiveData accepts from any thread.
 */
package app.di

import account.setup.AccountSetupUpdater
import app.apisync.ApiSyncOperationRecord
import app.apisync.SyncJobType
import app.apisync.SyncStatus
import app.article.ArticleEntity
import app.auth2.ForgotPasswordEntity
import app.profile.fields.ProfileField
import app.callbacks2.ProfileFieldClick
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.putPair
import app.createaccount.CreateAnAccountFragment
import app.settings.SettingsState
import app.list.SuccessResult
import app.navigation.FragmentAttacher
import app.phone.DialogButtonAction
import app.phone.PhoneFlowState
import app.phone.PhoneFlowStep
import app.profile2.ZalnoRexEntity
import app.profile2.ZalnoRexUpdate
import app.profile2.UserEntity
import app.sections3.SearchRequest
import app.sections3.SearchUseCase
import app.signin.dialogs.ForgotPasswordStep
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.sync.scheduling.DispatchRunnable
import com.galrario.R
import dranonor.model.MyDranoNorItem
import dranonor.model.MyDranoNorState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel
import com.galrario.features.base.BaseViewModel
import com.galrario.features.dranoNor.MyDranoNorViewModel
import com.galrario.features.main.MainViewModel
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel
import com.galrario.features.zalnoRex.ZalnoRexViewModel
import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel
import com.galrario.features.sleep.SleepViewModel
import android.view.View
import io.michaelrocks.libphonenumber.android.Phonenumber
import timber.log.Timber

/**
 * Target and argument are cast inside each branch, so a pair that does not match the selector
 * fails with ClassCastException only when run is called.
 */
class DeferredActionRunnable(private val target: Any?, private val argument: Any?, private val selector: Int) : Runnable {

    // Runs the deferred action chosen by [selector] on [target] with [argument].
    override fun run() {
        // Selectors with no branch, such as 14 to 18, negative values or anything above 19, match
        // nothing and the call returns without doing anything.
        when (selector) {
            0 -> runSyncOperation()
            1 -> applyLanguageThenNavigate()
            2 -> applyProfileFieldClick()
            3 -> scrollToView()
            4 -> processEmailCode()
            5 -> submitPhoneNumber()
            6 -> checkPhoneCode()
            7 -> showSignUpError()
            8 -> navigate()
            9 -> markZalnoRexSeen()
            10 -> saveAndSendZalnoRex()
            11 -> searchArticles()
            12 -> trackArticle()
            13 -> sendForgotPasswordEmail()
            19 -> refreshSleep()
        }
    }

    /**
     * Picks the mapper for the record's job type, turns its result into a status, then stores the
     * record.
     */
    private fun runSyncOperation() = with(this.target as UserActivitySyncWorker) {
        val operation = this@DeferredActionRunnable.argument as ApiSyncOperationRecord
        // The when must stay exhaustive over SyncJobType; adding a type without a branch
        // here stops compilation.
        val result = when (operation.apiSyncOperationType) {
            SyncJobType.UpdateUser -> syncUpdateUser.map(operation)
            SyncJobType.UpdateUserJourney -> syncUpdateUserJourney.map(operation)
            SyncJobType.UpdateGuestUserJourney -> syncUpdateGuestUserJourney.map(operation)
            SyncJobType.SendTermsAcceptance -> syncUpdateTermsAgreement.map(operation)
            SyncJobType.UpdateZalnoRex -> syncUpdateZalnoRex.map(operation)
            SyncJobType.SendSurveyResults -> syncSurveyResults.map(operation)
            SyncJobType.UpdateLocaleContent -> syncUpdateLocaleContent.map(operation)
            SyncJobType.UpdateSleepSurveys -> syncUpdateSleepSurveys.map(operation)
            SyncJobType.UpdateSleepGoal -> syncUpdateSleepGoal.map(operation)
            SyncJobType.SendActiveRemoteType -> syncSendActiveRemoteType.map(operation)
        }
        // Ok means Complete. An Err is judged by its code: Err(204) still counts as Complete,
        // Err(404) becomes Failed, and Err(503) or any code outside both ranges becomes Retry.
        operation.apiSyncOperationStatus = when (val v = result) {
            is Ok -> SyncStatus.Complete
            is Err -> when (v.error) {
                in 200..299 -> SyncStatus.Complete
                in 400..499 -> SyncStatus.Failed
                else -> SyncStatus.Retry
            }
        }
        // The status is first set on the same record that was passed in, so this update persists
        // the new status.
        apiSyncServiceRepository.apiSyncOperationDao.update(operation)
    }

    private fun applyLanguageThenNavigate() = with(this.target as MainViewModel) {
        val languageUsed = this@DeferredActionRunnable.argument as String
        // Content is synced before the preference write and before navigation; the order of these
        // three calls is fixed here.
        updateContentOnLocaleChangeAction.syncContent()
        with(miscPrefs) {
            // The preference is written only when the language differs, so a repeat launch in the
            // same language skips the write.
            if (languageUsed != getLanguageUsedInTheApp()) {
                preferences.putPair("LanguageUsedInTheApp" to languageUsed)
            }
        }
        // Navigation runs whether or not the language changed.
        navigateOnLaunch()
    }

    /**
     * In this branch the target is the click and the argument is the view model.
     */
    private fun applyProfileFieldClick() {
        val profileFieldClick = target as ProfileFieldClick
        val viewModel = argument as CompleteAccountSetUpViewModel
        // Both values are read back by the same keys below, so the keys used in the put and get
        // calls must match exactly.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["profile_click_key"] = profileFieldClick
        params["user_entity_key"] = viewModel.account
        with(params) {
            val profileEvent = get("profile_click_key") as ProfileFieldClick
            val userEntity = get("user_entity_key") as UserEntity
            // Image, Email, UserJourney and CountryCode only log; the text fields use inputValue!!
            // and throw NullPointerException when it is null.
            when (profileEvent.profileField) {
                ProfileField.Image -> Timber.d("image")
                ProfileField.FirstName -> userEntity.firstName = profileEvent.inputValue!!
                ProfileField.LastName -> userEntity.lastName = profileEvent.inputValue!!
                ProfileField.Email -> Timber.d("email")
                ProfileField.DateOfBirth -> userEntity.dateOfBirth = profileEvent.updatedAt
                ProfileField.Zip -> userEntity.zipCode = profileEvent.inputValue!!
                ProfileField.Height -> userEntity.height = profileEvent.measurement
                ProfileField.Weight -> userEntity.weight = profileEvent.measurement
                ProfileField.SexAtBirth -> userEntity.gender = profileEvent.selectedOption
                ProfileField.UserJourney -> Timber.d("user journey")
                ProfileField.CountryCode -> Timber.d("country code")
                ProfileField.PreferredName -> userEntity.preferredName = profileEvent.inputValue!!
                else -> {}
            }
            // The edited entity is assigned back so the view model holds the changed values before
            // the updater runs.
            viewModel.account = userEntity
        }
        // Queued on diskIO only after every field edit above has been applied.
        viewModel.appExecutors.diskIO.execute(
            AccountSetupUpdater(viewModel, 1)
        )
    }

    private fun scrollToView() {
        val fragment = this.target as CreateAnAccountFragment
        val view = argument as View
        fragment.binding.apply {
            // The x offset stays 0. view.top is measured inside the view's own parent.
            scrollContainer.smoothScrollTo(0, view.top)
        }
    }

    private fun processEmailCode() = with(this.target as EmailVerificationViewModel) {
        // Hands the view model in explicitly to the companion function along with the typed code.
        EmailVerificationViewModel.processCodeInput(this, this@DeferredActionRunnable.argument as String)
    }

    private fun submitPhoneNumber() = run {

        val targetViewModel = this.target as PhoneAuthenticationViewModel
        val value = this.argument as Phonenumber.PhoneNumber

        // Country code 44 with national number 2071234567 gives "+442071234567"; country code 1
        // with national number 0 gives "+10".
        val updatedPhone = "+${value.countryCode}${value.nationalNumber}"

        // A length of 3 or less, as with "+10", counts as empty input.
        if (updatedPhone.length <= 3) {
            // The error joins whatever errors the entity already holds.
            targetViewModel.signUpValidationEntity.errors.add(SignUpError.EmptyPhoneNumberInput)
            targetViewModel.showError(
                e = ValidationException(targetViewModel.signUpValidationEntity.errors)
            )
        } else {
            targetViewModel.signUpValidationEntity.phoneNumber =
                "+${value.countryCode}${value.nationalNumber}"

            // validate returns an entity, which replaces the stored one, so the errors checked
            // next are the validator's.
            targetViewModel.signUpValidationEntity =
                targetViewModel.validateSignUpRemotePhoneNumberAction.validate(targetViewModel.signUpValidationEntity)

            if (targetViewModel.signUpValidationEntity.errors.isEmpty()) {
                // On success the next step, VerifyPhoneNumber, is posted as a fresh
                // PhoneFlowState.
                val screenData = SuccessResult(
                    PhoneFlowState().apply {
                        step = PhoneFlowStep.VerifyPhoneNumber
                    }
                )
                targetViewModel.resultLiveData.postValue(screenData)
            } else {
                targetViewModel.showError(
                    e = ValidationException(targetViewModel.signUpValidationEntity.errors)
                )
            }
        }
        targetViewModel
    }

    private fun checkPhoneCode() {
        val targetViewModel = this.target as PhoneAuthenticationViewModel
        val value = this.argument as String

        // In demo mode the code is not stored before validation, and only its length decides:
        // "12345" shows an error built from a copy of the current errors, "123456" resets the
        // verification state.
        if (FeatureFlags.demoMode) {
            targetViewModel.verifySignUpRemotePhoneNumberAction.validate(
                targetViewModel.signUpValidationEntity
            )
            if (value.length < 6) {
                targetViewModel.showError(
                    e = ValidationException(targetViewModel.signUpValidationEntity.errors.toMutableSet())
                )
            } else {
                targetViewModel.resetVerificationState()
            }
        } else {
            // The code is stored first so the validator reads it from the entity.
            targetViewModel.signUpValidationEntity.verificationCode = value
            targetViewModel.verifySignUpRemotePhoneNumberAction.validate(
                targetViewModel.signUpValidationEntity
            )

            if (targetViewModel.signUpValidationEntity.errors.isEmpty()) {
                // Even after validation passes, a code shorter than six characters shows an error
                // instead of resetting.
                if (value.length < 6) {
                    targetViewModel.showError(
                        e = ValidationException(targetViewModel.signUpValidationEntity.errors.toMutableSet())
                    )
                } else {
                    targetViewModel.resetVerificationState()
                }
            } else {
                targetViewModel.showError(
                    e = ValidationException(targetViewModel.signUpValidationEntity.errors)
                )
            }
        }
    }

    private fun showSignUpError() = run {

        val validationError = this.target as ValidationException
        val targetViewModel = this.argument as PhoneAuthenticationViewModel

        // Every element is cast to SignUpError and the names are joined with ", ", so a
        // non-SignUpError element throws before any dialog or error is shown.
        Timber.e(
            "Error occurred during account creation " +
                validationError.errors.map { (it as SignUpError).name }.joinToString(transform = { it })
        )
        // Two error kinds, picked by ordinal, get a dialog of their own; all others are shown as errors
        when ((validationError.errors.firstOrNull() as SignUpError? ?: SignUpError.GenericError).ordinal) {
            // An empty error set falls back to GenericError's ordinal. Because these cases are
            // ordinals, reordering SignUpError's constants changes which errors reach these
            // dialogs.
            6 -> {
                // Button action selector 0 for this case; the other dialog uses selector 2.
                targetViewModel.showDialog(
                    targetViewModel.resourceProvider().getString(R.string.deferred_action_runnable_2),
                    targetViewModel.resourceProvider().getString(R.string.deferred_action_runnable),
                    targetViewModel.resourceProvider().getString(R.string.connection_task_button),
                    DialogButtonAction(targetViewModel, 0)
                )
            }
            37 -> {
                targetViewModel.showDialog(
                    targetViewModel.resourceProvider().getString(R.string.deferred_action_runnable_4),
                    targetViewModel.resourceProvider().getString(R.string.deferred_action_runnable_3),
                    targetViewModel.resourceProvider().getString(R.string.connection_task_button),
                    DialogButtonAction(targetViewModel, 2)
                )
            }
            else -> {
                // Only the first error is passed on; if there is none, GenericError is used.
                targetViewModel.showError(
                    e = ValidationException(
                        mutableSetOf(validationError.errors.firstOrNull() ?: SignUpError.GenericError)
                    )
                )
            }
        }
        targetViewModel
    }

    /**
     * Works for any BaseViewModel subclass.
     */
    private fun navigate() = with(this.target as BaseViewModel) {
        val navigateTo = this@DeferredActionRunnable.argument as FragmentAttacher
        // Setting the state value sends the navigation to whatever observes liveNavigation.
        liveNavigation.value = navigateTo
    }

    private fun markZalnoRexSeen() = with(this.target as ZalnoRexViewModel) {
        val consentId = this@DeferredActionRunnable.argument as String
        // An unknown id yields null, so no network update is queued.
        val itemView = zalnoRexRepository.getRecordById(consentId)
            ?.let { zalnoRex -> zalnoRexRepository.toEntityMapper.map(zalnoRex) }
        itemView?.let {
            it.isSeen = true
            // The view model becomes the target and the entity the argument, matching the casts in
            // saveAndSendZalnoRex.
            appExecutors.networkIO.execute(
                DeferredActionRunnable(this, itemView, 10)
            )
        }
        // Queued on diskIO whether or not a record was found.
        appExecutors.diskIO.execute(DispatchRunnable(this, 13))
    }

    private fun saveAndSendZalnoRex() = with(this.target as ZalnoRexViewModel) {
        val zalnoRex = this@DeferredActionRunnable.argument as ZalnoRexEntity
        // The local save happens before the remote update.
        zalnoRexRepository.saveZalnoRex(listOf(zalnoRex))

        updateRemoteZalnoRexAction.updateZalnoRex(
            ZalnoRexUpdate(zalnoRex.id, null, zalnoRex.isSeen)
        )
    }

    private fun searchArticles() = run {

        val viewModel = this.target as MyDranoNorViewModel
        val query = this.argument as String

        // The list is emptied before the search and the same list instance goes into the request,
        // then the search result is added to it.
        viewModel.articles.clear()
        viewModel.articles.addAll(
            SearchUseCase(viewModel.searchArticlesMyDranoNorAction.searchRepository)
                .search(SearchRequest(query, viewModel.articles))
        )
        // The item starts with 0, an empty list and true; only its extra sections are set, to the
        // search result.
        val state = MyDranoNorItem(0, emptyList(), true).apply {
            extraSections = viewModel.articles
        }
        val screenData = SuccessResult(MyDranoNorState(state))
        // The view model's list is set as the extra sections before the state is posted.
        viewModel.resultLiveData.postValue(screenData)
        viewModel
    }

    private fun trackArticle() = with(this.target as MyDranoNorViewModel) {
        val article = this@DeferredActionRunnable.argument as ArticleEntity
        // Only the article id is passed to the repository.
        userActivityRepository.trackArticle(article.articleId)
    }

    private fun sendForgotPasswordEmail() = run {

        val viewModel = this.target as ForgotPasswordViewModel
        val email = this.argument as String

        viewModel.forgotPasswordEntity =
            viewModel.forgotPasswordSendEmailAction.validate(
                ForgotPasswordEntity().apply {
                    this.email = email.trim()
                }
            )
        // The step starts at EnterEmail; it advances only when validation left no errors.
        viewModel.forgotPasswordEntity.step = ForgotPasswordStep.EnterEmail
        if (viewModel.forgotPasswordEntity.errors.isEmpty()) {
            viewModel.forgotPasswordEntity.step = ForgotPasswordStep.EnterEmailCode
            val state = SettingsState()
            // The entity goes to the screen through the state's preferences field.
            state.preferences = viewModel.forgotPasswordEntity
            val screenData = SuccessResult(state)
            viewModel.resultLiveData.postValue(screenData)
        } else {
            // On failure the step stays EnterEmail and the validator's errors are shown.
            viewModel.showError(
                e = ValidationException(viewModel.forgotPasswordEntity.errors)
            )
        }
        viewModel
    }

    private fun refreshSleep() = with(this.target as SleepViewModel) {
        // Delegates entirely to the view model's own refresh.
        refreshSleepData()
    }
}
