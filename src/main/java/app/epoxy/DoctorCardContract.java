package app.epoxy;

/**
 * Marks the Epoxy models that draw one doctor card, so a controller can fill any of them the same
 * way.
 */
public interface DoctorCardContract {
}
