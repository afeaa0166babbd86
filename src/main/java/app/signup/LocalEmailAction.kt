package app.signup

/**
 * The local email check handed to [SignUpEmailActions]; no caller reads anything from it.
 */
class LocalEmailAction
