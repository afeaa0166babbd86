package com.galrario.features.account.profile.preview

import app.account.coroutine.LoadSelectedSourceForUserAction
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.callbacks2.SectionClick
import com.galrario.features.base.BaseViewModel
import app.chart.ScreenId
import kotlinx.coroutines.launch
import app.list.SuccessResult
import app.navigation.SectionClickNavigation
import app.profile.DeviceLink
import app.profile.ProfileUiItem
import app.screen.InspireIntent
import app.profile2.Gender
import app.profile2.UnitSystem
import java.time.LocalDateTime

/**
 * Holds a single profile item that is published as the view state at construction and again on
 * each load.
 */
class ProfileViewModel constructor(
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction
) : BaseViewModel(), DeviceLink {

    /**
     * Every field starts empty or at a neutral default (for example MIN date, zero height,
     * NotSelected gender) until filled in.
     */
    val profileFields =
        ProfileUiItem(
            imageUri = ObservableField(""),
            legalFirstName = ObservableField(""),
            preferredName = ObservableField(""),
            lastName = ObservableField(""),
            emailAddress = ObservableField(""),
            phoneNumber = ObservableField(""),
            dateOfBirthText = ObservableField(""),
            dateOfBirthValue = ObservableField(LocalDateTime.MIN),
            sexAtBirthText = ObservableField(""),
            sexAtBirthValue = ObservableField(Gender.NotSelected),
            genderIdentityText = ObservableField(""),
            genderIdentityValue = ObservableField(),
            zipCode = ObservableField(""),
            unitPreference = ObservableField(UnitSystem.Imperial),
            heightValue = ObservableField(0.0),
            heightText = ObservableField(""),
            weightValue = ObservableField(0.0),
            weightText = ObservableField(""),
            raceText = ObservableField(""),
            raceValue = ObservableField(),
            ethnicityText = ObservableField(""),
            ethnicityValue = ObservableField(),
            isTherapyPatient = ObservableField(),
            userJourney = ObservableField(InspireIntent.IWantToLearnAboutInspire),
            updatedOn = ObservableField(),
            hasInterconnect = ObservableField(false)
        ).also {
            // Publishing here means an observer sees the empty profile before loadData runs.
            val result = SuccessResult(it)
            // the state may only be set directly from the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                viewState.setValue(result)
            } else {
                // Off the main thread the result is handed to the main executor instead of set
                // directly.
                executors().mainThread.execute(ShowResultRunnable(this, result))
            }
        }

    override fun loadData() {
        super.loadData()

        viewModelScope.launch {
            // postValue is used because the coroutine's thread is not checked here.
            viewState.postValue(SuccessResult(profileFields))
        }
    }

    override fun onEvent(sectionClick: SectionClick) {

        // Only the journey section reacts; clicks on any other section are ignored.
        if (sectionClick.sectionType == ScreenId.InspireJourneyLocation) {

            trackEvent(
                "Interaction",
                "Button Press",
                "Update user journey",
                null
            )

            // Started for a result, as every journey-location click is.
            navigate(
                SectionClickNavigation(
                    sectionClick = sectionClick,
                    isFromNotification = isLoggedIn(),
                    forResult = true
                )
            )
        }
    }
}
