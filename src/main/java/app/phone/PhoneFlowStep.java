/*
 * Six steps of the phone-number flow, from adding a number through success.
 */
package app.phone;

public enum PhoneFlowStep {
    AddPhoneNumber,
    VerifyPhoneNumber,
    ResendCode, ContinueGuest,
    EditPhoneNumber, Success;

    private PhoneFlowStep() {
    }
}
