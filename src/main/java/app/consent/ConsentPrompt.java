/*
 * Declares a single-value consent prompt enum with no fields or methods.
 */
package app.consent;

public enum ConsentPrompt {
    ConsentForDataUseCancellationConfirmation
}
