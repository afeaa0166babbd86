/*
 * Lists the kinds of authentication error as plain constants, with no fields or behaviour
 * attached.
 */
package app.auth2;

public enum AuthErrorType {
    ConnectionError,
    IncorrectPassword,
    NoAccountFound,
    InvalidEmailAddress,
    RequiredEmail,
    RequiredPassword,
    IncorrectCode,
    InvalidCode,
    TooManyAttempts,
    EmptyCodeInput,
    CodeIncorrectOrExpired,
    AccountIsDisabled,
}
