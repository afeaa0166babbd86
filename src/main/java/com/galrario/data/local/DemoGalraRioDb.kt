/*
 * Declares a Room database whose entity list, schema version 54 and converter classes match
 * MainGalraRioDb's exactly, so both build the same tables; its DAO accessors are inherited from
 * GalraRioDb, and Room generates the concrete implementation from these annotations.
 */
package com.galrario.data.local

import androidx.room.Database
import androidx.room.TypeConverters

/**
 * Each listed class becomes a table; changing this list or any entity's columns changes the
 * schema, which Room expects to come with a higher version and a migration or fallback.
 */
@Database(
    entities = [
        app.model.UserRecord::class,
        app.chart.SectionRecord::class,
        app.chart.FeatureFlags::class,
        article2.ArticleRecord::class,
        article2.ArticleContentRecord::class,
        app.model2.Asset::class,
        app.records.ReferenceRecord::class,
        app.records.OrderedReferenceRecord::class,
        app.records.KeywordRecord::class,
        app.model.UserActivityRecord::class,
        app.apisync.ApiSyncOperationRecord::class,
        app.survey2.ClinicalTrialRecord::class,
        app.survey2.SurveyStepRecord::class,
        app.survey2.SurveyEntryKeyRecord::class,
        app.survey2.SurveyExitKeyRecord::class,
        app.model.ZalnoRexRecord::class,
        app.survey2.SurveyResultsRecord::class,
        app.sync.AchievementRecord::class,
        app.sync.LevelProgressRecord::class,
        app.sync.RequirementProgressRecord::class,
        app.sync.BadgeRecord::class,
        app.serviceagreement.ServiceAgreementRecord::class,
        app.serviceagreement.UserServiceAgreementRecord::class,
        app.sleep.SleepSession::class,
        app.sleep.SleepTherapy::class,
        app.sleep.SleepPause::class,
        app.sleep.SleepSurvey::class,
        app.sync.PersonalBestRecord::class,
        app.model.UserEventRecord::class,
        notification.Notification2::class
    ],
    version = 54,
    exportSchema = true
)
/**
 * Room uses the converter methods in these classes for any field or query parameter type it cannot
 * store directly, across every entity and DAO of this database.
 */
@TypeConverters(
    app.launch.ModelFactory::class,
    app.launch.ModelFactory::class,
    app.launch.ModelFactory::class,
    app.chart.FeatureFlags::class
)
/**
 * Stays abstract because Room generates the implementing subclass; instances are obtained through
 * Room's database builder, not a constructor.
 */
abstract class DemoGalraRioDb : GalraRioDb()
