/*
 * Holds the prefs and the local trial source as properties. The other two constructor parameters
 * are not kept as properties.
 */
package app.clinicaltrial

import app.inject.FetchUserProfileTask
import app.prefs.MiscPrefs
import app.survey.mapping.ClinicalTrialScheduleMapper

class ClinicalTrialSources(
    val miscPrefs: MiscPrefs,
    val clinicalTrialLocalSource: ClinicalTrialLocalSource,
    clinicalTrialRemoteSource: FetchUserProfileTask,
    clinicalTrialToDbMapper: ClinicalTrialScheduleMapper,
)
