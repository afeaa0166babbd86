package app.clinician.tos

/**
 * The terms-of-service screen's view model as its dialog and sheet layouts take it (see
 * TosDialogBinding and BottomSheetBinding); their click handlers cast it back to the view model.
 */
interface ClinicianRequirementsContract
