/*
 * Three guest steps: verifying the code, resending it, or continuing as guest.
 */
package app.signin;

public enum GuestStep {
    VerifyCode,
    ResendCode,
    ContinueGuest
}
