/*
 * Implements the app's Room database: it names thirty tracked tables, builds the SQLite open
 * helper around SchemaDelegate, can wipe every table in one call, and hands out one DAO per
 * accessor. Room calls createOpenHelper and createInvalidationTracker while it sets the database
 * up. Each DAO is built on its first request with this database and cached in a volatile field, so
 * later calls share that instance. The tables in createInvalidationTracker and clearAllTables are
 * the same thirty, in the same order, so any change must be made in both places.
 */
package com.galrario.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.AchievementDao;
import app.db.ApiSyncOperationDao;
import app.db.ArticleAssetDao;
import app.db.ArticleDao;
import app.db.AssetDao;
import app.db.BadgeDao;
import app.db.BannerDao;
import app.db.CacheDao;
import app.db.ClinicalTrialDao;
import app.db.KeywordDao;
import app.db.OrderedReferencesDao;
import app.db.PersonalBestDao;
import app.db.RequirementProgressDao;
import app.db.SectionCleaner;
import app.db.SectionDao;
import app.db.ServiceAgreementDao;
import app.db.ZalnoRexDao;
import app.db.SurveyExitKeyDao;
import app.db.SurveyResultDao;
import app.db.SurveyStepDao;
import app.db.UserActivityDao;
import app.db.UserDao;
import app.db.UserEventDao;
import app.db.UserServiceAgreementDao;
import app.migrations.SchemaDelegate;
import app.sleep4.SleepPauseDao;
import app.sleep4.SleepSessionDao;
import app.sleep4.SleepSurveyDao;
import app.sleep4.SleepTherapyDao;

public final class DemoGalraRioDb_Impl extends DemoGalraRioDb {
    /**
     * Each DAO cache below stays null until its getter first runs. Being volatile, a value written
     * under the lock is seen by the unlocked null check at the top of the getter on other threads.
     */
    public volatile AchievementDao mAchievementDao;
    public volatile ApiSyncOperationDao mApiSyncOperationDao;
    public volatile ArticleAssetDao mArticleAssetDao;
    public volatile ArticleDao mArticleDao;
    public volatile AssetDao mAssetDao;
    public volatile BadgeDao mBadgeDao;
    public volatile app.db.LevelProgressDao mLevelProgressDao;
    public volatile BannerDao mBannerDao;
    public volatile CacheDao mCacheDao;
    public volatile ClinicalTrialDao mClinicalTrialDao;
    public volatile KeywordDao mKeywordDao;
    public volatile OrderedReferencesDao mOrderedReferencesDao;
    public volatile PersonalBestDao mPersonalBestDao;
    public volatile RequirementProgressDao mRequirementProgressDao;
    public volatile SectionCleaner mSectionCleaner;
    public volatile SectionDao mSectionDao;
    public volatile ServiceAgreementDao mServiceAgreementDao;
    public volatile ZalnoRexDao mZalnoRexDao;
    public volatile SleepPauseDao mSleepPauseDao;
    public volatile SleepSessionDao mSleepSessionDao;
    public volatile SleepSurveyDao mSleepSurveyDao;
    public volatile SleepTherapyDao mSleepTherapyDao;
    /**
     * Holds an app.db.SleepPauseDao and is filled only by surveyEntryKeyDao. It is a separate
     * object from mSleepPauseDao, which holds the app.sleep4 class of the same simple name.
     */
    public volatile app.db.SleepPauseDao mSurveyEntryKeyDao;
    public volatile SurveyExitKeyDao mSurveyExitKeyDao;
    public volatile SurveyResultDao mSurveyResultDao;
    public volatile SurveyStepDao mSurveyStepDao;
    public volatile UserActivityDao mUserActivityDao;
    public volatile UserDao mUserDao;
    public volatile UserEventDao mUserEventDao;
    public volatile UserServiceAgreementDao mUserServiceAgreementDao;

    // Static accessors exposing Room's protected callback list and database field outside this package.
    public static List getCallbacksF(DemoGalraRioDb_Impl impl) {
        // Returns Room's own callback list, not a copy, so adding or removing entries through it
        // changes the callbacks Room runs. The raw List type means callers must check element
        // types themselves.
        return impl.mCallbacks;
    }

