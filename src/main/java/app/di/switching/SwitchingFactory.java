/*
 * Builds either a CyrorenRemoteSource or a SurveyRepository from thirteen providers, and which one
 * is fixed by the constructor that was used. The thirteen-argument constructor selects the remote
 * source and passes each provider's value to it as a SwitchingAdapter. The ten-argument
 * constructor selects the repository and fills the fourth to sixth slots itself from EventKeys.
 * The slots are read by position, so each slot's type depends on the case, and a value of the
 * wrong type fails at its cast in get(). Each get() call constructs a new object.
 */
package app.di.switching;

import app.article2.ArticleContentLocalSource;
import app.article2.ArticleSyncRepository;
import app.clinicaltrial.ClinicalTrialRepository;
import app.clinicaltrial.SurveyRepository;
import app.db.SleepPauseDao;
import app.db.SurveyExitKeyDao;
import app.db.SurveyResultDao;
import app.db.SurveyStepDao;
import app.remote.InspireApi2;
import app.remote.InspireRemoteSource;
import app.survey.mapping.EventKeys;
import app.survey.mapping.SurveyEntryKeyMapper;
import app.survey.mapping.SurveyExitMapper;
import app.survey.mapping.SurveyStepMapper;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchingFactory implements Factory<Object> {

    /**
     * Set to 0 by the thirteen-argument constructor and to 1 by the ten-argument one; no other
     * value is ever assigned.
     */
    public final int caseIndex;

    /**
     * Positional dependency slots whose cast type depends on caseIndex; for example, firstProvider
     * is a SwitchingAdapter in case 0 but an InspireRemoteSource in case 1.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;
    public final Provider tenthProvider;
    public final Provider eleventhProvider;
    public final Provider twelfthProvider;
    public final Provider thirteenthProvider;

    /**
     * Stores every argument as given, so the caller must supply all thirteen SwitchingAdapter
     * sources in the order CyrorenRemoteSource takes them.
     */
    public SwitchingFactory(Provider firstProvider,
                            Provider secondProvider,
                            Provider thirdProvider,
                            Provider fourthProvider,
                            Provider fifthProvider,
                            Provider sixthProvider,
                            Provider seventhProvider,
                            Provider eighthProvider,
                            Provider ninthProvider,
                            Provider tenthProvider,
                            Provider eleventhProvider,
                            Provider twelfthProvider,
                            Provider thirteenthProvider) {
        this.caseIndex = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
        this.thirteenthProvider = thirteenthProvider;
    }

    /**
     * Takes no fourth to sixth providers, and each parameter is named after the slot it fills, so
     * the caller's fourth argument goes to seventhProvider.
     */
    public SwitchingFactory(Provider firstProvider,
                            Provider secondProvider,
                            Provider thirdProvider,
                            Provider seventhProvider,
                            Provider eighthProvider,
                            Provider ninthProvider,
                            Provider tenthProvider,
                            Provider eleventhProvider,
                            Provider twelfthProvider,
                            Provider thirteenthProvider) {
        this.caseIndex = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        // The casts in get() require fourthKey to yield a SurveyStepMapper, thirdKey a
        // SurveyExitMapper and secondKey a SurveyEntryKeyMapper; these fields must also be
        // assignable to Provider for this to compile.
        this.fourthProvider = EventKeys.fourthKey;
        this.fifthProvider = EventKeys.thirdKey;
        this.sixthProvider = EventKeys.secondKey;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
        this.thirteenthProvider = thirteenthProvider;
    }

    @Override
    public Object get() {
        // The result type depends on the index chosen by the constructor, so the method returns
        // Object.
        switch (caseIndex) {
            case 0:
                return new CyrorenRemoteSource(
                        (SwitchingAdapter) firstProvider.get(),
                        (SwitchingAdapter) secondProvider.get(),
                        (SwitchingAdapter) thirdProvider.get(),
                        (SwitchingAdapter) fourthProvider.get(),
                        (SwitchingAdapter) fifthProvider.get(),
                        (SwitchingAdapter) sixthProvider.get(),
                        (SwitchingAdapter) seventhProvider.get(),
                        (SwitchingAdapter) eighthProvider.get(),
                        (SwitchingAdapter) ninthProvider.get(),
                        (SwitchingAdapter) tenthProvider.get(),
                        (SwitchingAdapter) eleventhProvider.get(),
                        (SwitchingAdapter) twelfthProvider.get(),
                        (SwitchingAdapter) thirteenthProvider.get()
                );
            // Only caseIndex 1 reaches this branch, because the constructors set no value other
            // than 0 and 1.
            default:
                // Takes one value from each of the thirteen slots, in slot order, on every call.
                return new SurveyRepository(
                        (InspireRemoteSource) firstProvider.get(),
                        (ArticleContentLocalSource) secondProvider.get(),
                        (ArticleSyncRepository) thirdProvider.get(),
                        (SurveyStepMapper) fourthProvider.get(),
                        (SurveyExitMapper) fifthProvider.get(),
                        (SurveyEntryKeyMapper) sixthProvider.get(),
                        (SurveyStepDao) seventhProvider.get(),
                        (SurveyExitKeyDao) eighthProvider.get(),
                        (SleepPauseDao) ninthProvider.get(),
                        (SurveyResultDao) tenthProvider.get(),
                        (Moshi) eleventhProvider.get(),
                        (ClinicalTrialRepository) twelfthProvider.get(),
                        (InspireApi2) thirteenthProvider.get()
                );
        }
    }
}
