/*
 * One patient list row; selected is mutable, and saving uses the first row marked selected.
 */
package app.feature.models

data class SinglePatientUiItem(val id: String,
                               val name: String,
                               val dateOfBirth: String,
                               val deIdentifiedId: String,
                               val practiceSpecifiedId: String,
                               var selected: Boolean = false)
