package app.survey.mapping;

import app.account.coroutine.IndexedProviderFactory;

public abstract class ClinicalTrialMapperProviders {
    /**
     * IndexedProviderFactory index 19; each get() builds a new mapper.
     */
    public static final IndexedProviderFactory CLINICAL_TRIAL_SCHEDULE_MAPPER = new IndexedProviderFactory(19);
}
