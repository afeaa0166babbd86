package app.profile.fields

import app.list.ObservableModel

/**
 * The complete-account-setup form state handed to the screen: its values, whether the user is
 * editing, and whether the form is valid.
 */
class CreateAccountFieldsResult(
    val values: CreateAccountFieldValues,
    val isEditing: Boolean,
    val isValid: Boolean,
) : ObservableModel()
