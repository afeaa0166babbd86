/*
 * Performs one of several account jobs, chosen by the integer passed in. Code 0 loads the local
 * user and publishes the option list, code 1 queues a full sync and emits the open, ready and
 * enabled events, code 2 navigates to the find-a-doctor step, and any other value runs the sync
 * itself. Every dependency comes from the view model, and each branch calls its actions directly
 * on the calling thread. For that reason the task is posted to an executor, as the fragment does
 * with code 2 on the disk executor.
 */
package account.profile

import androidx.lifecycle.viewModelScope
import app.account.coroutine.DataSourceType
import app.chart.FeatureFlags
import app.model.UserState
import app.profile2.UserEntity
import app.screen.InspireIntent
import app.sync2.ClosedState
import app.sync2.EnabledState
import app.sync2.OpenState
import app.sync2.ReadyState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.account.AuthenticatedAccountViewModel
import kotlinx.coroutines.launch

/**
 * functionPosition selects the branch; values other than 0, 1 and 2 all fall through to the sync
 * branch.
 */
class AccountViewModelTask(private val viewModel: AuthenticatedAccountViewModel, private val functionPosition: Int) :
    Runnable {
    override fun run() {
        when (functionPosition) {
            0 -> {
                // Loads the user from DataSourceType.Local; on Ok it builds the menu, and on Err
                // it ends the session unless the stored state is guest.
                when (val result = viewModel.loadSelectedSourceForUserAction.loadUserForSource(DataSourceType.Local)) {
                    is Ok -> {
                        val account: UserEntity = result.value
                        val currentUserJourney = account.userJourney

                        // Demo mode takes precedence over the journey: even a connected-device
                        // user gets the fixed eight-item demo list, which has no logout or
                        // password entries.
                        val accountSettings = when {
                            FeatureFlags.demoMode -> {
                                arrayListOf(
                                    SettingsItem.MyDetails,
                                    SettingsItem.MyDevices,
                                    SettingsItem.SleepGoal,
                                    SettingsItem.MyCareTeam,
                                    SettingsItem.PeldeRo,
                                    SettingsItem.FindADoctor,
                                    SettingsItem.Achievements,
                                    SettingsItem.Notifications,
                                )
                            }
                            // Users connected to a device get the longest list; everyone else gets
                            // the same options minus SleepGoal and PeldeRo, in a different
                            // order.
                            currentUserJourney == InspireIntent.IAmConnectedToInspireDevice -> {
                                arrayListOf(
                                    SettingsItem.MyDetails,
                                    SettingsItem.MyDevices,
                                    SettingsItem.SleepGoal,
                                    SettingsItem.MyCareTeam,
                                    SettingsItem.PeldeRo,
                                    SettingsItem.FindADoctor,
                                    SettingsItem.Achievements,
                                    SettingsItem.ChangePassword,
                                    SettingsItem.Notifications,
                                    SettingsItem.InspireDocumentation,
                                    SettingsItem.UpdateContent,
                                    SettingsItem.Logout,
                                )
                            }
                            else -> {
                                arrayListOf(
                                    SettingsItem.MyDetails,
                                    SettingsItem.FindADoctor,
                                    SettingsItem.MyCareTeam,
                                    SettingsItem.Achievements,
                                    SettingsItem.ChangePassword,
                                    SettingsItem.MyDevices,
                                    SettingsItem.Notifications,
                                    SettingsItem.InspireDocumentation,
                                    SettingsItem.UpdateContent,
                                    SettingsItem.Logout,
                                )
                            }
                        }

                        // The holder type is the one the fragment reads in onResultReceived, where
                        // the account fields and enabledOptions are taken from this model.
                        val model = AccountItem(account = account, enabledOptions = accountSettings)

                        viewModel.showSuccess(
                                AccountItemHolder(
                                    model
                                )
                        )
                    }
                    is Err -> {
                        // A guest gets no event on a failed load; any other user state emits
                        // ClosedState, the same event the fragment sends for a disabled account.
                        if (viewModel.miscPrefs.getUserState() != UserState.GuestUser) {
                            viewModel.globalEventTracker.emitEvent(
                                ClosedState.TRUE_INSTANCE
                            )
                        }
                    }
                }
            }
            1 -> {
                // Queues the sync (code 3) on the network executor and does not wait for it, so
                // the events below can fire before the sync finishes.
                viewModel.appExecutors.networkIO.execute(
                    AccountViewModelTask(
                        viewModel,
                        3
                    )
                )
                // A stored disabled-account flag suppresses all three events, but the sync has
                // already been queued.
                if (!viewModel.miscPrefs.prefs.getBoolean("IsAccountDisabled", false)) {
                    viewModel.globalEventTracker.emitEvent(OpenState.TRUE_INSTANCE)
                    viewModel.globalEventTracker.emitEvent(ReadyState.TRUE_INSTANCE)
                    viewModel.globalEventTracker.emitEvent(EnabledState.TRUE_INSTANCE)
                }
            }
            // Resolves the destination first and then navigates; this is the task the fragment
            // posts for FindADoctor.
            2 -> viewModel.navigate(viewModel.decideAppropriateStepToFindADoctorBasedOnUserJourneyAction.resolveDestination())
            else -> {
                // Runs the full sync inline and treats a null result as false.
                val sessions: Boolean = viewModel.fullDataSyncAction.runFullSync(true) ?: false
                // The check then runs as a coroutine in the view model's scope, only after the
                // blocking sync has returned.
                viewModel.viewModelScope.launch {
                    peldeRoCheckLambda(viewModel, sessions)
                }
            }
        }
    }
}
