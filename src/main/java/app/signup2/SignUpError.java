/*
 * Lists the failure outcomes of account flows: loading sign-up configuration, email, phone,
 * password and profile input checks, SMS code verification, password changes and login, along with
 * None for no failure and ContinueWithoutAnAccount. The constants carry no fields, so each is told
 * apart only by its name and ordinal, and reordering them changes the ordinal of every later
 * constant.
 */
package app.signup2;

public enum SignUpError {
    None,
    FailedToFetchSignUpConfiguration,
    InvalidSignUpConfiguration,
    ConnectivityError,
    EmptyEmailInput,
    InvalidEmailFormat,
    EmailTaken,
    ErrorSendingEmail,
    EmptyPhoneNumberInput,
    EmptyPasswordInput,
    EmptyConfirmPasswordInput,
    PasswordInputsMismatch,
    FailedToValidatePassword,
    InvalidPasswordFormat,
    NotAcceptedTosPrivacyPolicy,
    NoConsentForDataUse,
    EmptyCountryOfResidence,
    FailedToValidatePhoneNumber,
    SmsNotSend,
    CodeHasExpired,
    FailedToVerifyPhoneNumber,
    EmptyCodeInput,
    MaxResendAttemptsMade,
    InvalidCode,
    GenericError,
    TooManyAttempts,
    CodeIsIncorrect,
    CodeIsInvalid,
    CodeIncorrectOrExpired,
    ContinueWithoutAnAccount,
    EmptyCurrentPasswordInput,
    InvalidCurrentPassword,
    NewPasswordMatchesCurrentPassword,
    FailedChangePassword,
    AccountNotFound,
    InvalidAccountCredentials,
    AccountIsDisabled,
    RegistrationTimeOut,
    EmptyFirstNameInput,
    EmptyLastNameInput,
    EmptyDateOfBirthInput,
    ManualLoginNeeded;

}
