/*
 * Lists the forgot-password steps as plain constants, in declaration order.
 */
package app.signin.dialogs;

public enum ForgotPasswordStep {
    EnterEmail,
    EnterEmailCode,
    EnterPhoneCode,
    ProceedToResetPassword,
}
