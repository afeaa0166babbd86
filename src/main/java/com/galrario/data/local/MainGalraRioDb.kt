/*
 * Declares the Room database used for normal runs, with the same entities, version 54 and
 * converters as DemoGalraRioDb so both generate identical tables. DAO access comes entirely from
 * GalraRioDb; this file only fixes the schema Room compiles against. Any change to the entity list
 * or version here should be mirrored in DemoGalraRioDb to keep the two schemas the same.
 */
package com.galrario.data.local

import androidx.room.Database
import androidx.room.TypeConverters

/**
 * Because exportSchema is true, Room writes this version's schema description at build time, which
 * migrations between versions can be checked against.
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
 * ModelFactory appears three times; FeatureFlags serves both as an entity above and as a converter
 * holder here.
 */
@TypeConverters(
    app.launch.ModelFactory::class,
    app.launch.ModelFactory::class,
    app.launch.ModelFactory::class,
    app.chart.FeatureFlags::class
)
/**
 * Concrete database built for normal use; the DAO accessors come from GalraRioDb.
 */
abstract class MainGalraRioDb : GalraRioDb()
