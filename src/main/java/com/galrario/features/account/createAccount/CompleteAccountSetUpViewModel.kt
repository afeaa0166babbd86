/*
 * Holds the account being created and the list of form fields derived from it, and finishes
 * sign-up. setup must run first. It creates an empty account in the chosen units, tags it with the
 * journey, builds the fields and publishes them as a CreateAccountFieldsResult. Because account
 * and createAccountFields are lateinit, reading areFieldsValid or calling buildCreateAccountFields
 * or completeAccountSetup before setup throws UninitializedPropertyAccessException.
 * completeAccountSetup checks that the account exists and sets a preference flag. It then either
 * posts a success dialog whose confirm runs validateDomain, or loads account state and navigates
 * on.
 */
package com.galrario.features.account.createAccount

import androidx.lifecycle.viewModelScope
import app.account.coroutine.CreateEmptyUserAction
import app.account.coroutine.MeasurementFormatter
import app.account.coroutine.RefreshSectionsAction
import app.account.coroutine.UpdateUserProfileFieldAction
import app.account.coroutine.UserLoader
import app.account.coroutine.UserStateHandler
import account.setup.loadAccountState
import account.setup.logoutAfterAccountCreation
import login.DecideLoginBluetoothUnpairAction
import app.chart.FeatureFlags
import app.list.MessageDialogUiModel
import app.navigation.SimpleNavigation
import app.profile.fields.CreateAccountFieldValues
import app.profile.fields.CreateAccountFieldsResult
import app.profile.fields.ProfileField
import app.profile.fields.ProfileFieldGroups
import app.profile2.UnitSystem
import app.profile2.UserEntity
import app.screen.InspireIntent
import com.galrario.R
import app.selection.ConditionalSelection
import app.selection.DateOfBirthProfileItem
import app.selection.ProfileNumericItem
import app.selection.ProfileTextItem
import app.selection.SexAtBirthSelection
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompleteAccountSetUpViewModel(
    private val signUpUserAction: UserLoader,
    private val createEmptyUserAction: CreateEmptyUserAction,
    private val createNewUserProfileFieldsAction: MeasurementFormatter,
    private val updateUserProfileFieldAction: UpdateUserProfileFieldAction,
    updateUserStateAction: UserStateHandler,
    decideLoginBluetoothUnpairAction: DecideLoginBluetoothUnpairAction,
    val removeUserSectionAction: RefreshSectionsAction,
) : BaseViewModel() {
    /**
     * Assigned in setup; buildCreateAccountFields and completeAccountSetup read it.
     */
    lateinit var account: UserEntity
    lateinit var createAccountFields: ArrayList<ConditionalSelection>
    /**
     * Not changed anywhere in this class; setup copies it into the result it publishes.
     */
    var isEditing = false

    /**
     * True while no required field fails validation; the submit click reads it, and the failing
     * required fields are what it reports otherwise.
     */
    val areFieldsValid: Boolean
        get() = createAccountFields.none { it.required && !it.isValid }
    /**
     * Replaced on each setup call; completeAccountSetup branches on it.
     */
    private var isFromRegistration = true

    fun setup(
        unitPreference: UnitSystem,
        userJourney: InspireIntent,
        isFromRegistration: Boolean,
    ) {
        // The loading state is shown before the account and fields are built, and showSuccess
        // replaces it afterward.
        showLoading()
        account = createEmptyUserAction.execute(unitPreference)
        account.userJourney = userJourney
        // Must come after account is assigned, because building the fields reads from the account.
        createAccountFields = buildCreateAccountFields()

        this.isFromRegistration = isFromRegistration
        // isValid is always true here, even when required fields failed validate(), so the screen
        // shows no validity error on first load.
        showSuccess(
            CreateAccountFieldsResult(
                values = CreateAccountFieldValues(account, createAccountFields),
                isEditing = isEditing,
                isValid = true,
            ),

            )
    }

    fun buildCreateAccountFields(): ArrayList<ConditionalSelection> {

        // Fields follow the order of detailFields. Any field other than the ten handled below
        // reaches the else branch and throws NotImplementedError, which aborts setup.
        return (ProfileFieldGroups.detailFields as List<ProfileField>).map { field ->
            when (field) {

                ProfileField.Image -> ProfileTextItem(
                    profileField = ProfileField.Image,
                    content = account.accountImage
                )

                ProfileField.FirstName -> ProfileTextItem(
                    profileField = ProfileField.FirstName,
                    content = account.firstName
                )

                ProfileField.LastName -> ProfileTextItem(
                    profileField = ProfileField.LastName,
                    content = account.lastName
                )

                ProfileField.Email -> ProfileTextItem(
                    profileField = ProfileField.Email,
                    content = account.email,
                )

                ProfileField.DateOfBirth -> {
                    DateOfBirthProfileItem().apply {
                        profileField = ProfileField.DateOfBirth
                        dateOfBirth = account.dateOfBirth
                    }
                }

                ProfileField.SexAtBirth -> {
                    // The selection holds only its field; the account's gender stays on the account.
                    SexAtBirthSelection().apply {
                        selected = ProfileField.SexAtBirth
                    }
                }

                ProfileField.Height -> {
                    val content = when {
                        // A height of exactly 0.0 counts as unset and shows empty text, while
                        // amount still carries 0.0. Any other value is formatted in the account's
                        // unit system.
                        account.height != 0.0 -> {
                            createNewUserProfileFieldsAction.formatMeasurement(
                                field,
                                account.height,
                                account.unitPreference
                            )
                        }

                        else -> ""
                    }
                    ProfileNumericItem(
                        profileField = ProfileField.Height,
                        content = content,
                        amount = account.height
                    )
                }

                ProfileField.Weight -> {
                    val content = when {
                        // Same rule as height: 0.0 shows empty text, and any other weight is
                        // formatted in the account's units.
                        account.weight != 0.0 -> {
                            createNewUserProfileFieldsAction.formatMeasurement(
                                field,
                                account.weight,
                                account.unitPreference
                            )
                        }

                        else -> ""
                    }

                    ProfileNumericItem(
                        profileField = ProfileField.Weight,
                        content = content,
                        amount = account.weight
                    )
                }

                ProfileField.Zip -> {
                    ProfileTextItem(
                        profileField = ProfileField.Zip,
                        content = account.zipCode
                    )
                }

                else -> throw NotImplementedError()
            }.also {
                // Only fields listed in requiredFields are flagged and validated right away, so
                // areFieldsValid reflects the empty account from the start.
                if (ProfileFieldGroups.requiredFields.contains(it.getValue())) {
                    it.required = true
                    it.validate()
                }
            }
        }.let {
            // Copied into an ArrayList because the property's declared type needs one.
            ArrayList(it)
        }
    }

    // Saves the new account and finishes the set-up flow
    fun completeAccountSetup() {

        // If the profile is not saved, the flow stops with an error and the setup-completed flag
        // stays unset.
        if (signUpUserAction.userExists(account)) {
            // The completion flag is written before the branch, so both the registration path and
            // the other path record it.
            with(FeatureFlags) {
                miscPrefs.getActivePrefs().putPair("IsAccountSetupCompleted" to true)
            }
            // A new registration gets a confirmation dialog and is then signed out. Any other
            // entry loads account state and navigates on without a dialog.
            if (isFromRegistration) {
                trackAlert("Alert - Account created", "sign_up")
                dialogEvents.postValue(
                    MessageDialogUiModel(
                        title = textResolver.getString(R.string.success),
                        message = textResolver.getString(R.string.account_created),
                        confirmText = textResolver.getString(R.string.core_okay),
                        onConfirm = this::validateDomain
                    )
                )
            } else {
                // The load runs on the IO dispatcher and is not awaited, so navigation starts
                // before it finishes.
                viewModelScope.launch(Dispatchers.IO) { loadAccountState() }
                navigate(SimpleNavigation(25))
            }
        } else {
            // Called with no arguments, so the error carries no field-level details for the screen
            // to mark.
            showError()
        }
    }

    /**
     * Runs when the account-created dialog is confirmed: the new registration is signed out and
     * sent on to sign-in.
     */
    fun validateDomain() {
        // Launched in viewModelScope, so the logout is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { logoutAfterAccountCreation() }
    }
}
