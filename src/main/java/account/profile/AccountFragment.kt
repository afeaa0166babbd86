/*
 * Shows the signed-in user's account menu. A refresh delivers an AccountItemHolder, which fills in
 * the name, a profile-completion flag and an Epoxy list of options, and taps come back through
 * onSelected. Each tap is tracked first. It is then either handled in place (details navigation,
 * the find-a-doctor task, logout with a pending-sync check, the content-update dialog,
 * achievements) or turned into an Intent by createOptionIntent. The MainActivity overlay group and
 * bottom-navigation clickability are toggled as a pair: shown and locked while loading is empty,
 * and hidden and unlocked once a result arrives or a logout fails. accountId and
 * currentUserJourney only hold real values after the first result.
 */
package account.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingFragment
import app.callbacks2.AccountOptionClick
import app.callbacks2.SelectionCallback
import app.chart.FeatureFlags
import app.databinding.BottomNavBinding
import app.databinding.FragmentAccountBinding
import app.list.ObservableModel
import app.list.UiError
import app.navigation.LifecycleEvent
import app.navigation.LifecycleListener
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.model.UserState
import app.profile2.Gender
import app.regions.SupportedLanguage
import app.screen.InspireIntent
import app.sync2.ClosedState
import app.ui.showAlertDialog
import app.ui.showSimpleDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import app.apisync.SyncStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.features.account.AuthenticatedAccountViewModel
import com.galrario.features.account.changePassword.ChangePasswordActivity
import com.galrario.features.account.notifications.NotificationsActivity
import com.galrario.features.account.profile.preview.ProfileActivity
import com.galrario.features.achievements.AchievementDashboardActivity
import com.galrario.features.careTeam.CareTeamActivity
import com.galrario.features.common.modelControllers.AccountOptionController
import com.galrario.features.findDoctor.FindADoctorActivity
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity
import com.galrario.features.inspireDocumentation.InspireDocumentationActivity
import com.galrario.features.main.MainActivity
import com.galrario.features.myDevices.MyDevicesActivity
import com.galrario.features.sleep.peldeRo.PeldeRoActivity
import com.galrario.features.sleepGoal.SleepGoalActivity
import app.ble.essSurveyIntent
import app.ble.vciSurveyIntent
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as its own SelectionCallback for the option list and its own LifecycleListener for host
 * events, so option taps and resume events both end up in this instance.
 */
