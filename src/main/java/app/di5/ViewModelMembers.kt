/*
 * Fills each dependency field of a BaseViewModel from the matching provider on AppComponent, with
 * one get() call per field, so every view model built this way gets the same set of collaborators.
 * The fields are assigned one by one in a fixed order, with no branching. A provider that throws
 * stops the remaining assignments.
 */
package app.di5

import com.galrario.features.base.BaseViewModel

/**
 * Fills the members every view model reads from [BaseViewModel] with the component's shared
 * instances; the view-model providers in [AppComponent] call it right after construction.
 */
fun injectViewModelMembers(component: AppComponent, viewModel: BaseViewModel) {
    // Each provider's get() runs once per view model, so whether view models share an object or
    // get their own depends on that provider's binding.
    viewModel.appExecutors = component.appExecutorsProvider.get()
    // The field and its provider have different names; globalEventTracker takes whatever
    // alarmProvider returns.
    viewModel.globalEventTracker = component.alarmProvider.get()
    viewModel.appVersionChecker = component.appVersionCheckerProvider.get()
    viewModel.logoutUseCase = component.logoutUseCaseProvider.get()
    viewModel.zalnoRexLookup = component.zalnoRexLookupProvider.get()
    viewModel.networkConnectivityHelper = component.networkConnectivityHelperProvider.get()
    viewModel.locationProvider = component.locationProviderProvider.get()
    viewModel.miscPrefs = component.miscPrefsProvider.get()
    viewModel.authPrefs = component.authPrefsProvider.get()
    viewModel.analyticsTracker = component.analyticsTrackerProvider.get()
    viewModel.achievementRepositoryHolder = component.achievementRepositoryHolderProvider.get()
    viewModel.remoteBleController = component.remoteBleControllerProvider.get()
    viewModel.stringResolver = component.stringResolverProvider.get()
    viewModel.zalnoRexRepository = component.zalnoRexRepositoryProvider.get()
    viewModel.userEventListProvider = component.userEventListProviderProvider.get()
    viewModel.refreshTokenOperation = component.refreshTokenOperationProvider.get()
    viewModel.authPrefsHolder = component.authPrefsHolderProvider.get()
    viewModel.serviceAgreementListProvider = component.serviceAgreementListProviderProvider.get()
    viewModel.sessionTimer = component.sessionTimerProvider.get()
    viewModel.permissionsHelper = component.permissionsHelperProvider.get()
    viewModel.bluetoothStatus = component.bluetoothStatusProvider.get()
    viewModel.connectionStateMonitor = component.connectionStateMonitorProvider.get()
    viewModel.msalAuthManager = component.msalAuthManagerProvider.get()
    // Likewise, syncScheduler is filled from baseProvider, not from a provider named after the
    // field.
    viewModel.syncScheduler = component.baseProvider.get()
    viewModel.trackerSyncChecker = component.trackerSyncCheckerProvider.get()
}
