package app.patient;

/**
 * Checked exception type that adds no fields or constructors.
 */
public final class PatientCreationException extends Exception {
}