    /**
     * Returns the same list object as getCallbacksF; every getCallbacks accessor in this class
     * reads the same field.
     */
    public static List getCallbacksG(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksH(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksI(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksJ(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksK(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksL(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overwrites Room's protected mDatabase field with whatever connection is passed, null
     * included.
     */
    public static void setDatabase(DemoGalraRioDb_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    // Widened so the schema delegate can start the invalidation tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static List getCallbacksN(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksO(DemoGalraRioDb_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean the tracker has no shadow tables and no views. Only the table
        // names listed here can be observed, so writes to a table left off this list would reach
        // no observer.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user", "section", "sectionArticle", "article", "articleContent", "asset", "references", "orderedReferences", "keywords", "user_activities", "apiSyncOperation", "clinicalTrial", "surveyStep", "surveyEntryKey", "surveyExitKey", "zalnoRex", "surveyResults", "achievement", "levelProgress", "requirementProgress", "badge", "serviceAgreement", "userServiceAgreement", "sleepSession", "sleepTherapy", "sleepPause", "sleepSurvey", "personalBest", "userEvent", "bannerRecord");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Uses the configured factory and database name to build the open helper. RoomOpenHelper
        // runs SchemaDelegate for the create, open and validation steps, and compares the hash
        // stored in the database with the two strings passed here as its identity and legacy hash.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new SchemaDelegate(this), "9d357438f027414e94a469cab05c2334", "dadc127027ed5d15a62b3fab2ea8777b")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty fixed-size list, so Room adds no automatic migrations to its migration
        // container.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set, so the builder does not need to be given any AutoMigrationSpec instance.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none needs a type converter supplied at build time.
        HashMap map = new HashMap();
        map.put(UserDao.class, Collections.emptyList());
        map.put(SectionDao.class, Collections.emptyList());
        map.put(SectionCleaner.class, Collections.emptyList());
        map.put(ArticleDao.class, Collections.emptyList());
        map.put(ArticleAssetDao.class, Collections.emptyList());
        map.put(OrderedReferencesDao.class, Collections.emptyList());
        map.put(AssetDao.class, Collections.emptyList());
        map.put(KeywordDao.class, Collections.emptyList());
        map.put(UserActivityDao.class, Collections.emptyList());
        map.put(ApiSyncOperationDao.class, Collections.emptyList());
        map.put(ClinicalTrialDao.class, Collections.emptyList());
        map.put(SurveyStepDao.class, Collections.emptyList());
        // Both SleepPauseDao classes are listed: the app.db one here and the app.sleep4 one among
        // the sleep DAOs. The map has thirty entries, one for each DAO getter below.
        map.put(app.db.SleepPauseDao.class, Collections.emptyList());
        map.put(SurveyExitKeyDao.class, Collections.emptyList());
        map.put(ZalnoRexDao.class, Collections.emptyList());
        map.put(SurveyResultDao.class, Collections.emptyList());
        map.put(AchievementDao.class, Collections.emptyList());
        map.put(CacheDao.class, Collections.emptyList());
        map.put(RequirementProgressDao.class, Collections.emptyList());
        map.put(BadgeDao.class, Collections.emptyList());
        map.put(app.db.LevelProgressDao.class, Collections.emptyList());
        map.put(ServiceAgreementDao.class, Collections.emptyList());
        map.put(UserServiceAgreementDao.class, Collections.emptyList());
        map.put(SleepSessionDao.class, Collections.emptyList());
        map.put(SleepTherapyDao.class, Collections.emptyList());
        map.put(SleepPauseDao.class, Collections.emptyList());
        map.put(SleepSurveyDao.class, Collections.emptyList());
        map.put(PersonalBestDao.class, Collections.emptyList());
        map.put(UserEventDao.class, Collections.emptyList());
        map.put(BannerDao.class, Collections.emptyList());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes, the checkpoint and VACUUM all block.
        super.assertNotMainThread();
        // Gets the writable connection before the transaction starts, so one connection handles
        // the deletes, the checkpoint and VACUUM.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All thirty deletes share one transaction. If any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete
            // already made.
            super.beginTransaction();
            // Deletes follow the same table order as createInvalidationTracker, and a table added
            // to one list must also be added to the other.
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `section`");
            writableDatabase.execSQL("DELETE FROM `sectionArticle`");
            writableDatabase.execSQL("DELETE FROM `article`");
            writableDatabase.execSQL("DELETE FROM `articleContent`");
            writableDatabase.execSQL("DELETE FROM `asset`");
            // Backticks quote every name, and for this table they are required because REFERENCES
            // is an SQL keyword.
            writableDatabase.execSQL("DELETE FROM `references`");
            writableDatabase.execSQL("DELETE FROM `orderedReferences`");
            writableDatabase.execSQL("DELETE FROM `keywords`");
            writableDatabase.execSQL("DELETE FROM `user_activities`");
            writableDatabase.execSQL("DELETE FROM `apiSyncOperation`");
            writableDatabase.execSQL("DELETE FROM `clinicalTrial`");
            writableDatabase.execSQL("DELETE FROM `surveyStep`");
            writableDatabase.execSQL("DELETE FROM `surveyEntryKey`");
            writableDatabase.execSQL("DELETE FROM `surveyExitKey`");
            writableDatabase.execSQL("DELETE FROM `zalnoRex`");
            writableDatabase.execSQL("DELETE FROM `surveyResults`");
            writableDatabase.execSQL("DELETE FROM `achievement`");
            writableDatabase.execSQL("DELETE FROM `levelProgress`");
            writableDatabase.execSQL("DELETE FROM `requirementProgress`");
            writableDatabase.execSQL("DELETE FROM `badge`");
            writableDatabase.execSQL("DELETE FROM `serviceAgreement`");
            writableDatabase.execSQL("DELETE FROM `userServiceAgreement`");
            writableDatabase.execSQL("DELETE FROM `sleepSession`");
            writableDatabase.execSQL("DELETE FROM `sleepTherapy`");
            writableDatabase.execSQL("DELETE FROM `sleepPause`");
            writableDatabase.execSQL("DELETE FROM `sleepSurvey`");
            writableDatabase.execSQL("DELETE FROM `personalBest`");
            writableDatabase.execSQL("DELETE FROM `userEvent`");
            writableDatabase.execSQL("DELETE FROM `bannerRecord`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, so the transaction is always closed before the
            // cleanup below runs.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log, with the deletions, back into the main
            // database file. The cursor is closed at once because only the side effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open. For example, if the caller already held a transaction, endTransaction
            // above ends only the nested level and inTransaction stays true.
            if (!writableDatabase.inTransaction()) {
                // Rebuilds the file so that pages freed by the deletes go back to the file system
                // instead of staying as free pages.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: a non-null field returns at once without locking. Otherwise
     * the first caller builds the DAO under the lock, and every later call returns that same
     * instance.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final UserDao userDao() {
        if (this.mUserDao != null) {
            return this.mUserDao;
        }
        // Every DAO getter locks on this database object, so first calls for different DAOs also
        // wait on each other.
        synchronized (this) {
            // Re-checks inside the lock. If two threads both saw null above, only the first to
            // enter creates the DAO, and the second skips creation and returns the first one's
            // instance.
            if (this.mUserDao == null) {
                this.mUserDao = new UserDao(this, 0);
            }
        }
        // Reads the volatile field again instead of a local copy, which returns whichever instance
        // was stored.
        return this.mUserDao;
    }

    /**
     * This getter and the rest repeat userDao's check, lock, re-check and return steps; only the
     * field and the DAO class change.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SurveyStepDao surveyStepDao() {
        if (this.mSurveyStepDao != null) {
            return this.mSurveyStepDao;
        }
        synchronized (this) {
            if (this.mSurveyStepDao == null) {
                this.mSurveyStepDao = new SurveyStepDao(this, 0);
            }
        }
        return this.mSurveyStepDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ZalnoRexDao zalnoRexDao() {
        if (this.mZalnoRexDao != null) {
            return this.mZalnoRexDao;
        }
        synchronized (this) {
            if (this.mZalnoRexDao == null) {
                this.mZalnoRexDao = new ZalnoRexDao(this, 0);
            }
        }
        return this.mZalnoRexDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final UserActivityDao userActivityDao() {
        if (this.mUserActivityDao != null) {
            return this.mUserActivityDao;
        }
        synchronized (this) {
            if (this.mUserActivityDao == null) {
                this.mUserActivityDao = new UserActivityDao(this, 0);
            }
        }
        return this.mUserActivityDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final UserEventDao userEventDao() {
        if (this.mUserEventDao != null) {
            return this.mUserEventDao;
        }
        synchronized (this) {
            if (this.mUserEventDao == null) {
                this.mUserEventDao = new UserEventDao(this, 0);
            }
        }
        return this.mUserEventDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final UserServiceAgreementDao userServiceAgreementDao() {
        if (this.mUserServiceAgreementDao != null) {
            return this.mUserServiceAgreementDao;
        }
        synchronized (this) {
            if (this.mUserServiceAgreementDao == null) {
                this.mUserServiceAgreementDao = new UserServiceAgreementDao(this, 0);
            }
        }
        return this.mUserServiceAgreementDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SectionDao sectionDao() {
        if (this.mSectionDao != null) {
            return this.mSectionDao;
        }
        synchronized (this) {
            if (this.mSectionDao == null) {
                this.mSectionDao = new SectionDao(this, 0);
            }
        }
        return this.mSectionDao;
    }

    /**
     * Built and cached the same way as the DAOs, and it also has an entry in
     * getRequiredTypeConverters.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SectionCleaner sectionCleaner() {
        if (this.mSectionCleaner != null) {
            return this.mSectionCleaner;
        }
        synchronized (this) {
            if (this.mSectionCleaner == null) {
                this.mSectionCleaner = new SectionCleaner(this, 0);
            }
        }
        return this.mSectionCleaner;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ArticleAssetDao articleAssetDao() {
        if (this.mArticleAssetDao != null) {
            return this.mArticleAssetDao;
        }
        synchronized (this) {
            if (this.mArticleAssetDao == null) {
                this.mArticleAssetDao = new ArticleAssetDao(this, 0);
            }
        }
        return this.mArticleAssetDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ArticleDao articleDao() {
        if (this.mArticleDao != null) {
            return this.mArticleDao;
        }
        synchronized (this) {
            if (this.mArticleDao == null) {
                this.mArticleDao = new ArticleDao(this, 0);
            }
        }
        return this.mArticleDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final AssetDao assetDao() {
        if (this.mAssetDao != null) {
            return this.mAssetDao;
        }
        synchronized (this) {
            if (this.mAssetDao == null) {
                this.mAssetDao = new AssetDao(this, 0);
            }
        }
        return this.mAssetDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final KeywordDao keywordDao() {
        if (this.mKeywordDao != null) {
            return this.mKeywordDao;
        }
        synchronized (this) {
            if (this.mKeywordDao == null) {
                this.mKeywordDao = new KeywordDao(this, 0);
            }
        }
        return this.mKeywordDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ApiSyncOperationDao apiSyncOperationDao() {
        if (this.mApiSyncOperationDao != null) {
            return this.mApiSyncOperationDao;
        }
        synchronized (this) {
            if (this.mApiSyncOperationDao == null) {
                this.mApiSyncOperationDao = new ApiSyncOperationDao(this, 0);
            }
        }
        return this.mApiSyncOperationDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ClinicalTrialDao clinicalTrialDao() {
        if (this.mClinicalTrialDao != null) {
            return this.mClinicalTrialDao;
        }
        synchronized (this) {
            if (this.mClinicalTrialDao == null) {
                this.mClinicalTrialDao = new ClinicalTrialDao(this, 0);
            }
        }
        return this.mClinicalTrialDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SurveyResultDao surveyResultDao() {
        if (this.mSurveyResultDao != null) {
            return this.mSurveyResultDao;
        }
        synchronized (this) {
            if (this.mSurveyResultDao == null) {
                this.mSurveyResultDao = new SurveyResultDao(this, 0);
            }
        }
        return this.mSurveyResultDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final AchievementDao achievementDao() {
        if (this.mAchievementDao != null) {
            return this.mAchievementDao;
        }
        synchronized (this) {
            if (this.mAchievementDao == null) {
                this.mAchievementDao = new AchievementDao(this, 0);
            }
        }
        return this.mAchievementDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final OrderedReferencesDao orderedReferencesDao() {
        if (this.mOrderedReferencesDao != null) {
            return this.mOrderedReferencesDao;
        }
        synchronized (this) {
            if (this.mOrderedReferencesDao == null) {
                this.mOrderedReferencesDao = new OrderedReferencesDao(this, 0);
            }
        }
        return this.mOrderedReferencesDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final RequirementProgressDao requirementProgressDao() {
        if (this.mRequirementProgressDao != null) {
            return this.mRequirementProgressDao;
        }
        synchronized (this) {
            if (this.mRequirementProgressDao == null) {
                this.mRequirementProgressDao = new RequirementProgressDao(this, 0);
            }
        }
        return this.mRequirementProgressDao;
    }

    /**
     * Uses the fully qualified name because app.db.LevelProgressDao is not among the imports.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final app.db.LevelProgressDao levelProgressDao() {
        if (this.mLevelProgressDao != null) {
            return this.mLevelProgressDao;
        }
        synchronized (this) {
            if (this.mLevelProgressDao == null) {
                this.mLevelProgressDao = new app.db.LevelProgressDao(this, 0);
            }
        }
        return this.mLevelProgressDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final BadgeDao badgeDao() {
        if (this.mBadgeDao != null) {
            return this.mBadgeDao;
        }
        synchronized (this) {
            if (this.mBadgeDao == null) {
                this.mBadgeDao = new BadgeDao(this, 0);
            }
        }
        return this.mBadgeDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final ServiceAgreementDao serviceAgreementDao() {
        if (this.mServiceAgreementDao != null) {
            return this.mServiceAgreementDao;
        }
        synchronized (this) {
            if (this.mServiceAgreementDao == null) {
                this.mServiceAgreementDao = new ServiceAgreementDao(this, 0);
            }
        }
        return this.mServiceAgreementDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SleepTherapyDao sleepTherapyDao() {
        if (this.mSleepTherapyDao != null) {
            return this.mSleepTherapyDao;
        }
        synchronized (this) {
            if (this.mSleepTherapyDao == null) {
                this.mSleepTherapyDao = new SleepTherapyDao(this, 0);
            }
        }
        return this.mSleepTherapyDao;
    }

    /**
     * Returns the imported app.sleep4 SleepPauseDao, cached in mSleepPauseDao and never shared
     * with surveyEntryKeyDao.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SleepPauseDao sleepPauseDao() {
        if (this.mSleepPauseDao != null) {
            return this.mSleepPauseDao;
        }
        synchronized (this) {
            if (this.mSleepPauseDao == null) {
                this.mSleepPauseDao = new SleepPauseDao(this, 0);
            }
        }
        return this.mSleepPauseDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SleepSessionDao sleepSessionDao() {
        if (this.mSleepSessionDao != null) {
            return this.mSleepSessionDao;
        }
        synchronized (this) {
            if (this.mSleepSessionDao == null) {
                this.mSleepSessionDao = new SleepSessionDao(this, 0);
            }
        }
        return this.mSleepSessionDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final BannerDao bannerDao() {
        if (this.mBannerDao != null) {
            return this.mBannerDao;
        }
        synchronized (this) {
            if (this.mBannerDao == null) {
                this.mBannerDao = new BannerDao(this, 0);
            }
        }
        return this.mBannerDao;
    }

    /**
     * Must spell out app.db.SleepPauseDao because the simple name SleepPauseDao already refers to
     * the imported app.sleep4 class. Its instance is cached in mSurveyEntryKeyDao, apart from the
     * one returned by sleepPauseDao.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final app.db.SleepPauseDao surveyEntryKeyDao() {
        if (this.mSurveyEntryKeyDao != null) {
            return this.mSurveyEntryKeyDao;
        }
        synchronized (this) {
            if (this.mSurveyEntryKeyDao == null) {
                this.mSurveyEntryKeyDao = new app.db.SleepPauseDao(this, 0);
            }
        }
        return this.mSurveyEntryKeyDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SurveyExitKeyDao surveyExitKeyDao() {
        if (this.mSurveyExitKeyDao != null) {
            return this.mSurveyExitKeyDao;
        }
        synchronized (this) {
            if (this.mSurveyExitKeyDao == null) {
                this.mSurveyExitKeyDao = new SurveyExitKeyDao(this, 0);
            }
        }
        return this.mSurveyExitKeyDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final PersonalBestDao personalBestDao() {
        if (this.mPersonalBestDao != null) {
            return this.mPersonalBestDao;
        }
        synchronized (this) {
            if (this.mPersonalBestDao == null) {
                this.mPersonalBestDao = new PersonalBestDao(this, 0);
            }
        }
        return this.mPersonalBestDao;
    }

    @Override // com.galrario.data.local.DemoGalraRioDb
    public final CacheDao cacheDao() {
        if (this.mCacheDao != null) {
            return this.mCacheDao;
        }
        synchronized (this) {
            if (this.mCacheDao == null) {
                this.mCacheDao = new CacheDao(this, 0);
            }
        }
        return this.mCacheDao;
    }

    /**
     * Last of the thirty getters. Each DAO here has a volatile field, a getter of this form and an
     * entry in getRequiredTypeConverters.
     */
    @Override // com.galrario.data.local.DemoGalraRioDb
    public final SleepSurveyDao sleepSurveyDao() {
        if (this.mSleepSurveyDao != null) {
            return this.mSleepSurveyDao;
        }
        synchronized (this) {
            if (this.mSleepSurveyDao == null) {
                this.mSleepSurveyDao = new SleepSurveyDao(this, 0);
            }
        }
        return this.mSleepSurveyDao;
    }
}
