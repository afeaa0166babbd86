package app.profile.fields

import app.profile2.UserEntity
import app.selection.ConditionalSelection

/**
 * The new account and the profile fields built from it for the complete-account-setup form.
 */
class CreateAccountFieldValues(val account: UserEntity, val fields: ArrayList<ConditionalSelection>)
