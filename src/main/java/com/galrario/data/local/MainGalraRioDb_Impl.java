/*
 * Builds the Room-backed SQLite database for the app. createOpenHelper pairs a RoomOpenHelper with
 * a RoomSchemaDelegate that receives this instance. createInvalidationTracker registers the 30
 * table names that change observers can watch, and clearAllTables empties those same tables in one
 * transaction and then compacts the file. Thirty DAO accessors each create their DAO on first call
 * and cache it in a volatile field, all guarded by the one monitor of this object. Static helpers
 * give the delegate the inherited mCallbacks list and let it set mDatabase, so the delegate can
 * act on this database's protected state while the helper opens it.
 */
package com.galrario.data.local;

import androidx.annotation.NonNull;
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

import app.migrations.RoomSchemaDelegate;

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

import app.sleep4.SleepPauseDao;
import app.sleep4.SleepSessionDao;
import app.sleep4.SleepSurveyDao;
import app.sleep4.SleepTherapyDao;

/**
 * Each DAO field starts null and is written at most once, inside a synchronized block in its
 * accessor. volatile makes the written reference visible to threads that later read it without
 * taking the lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainGalraRioDb_Impl extends MainGalraRioDb {
  // Read it through userDao() rather than directly, because a direct read before the first
  // accessor call sees null.
  public volatile UserDao _userDao;

  public volatile SectionDao _sectionDao;

  public volatile SectionCleaner _sectionCleaner;

  public volatile ArticleDao _articleDao;

  public volatile ArticleAssetDao _articleAssetDao;

  public volatile OrderedReferencesDao _orderedReferencesDao;

  public volatile AssetDao _assetDao;

  public volatile KeywordDao _keywordDao;

  public volatile UserActivityDao _userActivityDao;

  public volatile ApiSyncOperationDao _apiSyncOperationDao;

  public volatile ClinicalTrialDao _clinicalTrialDao;

  public volatile SurveyStepDao _surveyStepDao;

  // Typed with the qualified name because the simple name SleepPauseDao is imported from
  // app.sleep4. This field holds the app.db class, while _sleepPauseDao below holds the app.sleep4
  // one.
  public volatile app.db.SleepPauseDao _surveyEntryKeyDao;

  public volatile SurveyExitKeyDao _surveyExitKeyDao;

  public volatile ZalnoRexDao _zalnoRexDao;

  public volatile SurveyResultDao _surveyResultDao;

  public volatile AchievementDao _achievementDao;

  public volatile CacheDao _cacheDao;

  public volatile RequirementProgressDao _requirementProgressDao;

  public volatile BadgeDao _badgeDao;

  // Written as a full name because app.db.LevelProgressDao is not among the imports.
  public volatile app.db.LevelProgressDao _levelProgressDao;

  public volatile ServiceAgreementDao _serviceAgreementDao;

  public volatile UserServiceAgreementDao _userServiceAgreementDao;

  public volatile SleepSessionDao _sleepSessionDao;

  public volatile SleepTherapyDao _sleepTherapyDao;

  // This is the app.sleep4 SleepPauseDao, a different class from the app.db one cached in
  // _surveyEntryKeyDao.
  public volatile SleepPauseDao _sleepPauseDao;

  public volatile SleepSurveyDao _sleepSurveyDao;

  public volatile PersonalBestDao _personalBestDao;

  public volatile UserEventDao _userEventDao;

  public volatile BannerDao _bannerDao;

  // Accessors that let the schema delegate reach the protected RoomDatabase state.
  public static List getDropCallbackList(MainGalraRioDb_Impl impl) {
    // Returns the inherited mCallbacks reference itself, so changes the caller makes to the list
    // are seen by this database. Every list getter here returns that same field, whatever its name
    // says.
    return impl.mCallbacks;
  }

  public static List getDropCallbacks(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbackElements(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  // This is the same list as the drop getters above. Nothing here separates create callbacks from
  // the others.
  public static List getCreateCallbackList(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbackElements(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbackList(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  // Overwrites the inherited mDatabase reference with the given one, with no checks, so a null
  // argument stores null there.
  public static void setDatabase(MainGalraRioDb_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  // Widened so the schema delegate can start the invalidation tracker when the database opens.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // Only the access level changes. The work is done by the RoomDatabase version, which needs the
    // opened database passed in.
    super.internalInitInvalidationTracker(db);
  }

  public static List getOpenCallbacks(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbackElements(MainGalraRioDb_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  @SuppressWarnings("deprecation")
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomSchemaDelegate gets this instance so it can call the static helpers above.
    // RoomOpenHelper uses the two strings as the identity and legacy hashes it compares with the
    // hash stored in the database file on open, to tell whether the on-disk schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomSchemaDelegate(this), "9d357438f027414e94a469cab05c2334", "dadc127027ed5d15a62b3fab2ea8777b");
    // The callback routes the helper's create, upgrade and open events into RoomOpenHelper, and
    // from there into the schema delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the concrete SupportSQLiteOpenHelper is
    // whatever the database builder set up.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty, so no table here is mapped to a shadow table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, so no views are registered and no view name resolves to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only watch names listed here, and a table left out would never fire
    // invalidation. The list matches the 30 tables cleared in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","section","sectionArticle","article","articleContent","asset","references","orderedReferences","keywords","user_activities","apiSyncOperation","clinicalTrial","surveyStep","surveyEntryKey","surveyExitKey","zalnoRex","surveyResults","achievement","levelProgress","requirementProgress","badge","serviceAgreement","userServiceAgreement","sleepSession","sleepTherapy","sleepPause","sleepSurvey","personalBest","userEvent","bannerRecord");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread unless the builder allowed main-thread
    // queries, since the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    // Taken before the transaction so the same handle serves the checkpoint and VACUUM after the
    // transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction wraps every DELETE. If an exception occurs part way through, everything
      // rolls back, so no table is left cleared while others keep their rows.
      super.beginTransaction();
      // DELETE removes rows but keeps each table, its indexes and the schema, so the database
      // stays usable without reopening.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `sectionArticle`");
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `articleContent`");
      _db.execSQL("DELETE FROM `asset`");
      _db.execSQL("DELETE FROM `references`");
      _db.execSQL("DELETE FROM `orderedReferences`");
      _db.execSQL("DELETE FROM `keywords`");
      _db.execSQL("DELETE FROM `user_activities`");
      _db.execSQL("DELETE FROM `apiSyncOperation`");
      _db.execSQL("DELETE FROM `clinicalTrial`");
      _db.execSQL("DELETE FROM `surveyStep`");
      _db.execSQL("DELETE FROM `surveyEntryKey`");
      _db.execSQL("DELETE FROM `surveyExitKey`");
      _db.execSQL("DELETE FROM `zalnoRex`");
      _db.execSQL("DELETE FROM `surveyResults`");
      _db.execSQL("DELETE FROM `achievement`");
      _db.execSQL("DELETE FROM `levelProgress`");
      _db.execSQL("DELETE FROM `requirementProgress`");
      _db.execSQL("DELETE FROM `badge`");
      _db.execSQL("DELETE FROM `serviceAgreement`");
      _db.execSQL("DELETE FROM `userServiceAgreement`");
      _db.execSQL("DELETE FROM `sleepSession`");
      _db.execSQL("DELETE FROM `sleepTherapy`");
      _db.execSQL("DELETE FROM `sleepPause`");
      _db.execSQL("DELETE FROM `sleepSurvey`");
      _db.execSQL("DELETE FROM `personalBest`");
      _db.execSQL("DELETE FROM `userEvent`");
      _db.execSQL("DELETE FROM `bannerRecord`");
      // Reached only if all 30 deletes succeed. Without this mark, endTransaction rolls the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, whether it commits or rolls back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect matters. This step and VACUUM run even after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller wrapped this call in its own
      // transaction, that transaction is still open after endTransaction, so the file is not
      // compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters given to the builder. Every list is empty, so no
    // DAO requires a converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SectionCleaner.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleAssetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OrderedReferencesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(KeywordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserActivityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ApiSyncOperationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClinicalTrialDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SurveyStepDao.class, Collections.<Class<?>>emptyList());
    // The app.db and app.sleep4 SleepPauseDao classes are different keys, so both entries stay in
    // the map.
    _typeConvertersMap.put(app.db.SleepPauseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SurveyExitKeyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ZalnoRexDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SurveyResultDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AchievementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RequirementProgressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BadgeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(app.db.LevelProgressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ServiceAgreementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserServiceAgreementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepSessionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepTherapyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepPauseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepSurveyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PersonalBestDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BannerDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set means no auto-migration spec classes must be supplied.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns zero auto migrations. Arrays.asList gives a fixed-size list, so callers cannot add
    // to it.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final UserDao userDao() {
    // Fast path: once the DAO exists, it is returned without locking.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks this database object, the monitor every accessor shares, so creating one DAO briefly
      // blocks creation of any other.
      synchronized(this) {
        // Second check: if threads A and B both saw null above, A creates the DAO inside the lock.
        // B, entering next, finds the field set and returns A's instance, so only one UserDao
        // exists per database.
        if(_userDao == null) {
          _userDao = new UserDao(this, 1);
        }
        // Returned from inside the lock so the caller gets the instance this block saw.
        return _userDao;
      }
    }
  }

  @Override
  public final SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao(this, 1);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public final SectionCleaner sectionCleaner() {
    if (_sectionCleaner != null) {
      return _sectionCleaner;
    } else {
      synchronized(this) {
        if(_sectionCleaner == null) {
          _sectionCleaner = new SectionCleaner(this, 1);
        }
        return _sectionCleaner;
      }
    }
  }

  @Override
  public final ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao(this, 1);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public final ArticleAssetDao articleAssetDao() {
    if (_articleAssetDao != null) {
      return _articleAssetDao;
    } else {
      synchronized(this) {
        if(_articleAssetDao == null) {
          _articleAssetDao = new ArticleAssetDao(this, 1);
        }
        return _articleAssetDao;
      }
    }
  }

  @Override
  public final OrderedReferencesDao orderedReferencesDao() {
    if (_orderedReferencesDao != null) {
      return _orderedReferencesDao;
    } else {
      synchronized(this) {
        if(_orderedReferencesDao == null) {
          _orderedReferencesDao = new OrderedReferencesDao(this, 1);
        }
        return _orderedReferencesDao;
      }
    }
  }

  @Override
  public final AssetDao assetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao(this, 1);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public final KeywordDao keywordDao() {
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new KeywordDao(this, 1);
        }
        return _keywordDao;
      }
    }
  }

  @Override
  public final UserActivityDao userActivityDao() {
    if (_userActivityDao != null) {
      return _userActivityDao;
    } else {
      synchronized(this) {
        if(_userActivityDao == null) {
          _userActivityDao = new UserActivityDao(this, 1);
        }
        return _userActivityDao;
      }
    }
  }

  @Override
  public final ApiSyncOperationDao apiSyncOperationDao() {
    if (_apiSyncOperationDao != null) {
      return _apiSyncOperationDao;
    } else {
      synchronized(this) {
        if(_apiSyncOperationDao == null) {
          _apiSyncOperationDao = new ApiSyncOperationDao(this, 1);
        }
        return _apiSyncOperationDao;
      }
    }
  }

  @Override
  public final ClinicalTrialDao clinicalTrialDao() {
    if (_clinicalTrialDao != null) {
      return _clinicalTrialDao;
    } else {
      synchronized(this) {
        if(_clinicalTrialDao == null) {
          _clinicalTrialDao = new ClinicalTrialDao(this, 1);
        }
        return _clinicalTrialDao;
      }
    }
  }

  @Override
  public final SurveyStepDao surveyStepDao() {
    if (_surveyStepDao != null) {
      return _surveyStepDao;
    } else {
      synchronized(this) {
        if(_surveyStepDao == null) {
          _surveyStepDao = new SurveyStepDao(this, 1);
        }
        return _surveyStepDao;
      }
    }
  }

  @Override
  public final app.db.SleepPauseDao surveyEntryKeyDao() {
    // Caches an app.db.SleepPauseDao, not the app.sleep4 instance that sleepPauseDao() returns, so
    // these two accessors never hand out the same object.
    if (_surveyEntryKeyDao != null) {
      return _surveyEntryKeyDao;
    } else {
      synchronized(this) {
        if(_surveyEntryKeyDao == null) {
          // Built with the same (this, 1) arguments as every other DAO here.
          _surveyEntryKeyDao = new app.db.SleepPauseDao(this, 1);
        }
        return _surveyEntryKeyDao;
      }
    }
  }

  @Override
  public final SurveyExitKeyDao surveyExitKeyDao() {
    if (_surveyExitKeyDao != null) {
      return _surveyExitKeyDao;
    } else {
      synchronized(this) {
        if(_surveyExitKeyDao == null) {
          _surveyExitKeyDao = new SurveyExitKeyDao(this, 1);
        }
        return _surveyExitKeyDao;
      }
    }
  }

  @Override
  public final ZalnoRexDao zalnoRexDao() {
    if (_zalnoRexDao != null) {
      return _zalnoRexDao;
    } else {
      synchronized(this) {
        if(_zalnoRexDao == null) {
          _zalnoRexDao = new ZalnoRexDao(this, 1);
        }
        return _zalnoRexDao;
      }
    }
  }

  @Override
  public final SurveyResultDao surveyResultDao() {
    if (_surveyResultDao != null) {
      return _surveyResultDao;
    } else {
      synchronized(this) {
        if(_surveyResultDao == null) {
          _surveyResultDao = new SurveyResultDao(this, 1);
        }
        return _surveyResultDao;
      }
    }
  }

  @Override
  public final AchievementDao achievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao(this, 1);
        }
        return _achievementDao;
      }
    }
  }

  @Override
  public final CacheDao cacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao(this, 1);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public final RequirementProgressDao requirementProgressDao() {
    if (_requirementProgressDao != null) {
      return _requirementProgressDao;
    } else {
      synchronized(this) {
        if(_requirementProgressDao == null) {
          _requirementProgressDao = new RequirementProgressDao(this, 1);
        }
        return _requirementProgressDao;
      }
    }
  }

  @Override
  public final app.db.LevelProgressDao levelProgressDao() {
    if (_levelProgressDao != null) {
      return _levelProgressDao;
    } else {
      synchronized(this) {
        if(_levelProgressDao == null) {
          // Uses the qualified app.db type, matching the field it fills.
          _levelProgressDao = new app.db.LevelProgressDao(this, 1);
        }
        return _levelProgressDao;
      }
    }
  }

  @Override
  public final BadgeDao badgeDao() {
    if (_badgeDao != null) {
      return _badgeDao;
    } else {
      synchronized(this) {
        if(_badgeDao == null) {
          _badgeDao = new BadgeDao(this, 1);
        }
        return _badgeDao;
      }
    }
  }

  @Override
  public final ServiceAgreementDao serviceAgreementDao() {
    if (_serviceAgreementDao != null) {
      return _serviceAgreementDao;
    } else {
      synchronized(this) {
        if(_serviceAgreementDao == null) {
          _serviceAgreementDao = new ServiceAgreementDao(this, 1);
        }
        return _serviceAgreementDao;
      }
    }
  }

  @Override
  public final UserServiceAgreementDao userServiceAgreementDao() {
    if (_userServiceAgreementDao != null) {
      return _userServiceAgreementDao;
    } else {
      synchronized(this) {
        if(_userServiceAgreementDao == null) {
          _userServiceAgreementDao = new UserServiceAgreementDao(this, 1);
        }
        return _userServiceAgreementDao;
      }
    }
  }

  @Override
  public final SleepSessionDao sleepSessionDao() {
    if (_sleepSessionDao != null) {
      return _sleepSessionDao;
    } else {
      synchronized(this) {
        if(_sleepSessionDao == null) {
          _sleepSessionDao = new SleepSessionDao(this, 1);
        }
        return _sleepSessionDao;
      }
    }
  }

  @Override
  public final SleepTherapyDao sleepTherapyDao() {
    if (_sleepTherapyDao != null) {
      return _sleepTherapyDao;
    } else {
      synchronized(this) {
        if(_sleepTherapyDao == null) {
          _sleepTherapyDao = new SleepTherapyDao(this, 1);
        }
        return _sleepTherapyDao;
      }
    }
  }

  // Returns the app.sleep4 SleepPauseDao held in _sleepPauseDao, created on first call under the
  // shared lock.
  @Override
  public final SleepPauseDao sleepPauseDao() {
    if (_sleepPauseDao != null) {
      return _sleepPauseDao;
    } else {
      synchronized(this) {
        if(_sleepPauseDao == null) {
          _sleepPauseDao = new SleepPauseDao(this, 1);
        }
        return _sleepPauseDao;
      }
    }
  }

  @Override
  public final SleepSurveyDao sleepSurveyDao() {
    if (_sleepSurveyDao != null) {
      return _sleepSurveyDao;
    } else {
      synchronized(this) {
        if(_sleepSurveyDao == null) {
          _sleepSurveyDao = new SleepSurveyDao(this, 1);
        }
        return _sleepSurveyDao;
      }
    }
  }

  @Override
  public final PersonalBestDao personalBestDao() {
    if (_personalBestDao != null) {
      return _personalBestDao;
    } else {
      synchronized(this) {
        if(_personalBestDao == null) {
          _personalBestDao = new PersonalBestDao(this, 1);
        }
        return _personalBestDao;
      }
    }
  }

  @Override
  public final UserEventDao userEventDao() {
    if (_userEventDao != null) {
      return _userEventDao;
    } else {
      synchronized(this) {
        if(_userEventDao == null) {
          _userEventDao = new UserEventDao(this, 1);
        }
        return _userEventDao;
      }
    }
  }

  // Last of the 30 accessors. It follows the same double-checked pattern, so the first call
  // creates the BannerDao and every later call returns the cached one.
  @Override
  public final BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao(this, 1);
        }
        return _bannerDao;
      }
    }
  }
}
