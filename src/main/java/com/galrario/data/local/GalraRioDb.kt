package com.galrario.data.local

import androidx.room.RoomDatabase

/**
 * Shared base so both database variants expose the same DAOs; Room generates each accessor for the
 * concrete annotated subclasses.
 */
abstract class GalraRioDb : RoomDatabase() {
    abstract fun userDao(): app.db.UserDao
    abstract fun sectionDao(): app.db.SectionDao
    abstract fun articleDao(): app.db.ArticleDao
    abstract fun orderedReferencesDao(): app.db.OrderedReferencesDao
    /**
     * Types without the app prefix come from different packages; keep the import paths exact when
     * moving classes.
     */
    abstract fun keywordDao(): db.KeywordDao
    abstract fun requirementProgressDao(): db.RequirementProgressDao
    abstract fun bannerDao(): app.db.BannerDao
    abstract fun cacheDao(): db.CacheDao
    abstract fun personalBestDao(): app.db.PersonalBestDao
    abstract fun surveyStepDao(): app.db.SurveyStepDao
    abstract fun articleAssetDao(): app.db.ArticleAssetDao
    abstract fun clinicalTrialDao(): app.db.ClinicalTrialDao
    abstract fun userEventDao(): app.db.UserEventDao
    abstract fun userActivityDao(): app.db.UserActivityDao
    abstract fun achievementDao(): app.db.AchievementDao
    abstract fun sleepTherapyDao(): app.sleep4.SleepTherapyDao
    abstract fun zalnoRexDao(): app.db.ZalnoRexDao
    abstract fun surveyExitKeyDao(): app.db.SurveyExitKeyDao
    /**
     * Two distinct SleepPauseDao types from different packages are exposed, one here and one
     * through sleepPauseDao.
     */
    abstract fun pauseDao(): db.SleepPauseDao
    abstract fun apiSyncOperationDao(): app.db.ApiSyncOperationDao
    /**
     * Not the same type as pauseDao's return, despite the shared simple name.
     */
    abstract fun sleepPauseDao(): sleepdb.SleepPauseDao
    abstract fun surveyResultDao(): app.db.SurveyResultDao
    abstract fun sleepSurveyDao(): app.sleep4.SleepSurveyDao
    abstract fun assetDao(): app.db.AssetDao
    abstract fun userServiceAgreementDao(): app.db.UserServiceAgreementDao
    abstract fun serviceAgreementDao(): app.db.ServiceAgreementDao
    abstract fun sleepSessionDao(): app.sleep4.SleepSessionDao
    /**
     * Declared alongside the DAOs, so Room must be able to generate it like any other DAO
     * accessor.
     */
    abstract fun sectionCleaner(): app.db.SectionCleaner
    abstract fun badgeDao(): app.db.BadgeDao
}
