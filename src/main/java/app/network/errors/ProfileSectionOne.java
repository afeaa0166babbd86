/*
 * Subclass of ApiError with no members, telling one error case apart by type.
 */
package app.network.errors;

public final class ProfileSectionOne extends ApiError {
}
