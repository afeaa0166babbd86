/*
 * Carries the ids and sign-in flag that LoadDoctorDetailsUseCase reads.
 */
package app.doctor.usecase

data class LoadUiItemDataParams(val clinicId: String, val doctorId: String, val isAuthenticated: Boolean)
