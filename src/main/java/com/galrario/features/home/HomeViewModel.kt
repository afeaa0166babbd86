/*
 * Backs the home screen. It publishes one HomeUiItem as the success state at construction and
 * fills it by launching a HomeSectionsLoader in viewModelScope. Section clicks arrive through
 * onEvent, which first logs a button-press analytics event for section types that have a tag and
 * then navigates by section type. Find-a-doctor clicks go to the destination the
 * JourneyDestinationMapper resolves. Device-card clicks track the device status before navigating,
 * and completing account creation stores a dismissal flag in preferences.
 */
package com.galrario.features.home

import androidx.lifecycle.viewModelScope
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import careTeam.JourneyDestinationMapper
import com.galrario.features.base.BaseViewModel
import com.galrario.features.myDevices.CyrorenMatStatus
import app.chart.FeatureFlags
import app.chart.ScreenId
import app.list2.HomeSectionsLoader
import app.list2.HomeUiItem
import kotlinx.coroutines.launch
import navigation.MainTab
import app.navigation.FlagNavigation
import app.navigation.ObjectNavigation
import app.navigation.SectionClickNavigation
import app.navigation.SimpleNavigation
import app.navigation.SelsaViaNavigation
import app.section.usecase.LoadSectionGroupContentUseCase

class HomeViewModel constructor(
    loadHomeAction: LoadSectionGroupContentUseCase,
    decideAppropriateStepToFindADoctorBasedOnUserJourneyAction: JourneyDestinationMapper
) :
    BaseViewModel(), EventCallback {
    @JvmField
    val sectionsList: HomeUiItem
    val loadHomeAction: LoadSectionGroupContentUseCase
    val decideStepAction: JourneyDestinationMapper

    /**
     * showSuccess runs at construction, so the screen has this sectionsList to bind before any
     * load has started.
     */
    init {
        sectionsList = HomeUiItem()
        this.loadHomeAction = loadHomeAction
        this.decideStepAction = decideAppropriateStepToFindADoctorBasedOnUserJourneyAction
        showSuccess(sectionsList)
    }

    /**
     * The first load passes reload false, while onRetry and onReload below pass true.
     */
    override fun loadData() {
        loadHome(false)
    }

    override fun onRetry() {
        loadHome(true)
    }

    override fun onReload() {
        loadHome(true)
    }

    /**
     * The loader runs in viewModelScope, so it is cancelled when the view model is cleared. Each
     * call starts a new loader without cancelling one already running.
     */
    fun loadHome(reload: Boolean) {
        viewModelScope.launch {
            HomeSectionsLoader(this@HomeViewModel, reload).load()
        }
    }

    override fun onEvent(sectionClick: SectionClick) {
        val tag: String?
        var status: CyrorenMatStatus? = null
        // Maps the clicked section to an analytics tag. MyDranoNor, CyrorenMatCard,
        // CompleteAccountCreation and any other type get null and log nothing here.
        when (sectionClick.sectionType) {
            ScreenId.Faq -> tag = "FAQ"
            ScreenId.FindADrSection -> tag = "Find a doctor"
            ScreenId.InspireJourneyLocation -> tag = "User journey"
            ScreenId.VirtualCheckIn -> tag = "VCI"
            ScreenId.STDHorizontalScroll -> tag = "Article"
            ScreenId.EpworthSleepinessScale -> tag = "ESS"
            ScreenId.CreateAnAccount -> tag = "Create account"
            ScreenId.ConnectRemote -> tag = "Connect remote"
            else -> tag = null
        }
        if (null != tag) logEvent(
            "Interaction",
            "Button Press",
            tag,
            null
        )
        when (sectionClick.sectionType) {
            ScreenId.FindADrSection -> navigate(
                decideStepAction.resolveDestination()
            )

            // The last argument is true only for InspireJourneyLocation. For example, a Faq click
            // logs "FAQ" above and then navigates with SectionClickNavigation(click, isLoggedIn(),
            // false).
            ScreenId.InspireJourneyLocation, ScreenId.EpworthSleepinessScale, ScreenId.STDHorizontalScroll, ScreenId.Faq, ScreenId.VirtualCheckIn, ScreenId.ConnectRemote, ScreenId.MyDranoNor -> navigate(
                SectionClickNavigation(
                    sectionClick,
                    isLoggedIn(),
                    sectionClick.sectionType === ScreenId.InspireJourneyLocation
                )
            )

            ScreenId.CreateAnAccount -> navigate(FlagNavigation(false, false))

            // A device click with a status that is not a CyrorenMatStatus does nothing, with no
            // store update and no navigation.
            ScreenId.CyrorenMatCard -> {
                if (sectionClick.currentCardDeviceStatus is CyrorenMatStatus) {
                    status = sectionClick.currentCardDeviceStatus as CyrorenMatStatus
                }
                if (status != null) {

                    // The status is tracked before navigating, as on the other device cards.
                    analyticsTracker.trackDeviceStatus(status)
                    // AvailableForOrder opens the home tab through SelsaViaNavigation; every other
                    // status is passed on in ObjectNavigation with false.
                    if (status === CyrorenMatStatus.AvailableForOrder) navigate(
                        SelsaViaNavigation(
                            MainTab.HOME
                        )
                    ) else
                        navigate(
                            ObjectNavigation(status, false)
                        )
                }
            }

            // This type has no tag in the first when, so its analytics event is logged here. The
            // CompleteCardProfileDismissed flag is then stored as true before navigating.
            ScreenId.CompleteAccountCreation -> {
                logEvent(
                    "Interaction",
                    "Button Press",
                    "Complete your profile",
                    null
                )
                with(FeatureFlags) {
                    miscPrefs.preferences.putPair(Pair(
                        "CompleteCardProfileDismissed",
                        true
                    ))
                }
                navigate(SimpleNavigation.MODE_ONE_INSTANCE)
            }

            else -> {}
        }
    }

    override fun onCancelAction(cancelAction: () -> Unit) {
        //no op
    }

    fun onDismissed() {

    }
}
