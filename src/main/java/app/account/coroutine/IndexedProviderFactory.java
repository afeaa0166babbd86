/*
 * Builds dependency-free objects on demand for a Dagger graph. The int passed to the constructor
 * is stored once, and each get() call switches on it to pick which class to create. Because the
 * index is the only state, a handful of instances of this one class can act as many distinct
 * factories; ProviderFactories holds several of them as static fields. Index 5 is the only case
 * that sets anything on the new object after constructing it.
 */
package app.account.coroutine;

import app.achievement.mapping.AchievementResponseMapper;
import app.achievement.mapping.LevelProgressResponseMapper;
import app.achievement.mapping.PersonalBestEntityMapper;
import app.achievement.mapping.RequirementProgressMapper;
import app.asset.mapper.AssetResponseMapper;
import app.asset.mapper.AssetToEntityMapper;
import app.auth.SwitchMapPlaceholder;
import app.changepassword.validation.Placeholder;
import app.config.WebViewUpdateLifecycleCallbacks;
import app.constants.ArticleResponseMapper;
import app.constants.ArticleToEntityMapper;
import app.mapper.ChangePasswordRequestMapper;
import app.polling.SectionModelMapper;
import app.polling.SectionResponseMapper;
import app.serviceagreement3.ServiceAgreementMapper;
import app.signup.LocalEmailAction;
import app.signup.validation.FetchFieldValidationConfigurationAction;
import app.signup.validation.ResendLimiter;
import app.sleep.mapper.SleepRecordToEntityMapper;
import app.sleep.mapper.SleepSessionMapper;
import app.sleep.mapper.SleepSessionRecordMapper;
import app.survey.mapping.ClinicalTrialScheduleMapper;
import app.survey.mapping.SurveyEntryKeyMapper;
import app.survey.mapping.SurveyExitMapper;
import app.survey.mapping.SurveyStepMapper;
import app.timer.SessionTimer;
import app.ui.AppExecutors;
import app.ui.DeepLinkHandler;

import dagger.internal.Factory;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds objects that need no dependencies. kind selects the type: 0 to 28, 30 and 31 each map to
 * one class, and any other value (29 and up) builds a ChangePasswordRequestMapper. A new instance is returned on
 * every call, so nothing is shared between callers.
 */
public final class IndexedProviderFactory implements Factory<Object> {
    /**
     * Final and set only in the constructor, so one instance always produces the same type. Its
     * values correspond to the case labels in get().
     */
    public final int kind;

    public IndexedProviderFactory(int index) {
        this.kind = index;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // kind is not range-checked. Negative numbers land in the default branch along with 29 and
        // anything above 31. A mistyped index therefore produces a ChangePasswordRequestMapper
        // rather than an error.
        switch (this.kind) {
            case 0:
                return new AchievementProgressUseCase();
            case 1:
                return new DatePickerTarget();
            case 2:
                return new Placeholder();
            case 3:
                return new SwitchMapPlaceholder();
            case 4:
                return new FetchFieldValidationConfigurationAction();
            case 5:
                {
                    // Each limiter gets its own AtomicInteger starting at 0. Two objects from this
                    // case never share a resend count, and every new one starts counting from
                    // zero.
                    ResendLimiter limiter = new ResendLimiter();
                    limiter.resendCount = new AtomicInteger(0);
                    return limiter;
                }
            case 6:
                return new LocalEmailAction();
            case 7:
                return new WebViewUpdateLifecycleCallbacks();
            case 8:
                return new AppExecutors();
            case 9:
                return new DeepLinkHandler();
            case 10:
                return new AchievementResponseMapper();
            case 11:
                return new LevelProgressResponseMapper();
            case 12:
                return new PersonalBestEntityMapper();
            case 13:
                return new RequirementProgressMapper();
            case 14:
                return new ArticleToEntityMapper();
            case 15:
                return new ArticleResponseMapper();
            case 16:
                return new SessionTimer();
            case 17:
                return new AssetToEntityMapper();
            case 18:
                return new AssetResponseMapper();
            case 19:
                return new ClinicalTrialScheduleMapper();
            case 20:
                return new SurveyEntryKeyMapper();
            case 21:
                return new SurveyExitMapper();
            case 22:
                return new SurveyStepMapper();
            case 23:
                return new SectionModelMapper();
            case 24:
                return new SectionResponseMapper();
            case 25:
                return new ServiceAgreementMapper();
            case 26:
                return new SleepSessionRecordMapper();
            case 27:
                return new SleepRecordToEntityMapper();
            case 28:
                return new SleepSessionMapper();
            // Indexes 30 and 31 are the ones ProviderFactories fixes in
            // createEmptyUserActionFactory and updateUserProfileFieldActionFactory. 29 has no case
            // of its own and falls to default.
            case 30:
                return new CreateEmptyUserAction();
            case 31:
                return new UpdateUserProfileFieldAction();
            default:
                return new ChangePasswordRequestMapper();
        }
    }
}
