package app.clinicaltrial

import app.prefs.MiscPrefs
import app.survey.mapping.ClinicalTrialScheduleMapper

/**
 * clinicalTrialRemoteSource and clinicalTrialToDbMapper are plain constructor parameters and are
 * not kept as properties.
 */
class ClinicalTrialSources(
    val miscPrefs: MiscPrefs,
    val clinicalTrialLocalSource: ClinicalTrialLocalSource,
    clinicalTrialRemoteSource: GetAvailableIntegrationsTask,
    clinicalTrialToDbMapper: ClinicalTrialScheduleMapper,
)
