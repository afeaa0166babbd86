package app.patient;

import app.list.ObservableModel;

import java.time.LocalDate;
import java.util.List;

/**
 * Mutable observable model of patient form values. Fields start at Java defaults: false for the
 * flags and null for the list and the birth date.
 */
public final class PatientFormState extends ObservableModel {
    public boolean active;
    public boolean verified;
    public boolean locked;
    public List assignedDoctors;
    public boolean consented;
    public LocalDate birthDate;
}
