/*
 * Keeps the user's profile as one object of observable fields and publishes it as soon as the view
 * model is built, so the screen binds empty values first. loadData fetches the stored user, copies
 * it into those fields through showUser and posts the same object again. For each choice field,
 * showUser sets both the raw value and a display text taken from that value's string resource.
 * Only clicks on the journey-location section are tracked and turned into navigation.
 */
package com.galrario.features.account.profile.preview

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.model.UserRecord
import app.ui.AppUtils
import app.util.formatDisplayDateTime
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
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

class ProfileViewModel constructor(
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction
) : BaseViewModel(), DeviceLink {

    /**
     * Text fields start as "", numbers as 0.0, the date as LocalDateTime.MIN, sex as NotSelected,
     * units as Imperial, the journey as IWantToLearnAboutInspire and hasInterconnect as false. The
     * fields created without an argument start as null. Every later update changes this instance
     * in place.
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
                // Off the main thread, the result goes through the main-thread executor, so it
                // appears only after the constructor has returned.
                executors().mainThread.execute(ShowResultRunnable(this, result))
            }
        }

    override fun loadData() {
        // The superclass's loading runs first, then the user load is started in the view model's
        // scope.
        super.loadData()

        viewModelScope.launch {
            // The stored user (fetched when none is stored yet) fills the fields the preview and the
            // edit form show.
            val user = (loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.ApiIfMissing)) as Result<UserRecord, Throwable>).get()
            // get() gives null for an error result, so a failed load leaves every field at its
            // default.
            if (user != null) showUser(user)
            // Posted in both cases, so the screen leaves its loading state even when no user was
            // found; postValue may be called from any thread.
            viewState.postValue(SuccessResult(profileFields))
        }
    }

    private fun showUser(user: UserRecord) {
        // A resource id of 0 gives "" instead of a lookup. For example, a null user.sex gives
        // stringRes ?: 0, which is 0, so sexAtBirthText becomes "".
        val text = { res: Int -> if (res != 0) stringResolver.getString(res) else "" }
        profileFields.apply {
            imageUri.set(user.image)
            legalFirstName.set(user.firstName)
            preferredName.set(user.preferredName)
            lastName.set(user.lastName)
            emailAddress.set(user.email)
            // A missing phone number is stored as "" so the field keeps its empty-text default.
            phoneNumber.set(user.phoneNumber ?: "")
            // The birth date becomes midnight of that day. With no birth date the value becomes
            // null, not the initial LocalDateTime.MIN.
            dateOfBirthValue.set(user.dateOfBirth?.atStartOfDay())
            dateOfBirthText.set(user.dateOfBirth?.atStartOfDay()?.formatDisplayDateTime() ?: "")
            // A missing sex falls back to NotSelected, matching the initial value.
            sexAtBirthValue.set(user.sex ?: Gender.NotSelected)
            sexAtBirthText.set(text(user.sex?.stringRes ?: 0))
            genderIdentityValue.set(user.genderIdentity)
            genderIdentityText.set(text(user.genderIdentity?.stringRes ?: 0))
            zipCode.set(user.zipCode)
            unitPreference.set(user.unitPreference)
            heightValue.set(user.height)
            // Height and weight texts are formatted with the user's own unit preference, so they
            // agree with unitPreference set above.
            heightText.set(AppUtils.formatHeight(user.height, stringResolver, user.unitPreference))
            weightValue.set(user.weight)
            weightText.set(AppUtils.formatWeight(user.weight, stringResolver, user.unitPreference))
            raceValue.set(user.race)
            raceText.set(text(user.race?.stringRes ?: 0))
            ethnicityValue.set(user.ethnicity)
            ethnicityText.set(text(user.ethnicity?.stringRes ?: 0))
            isTherapyPatient.set(user.isTherapyPatient)
            userJourney.set(user.userJourney)
            hasInterconnect.set(user.hasInterconnect)
        }
    }

    /**
     * Clicks on any other section type are ignored.
     */
    override fun onEvent(sectionClick: SectionClick) {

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
