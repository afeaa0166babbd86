package app.signup2

/** The sign-up, sign-in and password screens import the validation error under this package. */
typealias ValidationException = app.auth2.ValidationException
