/*
 * Abstract Room database base that declares the DAO accessors shared by DemoGalraRioDb and
 * MainGalraRioDb. The table set, version and converters are supplied by each subclass's
 * annotations, while this class fixes which DAOs callers can reach. Room generates a body for
 * every abstract accessor in the concrete subclass, so adding a method here means it must return a
 * type Room can build for both databases. Callers obtain the database instance first, then request
 * DAOs from it.
 */
package com.galrario.data.local

import androidx.room.RoomDatabase

/**
 * Room's generated accessors create each DAO on first call and return the same instance afterwards
 * for that database object.
 */
abstract class GalraRioDb : RoomDatabase() {
    abstract fun userDao(): app.db.UserDao
    abstract fun sectionDao(): app.db.SectionDao
    abstract fun articleDao(): app.db.ArticleDao
    abstract fun orderedReferencesDao(): app.db.OrderedReferencesDao
    abstract fun keywordDao(): app.db.KeywordDao
    abstract fun requirementProgressDao(): app.db.RequirementProgressDao
    abstract fun bannerDao(): app.db.BannerDao
    abstract fun cacheDao(): app.db.CacheDao
    abstract fun personalBestDao(): app.db.PersonalBestDao
    abstract fun surveyStepDao(): app.db.SurveyStepDao
    abstract fun articleAssetDao(): app.db.ArticleAssetDao
    abstract fun clinicalTrialDao(): app.db.ClinicalTrialDao
    abstract fun userEventDao(): app.db.UserEventDao
    abstract fun userActivityDao(): app.db.UserActivityDao
    abstract fun achievementDao(): app.db.AchievementDao
    /**
     * The sleep DAOs come from app.sleep4, while the sleep entities they work with are declared in
     * app.sleep.
     */
    abstract fun sleepTherapyDao(): app.sleep4.SleepTherapyDao
    abstract fun zalnoRexDao(): app.db.ZalnoRexDao
    abstract fun surveyExitKeyDao(): app.db.SurveyExitKeyDao
    /**
     * The surveyEntryKey table's DAO; not the same type as sleepPauseDao's return, despite the
     * shared simple name.
     */
    abstract fun surveyEntryKeyDao(): app.db.SleepPauseDao
    abstract fun apiSyncOperationDao(): app.db.ApiSyncOperationDao
    /**
     * Returns app.sleep4.SleepPauseDao, a different type from the app.db.SleepPauseDao returned by
     * surveyEntryKeyDao.
     */
    abstract fun sleepPauseDao(): app.sleep4.SleepPauseDao
    abstract fun surveyResultDao(): app.db.SurveyResultDao
    abstract fun sleepSurveyDao(): app.sleep4.SleepSurveyDao
    abstract fun assetDao(): app.db.AssetDao
    abstract fun userServiceAgreementDao(): app.db.UserServiceAgreementDao
    abstract fun serviceAgreementDao(): app.db.ServiceAgreementDao
    abstract fun sleepSessionDao(): app.sleep4.SleepSessionDao
    abstract fun sectionCleaner(): app.db.SectionCleaner
    abstract fun badgeDao(): app.db.BadgeDao
    abstract fun levelProgressDao(): app.db.LevelProgressDao
}
