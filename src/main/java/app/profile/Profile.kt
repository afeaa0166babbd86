package app.profile

/**
 * The user's names as shown in greetings: the preferred name when set, else the full name.
 */
data class Profile(val preferredName: String?, val fullName: String?)