class AccountFragment : BaseBindingFragment<FragmentAccountBinding, AuthenticatedAccountViewModel, AccountItemHolder>(),
    SelectionCallback, LifecycleListener {

    /**
     * Rebuilt on every result, so each refresh hands the recycler a new controller instead of
     * updating the old one.
     */
    private lateinit var accountOptionController: AccountOptionController
    private lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Assigned only in onResultReceived; reading it before the first result throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountId: String

    /**
     * Starts as None and then follows the journey of the last result; it is passed to
     * createOptionIntent for options opened through the else branch of onSelected.
     */
    private var currentUserJourney = InspireIntent.None

    /** Set when an option screen is opened from this menu. */
    private var isMenuNavigation = false

    override fun getViewModelClass() = AuthenticatedAccountViewModel::class

    override val layoutId = R.layout.fragment_authenticated_account

    override fun getInitialRoute(): String = "profile"

    /**
     * Requests fresh account data; onLifecycleEvent repeats the same call on each Resumed event
     * while the view exists.
     */
    override fun onPreSetup() {
        viewModel.refreshData()
    }

    /**
     * Reverses onEmptyLoadingResult: the host overlay group is hidden and bottom navigation
     * becomes clickable again. The as? cast skips this step under any host other than
     * MainActivity.
     */
    override fun onResultReceived(result: AccountItemHolder) {
        (requireActivity() as? MainActivity)?.let {
            (it.binding as BottomNavBinding).contentGroup.visibility = View.GONE
            (it.binding as BottomNavBinding).bottomNavigation.isClickable = true
        }

        binding.progressBar.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        accountId = result.accountItem.account.accountId
        currentUserJourney = result.accountItem.account.userJourney
        // Uses the preferred name when it is not blank, and the first name otherwise; for example,
        // a blank preferred name with first name X and last name Y gives "X Y".
        binding.nameText.text = result.accountItem.account.run {
            "${preferredName.ifBlank { firstName }} $lastName"
        }

        val account = result.accountItem.account
        // True for a stored guest state, or for any journey other than the connected-device one;
        // it goes to the controller together with the completion flag.
        val isGuestOrNotInTrial = isGuestUserJourneyOrNotInTrial(account.userJourney)

        // The completion card is shown while any of these profile fields is still empty
        val profileFields = listOf<Any?>(
            account.firstName,
            account.lastName,
            account.email,
            account.phoneNumber,
            account.dateOfBirth,
            account.zipCode,
            account.height,
            account.weight,
            account.race,
            account.gender,
            account.ethnicity,
        )
        // Counts a field as filled unless it equals an empty string, 0.0, null, Gender.Unknown or
        // Gender.NotSelected.
        val filledFields = profileFields.filter {
            it != "" && it != 0.0 && it != null && it != Gender.Unknown && it != Gender.NotSelected
        }
        // With 11 fields, one gap gives 10/11*100 = 90.9, which rounds to 91, so the card shows;
        // only when all 11 are filled does the result reach 100. A stored dismissal flag hides the
        // card regardless of the count.
        val showCompleteCardProfile =
            (filledFields.size.toDouble() / profileFields.size * 100).roundToInt() != 100 &&
                !viewModel.miscPrefs.prefs.getBoolean("CompleteCardProfileDismissed", false)

        accountOptionController = AccountOptionController(
            requireActivity(),
            this,
            isGuestOrNotInTrial,
            showCompleteCardProfile
        ).apply {
            // Epoxy's duplicate filtering drops models whose IDs repeat, so an option listed twice
            // is not rendered twice.
            setFilterDuplicates(true)
            setDebugLoggingEnabled(true)
        }

        recyclerView = binding.rvAccountActions
        recyclerView.setHasFixedSize(true)
        recyclerView.setController(accountOptionController)
        // Copies enabledOptions into a new ArrayList before handing it to the controller.
        accountOptionController.setData(
            ArrayList(result.accountItem.enabledOptions),
            false,
        )

        binding.versionText.text = getString(
            R.string.account_options_view_adapter_version, "3.4.2"
        )
    }

    /**
     * A stored disabled-account flag turns any error into a tracked alert plus a ClosedState event
     * instead of a dialog; otherwise the user sees a generic error dialog with an OK button.
     */
    override fun onError(error: UiError) {
        super.onError(error)

        if (viewModel.miscPrefs.prefs.getBoolean("IsAccountDisabled", false)) {
            viewModel.trackAlert("Alert - Disabled account, you have been logged out", "profile")
            viewModel.globalEventTracker.emitEvent(
                ClosedState.TRUE_INSTANCE
            )
        } else {
            viewModel.trackAlert("Alert - Error refreshing content", "profile")
            showSimpleDialog(
                requireContext(),
                getString(R.string.account_generic_error_message_title_2),
                getString(R.string.account_generic_error_message_subtitle_2),
                getString(R.string.string_global_ok),
                CallbackListener(this, 0)
            )
        }
    }

    /**
     * Shows the host overlay and blocks bottom-navigation taps while there is no data;
     * onResultReceived and a failed logout undo both changes.
     */
    override fun onEmptyLoadingResult() {
        (requireActivity() as? MainActivity)?.let {
            (it.binding as BottomNavBinding).contentGroup.visibility = View.VISIBLE
            (it.binding as BottomNavBinding).bottomNavigation.isClickable = false
        }
    }

    override fun onSelected(item: AccountOptionClick) {
        // Every tap is tracked under the option's enum name before any handling.
        viewModel.trackEvent("Interaction", "Button Press", item.accountOption.name, null)

        // Options that need special handling are matched first; only the remaining ones reach
        // createOptionIntent through the else branch.
        when (item.accountOption) {
            SettingsItem.MyDetails -> {
                when (item.accountOption) {
                    SettingsItem.MyDetails -> {
                        viewModel.navigate(SimpleNavigation.MODE_ONE_INSTANCE)
                    }
                    else -> Timber.d("On other option selected")
                }
            }
            SettingsItem.FindADoctor -> {
                // Runs task code 2 on the disk executor, which resolves the find-a-doctor
                // destination and navigates to it off the main thread.
                viewModel.appExecutors.diskIO.execute(AccountViewModelTask(viewModel, 2))
            }
            SettingsItem.Logout -> {
                // Reads every queued sync operation from the DAO; if any are Pending or Retry,
                // logout waits behind a confirmation dialog, otherwise it starts at once.
                if (viewModel.checkForPendingOrRetryOperationStatusesAction.apiSyncServiceRepository.apiSyncOperationDao.getAllOperations()
                        .any { it.apiSyncOperationStatus == SyncStatus.Pending || it.apiSyncOperationStatus == SyncStatus.Retry }) {
                    viewModel.trackAlert("Alert - Log out and disconnect sleep remote", "profile")
                    showAlertDialog(
                        requireContext(),
                        getString(R.string.account_sync_progress_title),
                        getString(R.string.account_sync_progress_description),
                        getString(R.string.string_return),
                        getString(R.string.account_logout),
                        LogoutDialogListener(this)
                    )
                } else {
                    logout()
                }
            }
            SettingsItem.UpdateContent -> {
                // Offers the update only when the view model reports a network; without one the
                // user gets an information dialog and nothing else happens.
                if (viewModel.isNetworkAvailable()) {
                    viewModel.trackAlert("Alert - Receive latest content updates", "profile")
                    showAlertDialog(
                        requireContext(),
                        getString(R.string.update_content_dialog_title),
                        getString(R.string.update_content_dialog_description),
                        getString(R.string.update_content_dialog_proceed),
                        getString(R.string.string_global_cancel),
                        AccountDialogListener(this)
                    )
                } else {
                    viewModel.trackAlert("Alert - No internet connection", "profile")
                    showSimpleDialog(
                        requireContext(),
                        getString(R.string.update_content_no_internet_connection_title),
                        getString(R.string.update_content_no_internet_connection_description),
                        getString(R.string.string_global_ok),
                        AlertDismissListener()
                    )
                }
            }
            SettingsItem.Achievements -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, AchievementDashboardActivity::class.java))
            }
            else -> {
                val context = requireActivity()
                // The stored country of residence picks the shop URL in createOptionIntent.
                val supportedLanguage = SupportedLanguage(viewModel.miscPrefs.getCountryOfResidence())
                // Set just before the option's activity starts, so the flag marks that this screen
                // was left through the menu.
                isMenuNavigation = true
                startActivity(createOptionIntent(context, item, supportedLanguage, currentUserJourney))
            }
        }
    }

    /** A stored guest state, or any journey other than the connected-device one. */
    private fun isGuestUserJourneyOrNotInTrial(userJourney: InspireIntent): Boolean =
        viewModel.miscPrefs.getUserState() == UserState.GuestUser ||
            userJourney != InspireIntent.IAmConnectedToInspireDevice

    /**
     * Maps each settings option to the Intent that opens it. This is a when expression with no
     * else branch, so it must cover every SettingsItem, and adding a new option fails to compile
     * until a branch is added here.
     */
    private fun createOptionIntent(
        context: Context,
        accountOptionClick: AccountOptionClick,
        supportedLanguage: SupportedLanguage,
        currentUserJourney: InspireIntent,
    ): Intent = when (accountOptionClick.accountOption) {
        SettingsItem.ESS -> essSurveyIntent(context)
        SettingsItem.VCI -> vciSurveyIntent(context)
        SettingsItem.MyDevices -> Intent(context, MyDevicesActivity::class.java).apply {
            putExtra("should_show_forget_device_confirmation", false)
        }
        SettingsItem.MyDetails -> Intent(context, ProfileActivity::class.java)
        SettingsItem.Notifications -> Intent(context, NotificationsActivity::class.java)
        SettingsItem.SleepGoal -> Intent(context, SleepGoalActivity::class.java)
            .putExtra("is_started_from_menu", true)
        // In demo mode the user goes straight to the doctor finder; otherwise the initial question
        // screen comes first.
        SettingsItem.FindADoctor -> if (FeatureFlags.demoMode) {
            Intent(context, FindADoctorActivity::class.java)
        } else {
            Intent(context, InitialQuestionActivity::class.java)
        }
        SettingsItem.MyCareTeam -> Intent(context, CareTeamActivity::class.java)
        SettingsItem.ChangePassword -> Intent(context, ChangePasswordActivity::class.java)
        // Builds a VIEW intent for a shop URL; a DE language selects the German string resource,
        // while US and every other value use profile_supportershops_uk. The match relies on
        // SupportedLanguage equality.
        SettingsItem.Logout -> Intent(Intent.ACTION_VIEW).apply {
            data = when (supportedLanguage) {
                SupportedLanguage("US") -> Uri.parse(context.getString(R.string.profile_supportershops_uk))
                SupportedLanguage("DE") -> Uri.parse(context.getString(R.string.profile_supporter_shops_de))
                else -> Uri.parse(context.getString(R.string.profile_supportershops_uk))
            }
        }
        SettingsItem.InspireDocumentation -> Intent(context, InspireDocumentationActivity::class.java)
        SettingsItem.UpdateContent -> Intent()
        SettingsItem.Achievements -> Intent(context, AchievementDashboardActivity::class.java)
        SettingsItem.PeldeRo -> Intent(context, PeldeRoActivity::class.java)
    }

    fun logout() {
        // Runs in the view model's scope, so the logout call continues even if this fragment's
        // view is gone; navigation happens only on success, and a failure hides the loading state
        // and shows an error dialog while the view exists.
        viewModel.viewModelScope.launch {
            viewModel.showLoading()
            // The use case returns a Result: Ok navigates away, and Err restores the menu.
            when (viewModel.logoutUseCase.logout()) {
                is Ok -> viewModel.navigate(NavigationAction(SimpleNavigation(25)))
                is Err -> if (view != null) {
                    (requireActivity() as? MainActivity)?.let {
                        (it.binding as BottomNavBinding).contentGroup.visibility = View.GONE
                        (it.binding as BottomNavBinding).bottomNavigation.isClickable = true
                    }
                    // Restores the same loaded layout that onResultReceived sets, so the menu is
                    // usable again behind the error dialog.
                    binding.progressBar.visibility = View.GONE
                    binding.group.visibility = View.VISIBLE
                    showSimpleDialog(
                        requireContext(),
                        getString(R.string.account_generic_error_message_title_2),
                        getString(R.string.account_generic_error_message_subtitle_2),
                        getString(R.string.string_global_ok),
                        AlertDismissListener()
                    )
                }
            }
        }
    }

    /**
     * Only Resumed does any work. Its view != null guard keeps a refresh from starting while the
     * fragment has no view.
     */
    override fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.BackPress -> Timber.d("event back press")
            LifecycleEvent.Resumed -> {
                if (view != null) viewModel.refreshData()
                Timber.d("event resumed")
            }
            LifecycleEvent.Paused -> Timber.d("event paused")
        }
    }
}
