/*
 * Defines the SQLite schema of 30 entity tables, plus the lifecycle hooks RoomOpenHelper calls
 * when the file is created, opened, migrated or wiped. createAllTables builds every table and two
 * indexes, then stamps room_master_table with an identity hash. dropAllTables removes the same 30
 * tables and then notifies the destructive-migration callbacks. onCreate and onOpen pass the
 * connection to the callback lists reached through db; onOpen first hands the connection to db and
 * starts its invalidation tracker. onValidateSchema rebuilds the expected description of each
 * table, compares it with the file's actual schema, and returns the first mismatch. The SQL
 * strings and the TableInfo descriptions describe one schema and must always be edited together.
 */
package app.migrations;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galrario.data.local.MainGalraRioDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * RoomOpenHelper calls every method here at fixed points. For a file with no schema it runs
 * createAllTables and then onCreate. For a version change it runs onPreMigrate, the registered
 * migrations and onValidateSchema. For a destructive reset it runs dropAllTables followed by
 * createAllTables. After any of these it runs onOpen. No method here opens or closes a connection;
 * each works only on the SupportSQLiteDatabase it is handed.
 */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * Object whose callback lists and invalidation tracker this delegate feeds. It is public and
   * final and assigned once in the constructor. Only dropAllTables, onCreate and onOpen read it.
   */
  public final MainGalraRioDb_Impl db;

  /**
   * Binds the delegate to one database object and keeps no other state, so all per-open data lives
   * in that object or in the SupportSQLiteDatabase arguments.
   */
  public RoomSchemaDelegate(final MainGalraRioDb_Impl db) {
    // 54 is the schema version this delegate describes. RoomOpenHelper compares it with the
    // version stored in the file. An equal version opens as is. A stored version below 54 runs
    // migrations up to 54. A gap with no migration path leads to the destructive drop-and-create
    // path or to a failure, depending on how the database was configured. Bump it together with
    // any change to the SQL or the TableInfo blocks below.
    super(54);
    this.db = db;
  }

  /**
   * Runs on a file with no schema, and on the destructive path right after dropAllTables. Each
   * statement uses IF NOT EXISTS, so a table already present is left untouched with its old
   * columns rather than rebuilt; such a stale table is caught only by onValidateSchema. Every DDL
   * string below must stay in step with the matching TableInfo block, or a freshly built file
   * fails its own validation.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // user keys on its text id. Six NOT NULL columns carry DEFAULT clauses:
    // acceptedAgreementVersion, hasInterconnect and isTherapyPatient default to 0, and
    // acceptedAgreementId, preferredName and updatedOn default to an empty string. An INSERT that
    // omits one of these six gets the default. An INSERT that omits a NOT NULL column without a
    // default, such as email, is rejected by SQLite.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `sex` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0, `isTherapyPatient` INTEGER NOT NULL DEFAULT 0, `countryOfResidence` TEXT NOT NULL, `activeIpgRemoteType` TEXT, `phoneNumber` TEXT, `preferredName` TEXT NOT NULL DEFAULT '', `genderIdentity` INTEGER, `race` INTEGER, `ethnicity` INTEGER, `enabledIntegrations` INTEGER, `sleepGoal` TEXT, `updatedOn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
    // section keys on its text id. All six columns are NOT NULL and none has a default, so every
    // insert must give each of them a non-null value.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` TEXT NOT NULL, `sectionGroup` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `sectionType` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // sectionArticle links a section to an article by their text ids. Its own id is INTEGER
    // PRIMARY KEY AUTOINCREMENT, so an insert that leaves id out gets a fresh rowid that SQLite
    // does not reuse after deletion. Nothing makes the (sectionId, articleId) pair unique, so
    // inserting the same link twice yields two rows.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `sectionArticle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` TEXT NOT NULL, `articleId` TEXT NOT NULL)");
    // article keys on its text id. icon is its only nullable column; title, sectionId, summary,
    // iconType, dateTime and priority must all be supplied.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `summary` TEXT NOT NULL, `iconType` INTEGER NOT NULL, `icon` TEXT, `dateTime` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Non-unique index on article.title, so duplicate titles are allowed. The name
    // index_article_title and its single ascending column must match the TableInfo.Index in
    // onValidateSchema exactly; renaming it only here makes validation fail.
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_title` ON `article` (`title`)");
    // articleContent lists id last, yet id is still the AUTOINCREMENT primary key. Column order in
    // the CREATE statement does not matter to validation, because onValidateSchema keys its
    // expected columns by name in a HashMap.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `articleContent` (`articleId` TEXT NOT NULL, `assetId` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // asset keys on its text id. localUri and value may be NULL, while uri, encodingType and
    // mimeType are required.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `asset` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `localUri` TEXT, `value` TEXT, `encodingType` INTEGER NOT NULL, `mimeType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The backticks around references are required. REFERENCES is an SQLite keyword, so an
    // unquoted table name with that spelling is a syntax error. The DROP statement below quotes it
    // the same way.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `references` (`containerId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // orderedReferences repeats the references layout and adds an order column. ORDER is also a
    // keyword, so that column must stay quoted in this statement and in any statement that names
    // it.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `orderedReferences` (`containerId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // keywords has a composite primary key of (containerId, id), in that order. The same id may
    // appear once per containerId, and a second row with an equal pair violates the key.
    // Validation expects containerId at key position 1 and id at position 2, so the order inside
    // PRIMARY KEY matters.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `keywords` (`containerId` TEXT NOT NULL, `word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`containerId`, `id`))");
    // Non-unique composite index on (containerId, word), both ascending. Because containerId is
    // the leading column, SQLite can use the index for lookups by containerId alone or by
    // containerId and word together.
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_keywords_containerId_word` ON `keywords` (`containerId`, `word`)");
    // user_activities is the only table whose name contains an underscore, and onValidateSchema
    // reads it by that exact name. Its primary key is localId, not id; id is nullable, so a row
    // may have no id value at all.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `user_activities` (`id` TEXT, `localId` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` INTEGER NOT NULL, `dateCreated` TEXT NOT NULL, `createdBy` TEXT, PRIMARY KEY(`localId`))");
    // apiSyncOperation declares dateTime as INTEGER, while article.dateTime is TEXT. The same
    // column name therefore has a different declared type in each table, and validation checks
    // each one separately. additionalData is the only nullable column.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `apiSyncOperation` (`id` TEXT NOT NULL, `apiSyncOperationType` INTEGER NOT NULL, `apiSyncOperationStatus` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `additionalData` TEXT, PRIMARY KEY(`id`))");
    // In clinicalTrial, parentId and deliveryTime may be NULL. configurationId is NOT NULL with an
    // empty-string default, the same default that surveyStep and surveyResults use for their
    // configurationId.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `clinicalTrial` (`id` TEXT NOT NULL, `parentId` TEXT, `clinicalTrialType` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `deliveryTime` TEXT, PRIMARY KEY(`id`))");
    // surveyStep keys on its text id. assetId and articleId are nullable text columns, while
    // value, description, answerType and surveyStepType are required.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `surveyStep` (`id` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `value` TEXT NOT NULL, `description` TEXT NOT NULL, `assetId` TEXT, `answerType` INTEGER NOT NULL, `surveyStepType` INTEGER NOT NULL, `articleId` TEXT, PRIMARY KEY(`id`))");
    // surveyEntryKey uses internalId as its AUTOINCREMENT key instead of an id column. Its order
    // column is NOT NULL, so each entry must carry an explicit position. answerId is the only
    // nullable column.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `surveyEntryKey` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentQuestionId` TEXT NOT NULL, `stepId` TEXT NOT NULL, `answerId` TEXT, `groupId` TEXT NOT NULL, `order` INTEGER NOT NULL)");
    // surveyExitKey, unlike surveyEntryKey, allows order to be NULL, and it keys on a text id
    // rather than an autoincrement value.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `surveyExitKey` (`id` TEXT NOT NULL, `stepId` TEXT NOT NULL, `value` TEXT NOT NULL, `assetId` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
    // zalnoRex keys on clinicId, not on its id column. Two rows with the same clinicId therefore
    // conflict even if their ids differ, while equal ids under different clinicIds are accepted.
    // Eleven NOT NULL columns carry defaults. The statusUpdatedDate default is a fixed text
    // literal that must match, character for character and with its quotes, the default string
    // given to validation.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `clinicPhoneNumber` TEXT NOT NULL DEFAULT '', `clinicAddress1` TEXT NOT NULL DEFAULT '', `clinicAddress2` TEXT NOT NULL DEFAULT '', `clinicEmail` TEXT NOT NULL DEFAULT '', `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', `isSeen` INTEGER NOT NULL DEFAULT 0, `deletedOn` TEXT, PRIMARY KEY(`clinicId`))");
    // surveyResults keeps one serializedAnswers text value per row, keyed by an AUTOINCREMENT id.
    // Every column is NOT NULL, and configurationId defaults to an empty string.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `surveyResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `serializedAnswers` TEXT NOT NULL)");
    // achievement keys on achievementId. state, relatedPersonalBestType and achievementType are
    // nullable INTEGER columns.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `state` INTEGER, `relatedPersonalBestType` INTEGER, `achievementType` INTEGER, PRIMARY KEY(`achievementId`))");
    // levelProgress refers to achievement through its achievementId text column, which is the only
    // required column besides the key. No table in this schema declares a FOREIGN KEY clause.
    // SQLite therefore does not check that the achievement exists, and deleting an achievement
    // leaves its levelProgress rows in place.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `levelProgress` (`levelProgressId` TEXT NOT NULL, `iconId` TEXT, `tier` INTEGER, `isActive` INTEGER, `description` TEXT, `conditionLength` INTEGER, `progress` INTEGER, `progressDescription` TEXT, `requirementDescription` TEXT, `unlockedDate` TEXT, `completedDate` TEXT, `achievementId` TEXT NOT NULL, PRIMARY KEY(`levelProgressId`))");
    // requirementProgress has a local AUTOINCREMENT key and a separate required
    // remoteRequirementProgressId. Nothing makes the remote id unique, so the same remote id can
    // be stored under several local keys. Its link to levelProgress is the required
    // levelProgressId text column, with no constraint behind it.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `requirementProgress` (`localRequirementProgressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteRequirementProgressId` TEXT NOT NULL, `type` INTEGER, `completedDate` TEXT, `description` TEXT, `completedTitle` TEXT, `completedSubtitle` TEXT, `completedDescription` TEXT, `badgeId` TEXT, `isSeen` INTEGER, `levelProgressId` TEXT NOT NULL, `completionOrder` INTEGER)");
    // badge keys on badgeId. Like requirementProgress, it names its levelProgress by a required
    // text id and has no constraint tying the two.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `badge` (`badgeId` TEXT NOT NULL, `tier` INTEGER, `iconId` TEXT NOT NULL, `levelProgressId` TEXT NOT NULL, PRIMARY KEY(`badgeId`))");
    // serviceAgreement stores version as a nullable REAL. user.acceptedAgreementVersion, by
    // contrast, is a NOT NULL REAL that defaults to 0.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `serviceAgreement` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `text` TEXT, `version` REAL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // userServiceAgreement keys on serviceAgreementId, so it holds at most one row per agreement
    // id. acceptedVersion may be NULL, while type and dateOfAcceptance are required.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `userServiceAgreement` (`serviceAgreementId` TEXT NOT NULL, `acceptedVersion` REAL, `type` INTEGER NOT NULL, `dateOfAcceptance` TEXT NOT NULL, PRIMARY KEY(`serviceAgreementId`))");
    // sleepSession keys on displayDate, so at most one row exists per displayDate value. The three
    // initial amplitude columns are required; the three final amplitude columns and rampUpDuration
    // may be NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSession` (`displayDate` TEXT NOT NULL, `timeSlept` TEXT NOT NULL, `goalAccomplishment` REAL NOT NULL, `sleepGoal` TEXT NOT NULL, `initialAmplitude` REAL NOT NULL, `initialAmplitudeLevel` INTEGER NOT NULL, `initialAmplitudeLampLevel` INTEGER NOT NULL, `finalAmplitude` REAL, `finalAmplitudeLevel` INTEGER, `finalAmplitudeLampLevel` INTEGER, `startDelay` TEXT NOT NULL, `pauseTimer` TEXT NOT NULL, `rampUpDuration` TEXT, PRIMARY KEY(`displayDate`))");
    // sleepTherapy quotes end because END is an SQLite keyword. sleepDate, start and end are all
    // required text.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `sleepTherapy` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // sleepPause stores one pausedAt value per row, keyed by a text id. sleepDate is not unique,
    // so several pauses can share the same sleepDate.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `sleepPause` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `pausedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // sleepSurvey keys on localId and has a nullable remoteId, the same local/remote split
    // user_activities uses. feeling is required and reason is optional.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSurvey` (`localId` TEXT NOT NULL, `remoteId` TEXT, `sleepDate` TEXT NOT NULL, `feeling` INTEGER NOT NULL, `reason` INTEGER, PRIMARY KEY(`localId`))");
    // In personalBest, every column except the AUTOINCREMENT personalBestId is nullable, so a row
    // can be inserted with nothing but its generated key.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `personalBest` (`personalBestId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personalBestType` INTEGER, `longestStreakInDays` INTEGER, `averageDailyUsage` REAL, `streakEndDate` TEXT)");
    // userEvent keys on an AUTOINCREMENT id. userEventId is a required text column with no
    // uniqueness constraint, so repeated ids are stored as separate rows.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `userEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEventId` TEXT NOT NULL, `userEventType` INTEGER NOT NULL)");
    // bannerRecord has an AUTOINCREMENT id plus required title, message and timestamp text
    // columns.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `bannerRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
    // room_master_table sits outside the entity tables. dropAllTables never drops it, so it
    // survives a destructive reset.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Stores this schema's identity hash under the fixed id 42. INSERT OR REPLACE overwrites any
    // earlier row with id 42, so when createAllTables runs again on the destructive path it
    // replaces the hash instead of failing on the primary key. RoomOpenHelper reads this row on
    // open and compares it with the hash it expects, so the literal must change together with the
    // schema.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d357438f027414e94a469cab05c2334')");
  }

  /**
   * Removes every entity table, then tells the registered callbacks that a destructive migration
   * happened. RoomOpenHelper calls createAllTables right after this, so the file ends up with
   * empty tables at version 54, and all existing rows are lost.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    // IF EXISTS lets each drop run on a file where that table was never created. Tables are
    // dropped in the order they are created. No table declares a foreign key, so this order
    // carries no constraint.
    _db.execSQL("DROP TABLE IF EXISTS `user`");
    _db.execSQL("DROP TABLE IF EXISTS `section`");
    _db.execSQL("DROP TABLE IF EXISTS `sectionArticle`");
    _db.execSQL("DROP TABLE IF EXISTS `article`");
    _db.execSQL("DROP TABLE IF EXISTS `articleContent`");
    _db.execSQL("DROP TABLE IF EXISTS `asset`");
    // The quoting is required here for the same keyword reason as in createAllTables.
    _db.execSQL("DROP TABLE IF EXISTS `references`");
    _db.execSQL("DROP TABLE IF EXISTS `orderedReferences`");
    _db.execSQL("DROP TABLE IF EXISTS `keywords`");
    _db.execSQL("DROP TABLE IF EXISTS `user_activities`");
    _db.execSQL("DROP TABLE IF EXISTS `apiSyncOperation`");
    _db.execSQL("DROP TABLE IF EXISTS `clinicalTrial`");
    _db.execSQL("DROP TABLE IF EXISTS `surveyStep`");
    _db.execSQL("DROP TABLE IF EXISTS `surveyEntryKey`");
    _db.execSQL("DROP TABLE IF EXISTS `surveyExitKey`");
    _db.execSQL("DROP TABLE IF EXISTS `zalnoRex`");
    _db.execSQL("DROP TABLE IF EXISTS `surveyResults`");
    _db.execSQL("DROP TABLE IF EXISTS `achievement`");
    _db.execSQL("DROP TABLE IF EXISTS `levelProgress`");
    _db.execSQL("DROP TABLE IF EXISTS `requirementProgress`");
    _db.execSQL("DROP TABLE IF EXISTS `badge`");
    _db.execSQL("DROP TABLE IF EXISTS `serviceAgreement`");
    _db.execSQL("DROP TABLE IF EXISTS `userServiceAgreement`");
    _db.execSQL("DROP TABLE IF EXISTS `sleepSession`");
    _db.execSQL("DROP TABLE IF EXISTS `sleepTherapy`");
    _db.execSQL("DROP TABLE IF EXISTS `sleepPause`");
    _db.execSQL("DROP TABLE IF EXISTS `sleepSurvey`");
    _db.execSQL("DROP TABLE IF EXISTS `personalBest`");
    _db.execSQL("DROP TABLE IF EXISTS `userEvent`");
    // bannerRecord is the last of the 30 entity tables. room_master_table is not dropped;
    // createAllTables overwrites its row afterwards.
    _db.execSQL("DROP TABLE IF EXISTS `bannerRecord`");
    // A null callback list skips notification entirely. Callbacks run only after all 30 tables are
    // gone and before createAllTables rebuilds them.
    if (MainGalraRioDb_Impl.getDropCallbackList(db) != null) {
      // The size is read once before the loop, so the loop visits the number of elements present
      // when it starts. Each callback receives the same connection, which at this point holds no
      // entity tables.
      for (int _i = 0, _size = MainGalraRioDb_Impl.getDropCallbacks(db).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) MainGalraRioDb_Impl.getDropCallbackElements(db).get(_i)).onDestructiveMigration(_db);
      }
    }
  }

  /**
   * Runs after createAllTables has built a new file. It passes that file to each create callback.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase _db) {
    // A null list means there is nothing to notify. Otherwise the callbacks run in list order on
    // the newly built database.
    if (MainGalraRioDb_Impl.getCreateCallbackList(db) != null) {
      for (int _i = 0, _size = MainGalraRioDb_Impl.getCreateCallbacks(db).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) MainGalraRioDb_Impl.getCreateCallbackElements(db).get(_i)).onCreate(_db);
      }
    }
  }

  /**
   * Runs on every open, after any create, migration or validation for that open has finished.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase _db) {
    // Hands the live connection to db first, so it is already in place when the tracker setup on
    // the next line and the open callbacks after it run.
    MainGalraRioDb_Impl.setDatabase(db, _db);
    // Invalidation tracking is initialised on this same connection before any open callback runs.
    db.internalInitInvalidationTracker(_db);
    // Open callbacks run last, in list order, each receiving the connection that db now holds.
    if (MainGalraRioDb_Impl.getOpenCallbackList(db) != null) {
      for (int _i = 0, _size = MainGalraRioDb_Impl.getOpenCallbacks(db).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) MainGalraRioDb_Impl.getOpenCallbackElements(db).get(_i)).onOpen(_db);
      }
    }
  }

  /**
   * Runs on an upgrade before the registered migrations, not when a file is created from scratch.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase _db) {
    // Drops every trigger whose name carries Room's FTS content-sync prefix, so those triggers
    // cannot fire while migrations reshape the tables.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  /**
   * This delegate runs no step after the migrations; onValidateSchema is what checks their
   * outcome.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  /**
   * Compares the schema in the open file with the one this delegate expects, one table at a time
   * in create order, and stops at the first table that differs. A false ValidationResult with a
   * message makes RoomOpenHelper fail instead of opening. As a result, a migration that leaves a
   * column, key position, default or index out of step is reported rather than used. If several
   * tables differ, only the first is reported.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    // Expected user columns keyed by name; 26 is an initial-capacity hint equal to the column
    // count. Each TableInfo.Column gives the name, declared type, whether the column is NOT NULL,
    // its primary key position (0 for none, 1-based otherwise), and the default as SQL text, or
    // null for no default.
    final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(26);
    // id is at primary key position 1, matching PRIMARY KEY(`id`) in the CREATE statement. Every
    // other user column uses 0.
    _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // false here matches a column declared without NOT NULL. Changing nullability on only one
    // side, in either the DDL or this map, fails the comparison.
    _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("userJourney", new TableInfo.Column("userJourney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("unitPreference", new TableInfo.Column("unitPreference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The default is written as SQL text. The number 0 appears as "0" without quotes, while the
    // empty-string defaults appear with their quotes as "''".
    _columnsUser.put("acceptedAgreementVersion", new TableInfo.Column("acceptedAgreementVersion", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    // The two single quotes inside the Java string are the SQL empty-string literal, exactly as
    // DEFAULT '' reads in the CREATE statement.
    _columnsUser.put("acceptedAgreementId", new TableInfo.Column("acceptedAgreementId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("hasInterconnect", new TableInfo.Column("hasInterconnect", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("isTherapyPatient", new TableInfo.Column("isTherapyPatient", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("countryOfResidence", new TableInfo.Column("countryOfResidence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("activeIpgRemoteType", new TableInfo.Column("activeIpgRemoteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("genderIdentity", new TableInfo.Column("genderIdentity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("race", new TableInfo.Column("race", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("ethnicity", new TableInfo.Column("ethnicity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("enabledIntegrations", new TableInfo.Column("enabledIntegrations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("sleepGoal", new TableInfo.Column("sleepGoal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUser.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    // Empty foreign key and index sets. The user table declares neither, so an index that exists
    // on user in the file but is absent here fails this check.
    final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
    // Assembles the expected description of user from its name, columns, foreign keys and indices.
    final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
    // Reads the actual description of user from the open file using SQLite's table metadata. A
    // table missing from the file comes back with no columns, so it cannot equal the expected 26.
    final TableInfo _existingUser = TableInfo.read(_db, "user");
    // Equality covers the table name and each of these sets. One differing column, nullability,
    // key position or default makes the result false.
    if (!_infoUser.equals(_existingUser)) {
      // The message starts with the table name and the entity class in parentheses, then prints
      // the expected and found descriptions on separate lines for side-by-side comparison.
      // Returning here skips every later table.
      return new RoomOpenHelper.ValidationResult(false, "user(com.galrario.data.local.models.user.UserRecord).\n"
              + " Expected:\n" + _infoUser + "\n"
              + " Found:\n" + _existingUser);
    }
    // section: six columns, all NOT NULL, with only id in the key and no indices.
    final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(6);
    _columnsSection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSection.put("sectionGroup", new TableInfo.Column("sectionGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSection.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSection.put("sectionType", new TableInfo.Column("sectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSection.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
    final TableInfo _existingSection = TableInfo.read(_db, "section");
    if (!_infoSection.equals(_existingSection)) {
      return new RoomOpenHelper.ValidationResult(false, "section(com.galrario.data.local.models.section.SectionRecord).\n"
              + " Expected:\n" + _infoSection + "\n"
              + " Found:\n" + _existingSection);
    }
    // sectionArticle: id is INTEGER at key position 1. AUTOINCREMENT is not among the compared
    // values; only the declared type, nullability and key position are checked.
    final HashMap<String, TableInfo.Column> _columnsSectionArticle = new HashMap<String, TableInfo.Column>(3);
    _columnsSectionArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSectionArticle.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSectionArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSectionArticle = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSectionArticle = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSectionArticle = new TableInfo("sectionArticle", _columnsSectionArticle, _foreignKeysSectionArticle, _indicesSectionArticle);
    final TableInfo _existingSectionArticle = TableInfo.read(_db, "sectionArticle");
    if (!_infoSectionArticle.equals(_existingSectionArticle)) {
      return new RoomOpenHelper.ValidationResult(false, "sectionArticle(com.galrario.data.local.models.section.SectionArticleRecord).\n"
              + " Expected:\n" + _infoSectionArticle + "\n"
              + " Found:\n" + _existingSectionArticle);
    }
    // article is the first table here with an expected index, so its index set is sized 1 instead
    // of 0.
    final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(8);
    _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticle.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(1);
    // The index name, the unique flag (false), the column list, and one ASC order per column must
    // all equal what the file reports for index_article_title.
    _indicesArticle.add(new TableInfo.Index("index_article_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
    final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
    final TableInfo _existingArticle = TableInfo.read(_db, "article");
    if (!_infoArticle.equals(_existingArticle)) {
      return new RoomOpenHelper.ValidationResult(false, "article(com.galrario.data.local.models.article.ArticleRecord).\n"
              + " Expected:\n" + _infoArticle + "\n"
              + " Found:\n" + _existingArticle);
    }
    // articleContent: id is at key position 1 even though it is the last column put into the map;
    // insertion order has no effect on the map comparison.
    final HashMap<String, TableInfo.Column> _columnsArticleContent = new HashMap<String, TableInfo.Column>(4);
    _columnsArticleContent.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticleContent.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticleContent.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArticleContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContent = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesArticleContent = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoArticleContent = new TableInfo("articleContent", _columnsArticleContent, _foreignKeysArticleContent, _indicesArticleContent);
    final TableInfo _existingArticleContent = TableInfo.read(_db, "articleContent");
    if (!_infoArticleContent.equals(_existingArticleContent)) {
      return new RoomOpenHelper.ValidationResult(false, "articleContent(com.galrario.data.local.models.article.ArticleContentRecord).\n"
              + " Expected:\n" + _infoArticleContent + "\n"
              + " Found:\n" + _existingArticleContent);
    }
    // asset: localUri and value are the only nullable columns; the other four are required.
    final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(6);
    _columnsAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAsset.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAsset.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAsset.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAsset.put("encodingType", new TableInfo.Column("encodingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAsset.put("mimeType", new TableInfo.Column("mimeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAsset = new TableInfo("asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
    final TableInfo _existingAsset = TableInfo.read(_db, "asset");
    if (!_infoAsset.equals(_existingAsset)) {
      return new RoomOpenHelper.ValidationResult(false, "asset(com.galrario.data.local.models.asset.AssetRecord).\n"
              + " Expected:\n" + _infoAsset + "\n"
              + " Found:\n" + _existingAsset);
    }
    // references: here the keyword table name is an ordinary Java string passed to TableInfo, not
    // SQL text, so it carries no backticks.
    final HashMap<String, TableInfo.Column> _columnsReferences = new HashMap<String, TableInfo.Column>(3);
    _columnsReferences.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReferences.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReferences = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesReferences = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoReferences = new TableInfo("references", _columnsReferences, _foreignKeysReferences, _indicesReferences);
    final TableInfo _existingReferences = TableInfo.read(_db, "references");
    if (!_infoReferences.equals(_existingReferences)) {
      return new RoomOpenHelper.ValidationResult(false, "references(com.galrario.data.local.models.misc.ReferenceRecord).\n"
              + " Expected:\n" + _infoReferences + "\n"
              + " Found:\n" + _existingReferences);
    }
    // orderedReferences: the order column is expected as NOT NULL INTEGER, and id as the INTEGER
    // key at position 1.
    final HashMap<String, TableInfo.Column> _columnsOrderedReferences = new HashMap<String, TableInfo.Column>(4);
    _columnsOrderedReferences.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOrderedReferences.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOrderedReferences.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOrderedReferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOrderedReferences = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOrderedReferences = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOrderedReferences = new TableInfo("orderedReferences", _columnsOrderedReferences, _foreignKeysOrderedReferences, _indicesOrderedReferences);
    final TableInfo _existingOrderedReferences = TableInfo.read(_db, "orderedReferences");
    if (!_infoOrderedReferences.equals(_existingOrderedReferences)) {
      return new RoomOpenHelper.ValidationResult(false, "orderedReferences(com.galrario.data.local.models.misc.OrderedReferenceRecord).\n"
              + " Expected:\n" + _infoOrderedReferences + "\n"
              + " Found:\n" + _existingOrderedReferences);
    }
    // keywords is the one table with a two-column key: containerId at position 1 and id at
    // position 2, matching PRIMARY KEY(`containerId`, `id`). Swapping these positions here, or the
    // column order inside the CREATE statement, fails the check.
    final HashMap<String, TableInfo.Column> _columnsKeywords = new HashMap<String, TableInfo.Column>(3);
    _columnsKeywords.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsKeywords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // id is TEXT at key position 2. The type and position must both agree with the composite key
    // declared in SQL.
    _columnsKeywords.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysKeywords = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesKeywords = new HashSet<TableInfo.Index>(1);
    // A two-column index needs two orders, one ASC per column, in the same order as the column
    // list.
    _indicesKeywords.add(new TableInfo.Index("index_keywords_containerId_word", false, Arrays.asList("containerId", "word"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoKeywords = new TableInfo("keywords", _columnsKeywords, _foreignKeysKeywords, _indicesKeywords);
    final TableInfo _existingKeywords = TableInfo.read(_db, "keywords");
    if (!_infoKeywords.equals(_existingKeywords)) {
      return new RoomOpenHelper.ValidationResult(false, "keywords(com.galrario.data.local.models.misc.KeywordRecord).\n"
              + " Expected:\n" + _infoKeywords + "\n"
              + " Found:\n" + _existingKeywords);
    }
    // user_activities: id is nullable at key position 0, and localId is the only key column, at
    // position 1.
    final HashMap<String, TableInfo.Column> _columnsUserActivities = new HashMap<String, TableInfo.Column>(6);
    _columnsUserActivities.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserActivities.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserActivities.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserActivities.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserActivities.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserActivities.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivities = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserActivities = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserActivities = new TableInfo("user_activities", _columnsUserActivities, _foreignKeysUserActivities, _indicesUserActivities);
    final TableInfo _existingUserActivities = TableInfo.read(_db, "user_activities");
    if (!_infoUserActivities.equals(_existingUserActivities)) {
      return new RoomOpenHelper.ValidationResult(false, "user_activities(com.galrario.data.local.models.user.UserActivityRecord).\n"
              + " Expected:\n" + _infoUserActivities + "\n"
              + " Found:\n" + _existingUserActivities);
    }
    // apiSyncOperation: dateTime is expected as INTEGER here. A file that declares it as TEXT
    // fails, even though SQLite itself would accept either.
    final HashMap<String, TableInfo.Column> _columnsApiSyncOperation = new HashMap<String, TableInfo.Column>(5);
    _columnsApiSyncOperation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsApiSyncOperation.put("apiSyncOperationType", new TableInfo.Column("apiSyncOperationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsApiSyncOperation.put("apiSyncOperationStatus", new TableInfo.Column("apiSyncOperationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsApiSyncOperation.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsApiSyncOperation.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysApiSyncOperation = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesApiSyncOperation = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoApiSyncOperation = new TableInfo("apiSyncOperation", _columnsApiSyncOperation, _foreignKeysApiSyncOperation, _indicesApiSyncOperation);
    final TableInfo _existingApiSyncOperation = TableInfo.read(_db, "apiSyncOperation");
    if (!_infoApiSyncOperation.equals(_existingApiSyncOperation)) {
      return new RoomOpenHelper.ValidationResult(false, "apiSyncOperation(com.galrario.data.local.models.apiSyncOperation.ApiSyncOperationRecord).\n"
              + " Expected:\n" + _infoApiSyncOperation + "\n"
              + " Found:\n" + _existingApiSyncOperation);
    }
    // clinicalTrial: configurationId expects the default "''", and parentId and deliveryTime are
    // expected to be nullable.
    final HashMap<String, TableInfo.Column> _columnsClinicalTrial = new HashMap<String, TableInfo.Column>(7);
    _columnsClinicalTrial.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("clinicalTrialType", new TableInfo.Column("clinicalTrialType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsClinicalTrial.put("deliveryTime", new TableInfo.Column("deliveryTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysClinicalTrial = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesClinicalTrial = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoClinicalTrial = new TableInfo("clinicalTrial", _columnsClinicalTrial, _foreignKeysClinicalTrial, _indicesClinicalTrial);
    final TableInfo _existingClinicalTrial = TableInfo.read(_db, "clinicalTrial");
    if (!_infoClinicalTrial.equals(_existingClinicalTrial)) {
      return new RoomOpenHelper.ValidationResult(false, "clinicalTrial(com.galrario.data.local.models.clinicalTrial.ClinicalTrialRecord).\n"
              + " Expected:\n" + _infoClinicalTrial + "\n"
              + " Found:\n" + _existingClinicalTrial);
    }
    // surveyStep: nine columns, with configurationId the only one carrying a default.
    final HashMap<String, TableInfo.Column> _columnsSurveyStep = new HashMap<String, TableInfo.Column>(9);
    _columnsSurveyStep.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("surveyType", new TableInfo.Column("surveyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("answerType", new TableInfo.Column("answerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("surveyStepType", new TableInfo.Column("surveyStepType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyStep.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyStep = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSurveyStep = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSurveyStep = new TableInfo("surveyStep", _columnsSurveyStep, _foreignKeysSurveyStep, _indicesSurveyStep);
    final TableInfo _existingSurveyStep = TableInfo.read(_db, "surveyStep");
    if (!_infoSurveyStep.equals(_existingSurveyStep)) {
      return new RoomOpenHelper.ValidationResult(false, "surveyStep(com.galrario.data.local.models.clinicalTrial.SurveyStepRecord).\n"
              + " Expected:\n" + _infoSurveyStep + "\n"
              + " Found:\n" + _existingSurveyStep);
    }
    // surveyEntryKey: internalId is the INTEGER key at position 1, and order is expected as NOT
    // NULL.
    final HashMap<String, TableInfo.Column> _columnsSurveyEntryKey = new HashMap<String, TableInfo.Column>(6);
    _columnsSurveyEntryKey.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyEntryKey.put("parentQuestionId", new TableInfo.Column("parentQuestionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyEntryKey.put("stepId", new TableInfo.Column("stepId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyEntryKey.put("answerId", new TableInfo.Column("answerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyEntryKey.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyEntryKey.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyEntryKey = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSurveyEntryKey = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSurveyEntryKey = new TableInfo("surveyEntryKey", _columnsSurveyEntryKey, _foreignKeysSurveyEntryKey, _indicesSurveyEntryKey);
    final TableInfo _existingSurveyEntryKey = TableInfo.read(_db, "surveyEntryKey");
    if (!_infoSurveyEntryKey.equals(_existingSurveyEntryKey)) {
      return new RoomOpenHelper.ValidationResult(false, "surveyEntryKey(com.galrario.data.local.models.clinicalTrial.SurveyEntryKeyRecord).\n"
              + " Expected:\n" + _infoSurveyEntryKey + "\n"
              + " Found:\n" + _existingSurveyEntryKey);
    }
    // surveyExitKey: order is expected as nullable here, unlike in surveyEntryKey; the two must
    // not be aligned on one side only.
    final HashMap<String, TableInfo.Column> _columnsSurveyExitKey = new HashMap<String, TableInfo.Column>(5);
    _columnsSurveyExitKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyExitKey.put("stepId", new TableInfo.Column("stepId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyExitKey.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyExitKey.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyExitKey.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyExitKey = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSurveyExitKey = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSurveyExitKey = new TableInfo("surveyExitKey", _columnsSurveyExitKey, _foreignKeysSurveyExitKey, _indicesSurveyExitKey);
    final TableInfo _existingSurveyExitKey = TableInfo.read(_db, "surveyExitKey");
    if (!_infoSurveyExitKey.equals(_existingSurveyExitKey)) {
      return new RoomOpenHelper.ValidationResult(false, "surveyExitKey(com.galrario.data.local.models.clinicalTrial.SurveyExitKeyRecord).\n"
              + " Expected:\n" + _infoSurveyExitKey + "\n"
              + " Found:\n" + _existingSurveyExitKey);
    }
    // zalnoRex: 17 columns. id is at key position 0 and clinicId at position 1, mirroring PRIMARY
    // KEY(`clinicId`).
    final HashMap<String, TableInfo.Column> _columnsZalnoRex = new HashMap<String, TableInfo.Column>(17);
    _columnsZalnoRex.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicName", new TableInfo.Column("clinicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicId", new TableInfo.Column("clinicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicPhoneNumber", new TableInfo.Column("clinicPhoneNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicAddress1", new TableInfo.Column("clinicAddress1", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicAddress2", new TableInfo.Column("clinicAddress2", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("clinicEmail", new TableInfo.Column("clinicEmail", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    // The default must be the quoted literal exactly as written in the CREATE statement, quotes
    // included. Any change to that DDL default has to be copied here.
    _columnsZalnoRex.put("statusUpdatedDate", new TableInfo.Column("statusUpdatedDate", "TEXT", true, 0, "'-999999999-01-01T00:00:00'", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("initialSharingClinicId", new TableInfo.Column("initialSharingClinicId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("initialSharingClinicName", new TableInfo.Column("initialSharingClinicName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsZalnoRex.put("deletedOn", new TableInfo.Column("deletedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysZalnoRex = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesZalnoRex = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoZalnoRex = new TableInfo("zalnoRex", _columnsZalnoRex, _foreignKeysZalnoRex, _indicesZalnoRex);
    final TableInfo _existingZalnoRex = TableInfo.read(_db, "zalnoRex");
    if (!_infoZalnoRex.equals(_existingZalnoRex)) {
      return new RoomOpenHelper.ValidationResult(false, "zalnoRex(com.galrario.data.local.models.user.ZalnoRexRecord).\n"
              + " Expected:\n" + _infoZalnoRex + "\n"
              + " Found:\n" + _existingZalnoRex);
    }
    // surveyResults: five NOT NULL columns; configurationId defaults to "''".
    final HashMap<String, TableInfo.Column> _columnsSurveyResults = new HashMap<String, TableInfo.Column>(5);
    _columnsSurveyResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyResults.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyResults.put("surveyType", new TableInfo.Column("surveyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyResults.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSurveyResults.put("serializedAnswers", new TableInfo.Column("serializedAnswers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyResults = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSurveyResults = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSurveyResults = new TableInfo("surveyResults", _columnsSurveyResults, _foreignKeysSurveyResults, _indicesSurveyResults);
    final TableInfo _existingSurveyResults = TableInfo.read(_db, "surveyResults");
    if (!_infoSurveyResults.equals(_existingSurveyResults)) {
      return new RoomOpenHelper.ValidationResult(false, "surveyResults(com.galrario.data.local.models.clinicalTrial.SurveyResultsRecord).\n"
              + " Expected:\n" + _infoSurveyResults + "\n"
              + " Found:\n" + _existingSurveyResults);
    }
    // achievement: only achievementId, iconId and title are NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsAchievement = new HashMap<String, TableInfo.Column>(6);
    _columnsAchievement.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievement.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievement.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievement.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievement.put("relatedPersonalBestType", new TableInfo.Column("relatedPersonalBestType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievement.put("achievementType", new TableInfo.Column("achievementType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAchievement = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAchievement = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAchievement = new TableInfo("achievement", _columnsAchievement, _foreignKeysAchievement, _indicesAchievement);
    final TableInfo _existingAchievement = TableInfo.read(_db, "achievement");
    if (!_infoAchievement.equals(_existingAchievement)) {
      return new RoomOpenHelper.ValidationResult(false, "achievement(com.galrario.data.local.models.achievement.AchievementRecord).\n"
              + " Expected:\n" + _infoAchievement + "\n"
              + " Found:\n" + _existingAchievement);
    }
    // levelProgress: 12 columns, of which only levelProgressId and achievementId are NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsLevelProgress = new HashMap<String, TableInfo.Column>(12);
    _columnsLevelProgress.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("tier", new TableInfo.Column("tier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("conditionLength", new TableInfo.Column("conditionLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("progressDescription", new TableInfo.Column("progressDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("requirementDescription", new TableInfo.Column("requirementDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("unlockedDate", new TableInfo.Column("unlockedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("completedDate", new TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLevelProgress.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLevelProgress = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesLevelProgress = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoLevelProgress = new TableInfo("levelProgress", _columnsLevelProgress, _foreignKeysLevelProgress, _indicesLevelProgress);
    final TableInfo _existingLevelProgress = TableInfo.read(_db, "levelProgress");
    if (!_infoLevelProgress.equals(_existingLevelProgress)) {
      return new RoomOpenHelper.ValidationResult(false, "levelProgress(com.galrario.data.local.models.achievement.LevelProgressRecord).\n"
              + " Expected:\n" + _infoLevelProgress + "\n"
              + " Found:\n" + _existingLevelProgress);
    }
    // requirementProgress: 12 columns. The three required ones are the key,
    // remoteRequirementProgressId and levelProgressId.
    final HashMap<String, TableInfo.Column> _columnsRequirementProgress = new HashMap<String, TableInfo.Column>(12);
    _columnsRequirementProgress.put("localRequirementProgressId", new TableInfo.Column("localRequirementProgressId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("remoteRequirementProgressId", new TableInfo.Column("remoteRequirementProgressId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("completedDate", new TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("completedTitle", new TableInfo.Column("completedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("completedSubtitle", new TableInfo.Column("completedSubtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("completedDescription", new TableInfo.Column("completedDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("badgeId", new TableInfo.Column("badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRequirementProgress.put("completionOrder", new TableInfo.Column("completionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRequirementProgress = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRequirementProgress = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRequirementProgress = new TableInfo("requirementProgress", _columnsRequirementProgress, _foreignKeysRequirementProgress, _indicesRequirementProgress);
    final TableInfo _existingRequirementProgress = TableInfo.read(_db, "requirementProgress");
    if (!_infoRequirementProgress.equals(_existingRequirementProgress)) {
      return new RoomOpenHelper.ValidationResult(false, "requirementProgress(com.galrario.data.local.models.achievement.RequirementProgressRecord).\n"
              + " Expected:\n" + _infoRequirementProgress + "\n"
              + " Found:\n" + _existingRequirementProgress);
    }
    // badge: tier is the only nullable column.
    final HashMap<String, TableInfo.Column> _columnsBadge = new HashMap<String, TableInfo.Column>(4);
    _columnsBadge.put("badgeId", new TableInfo.Column("badgeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBadge.put("tier", new TableInfo.Column("tier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBadge.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBadge.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBadge = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBadge = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBadge = new TableInfo("badge", _columnsBadge, _foreignKeysBadge, _indicesBadge);
    final TableInfo _existingBadge = TableInfo.read(_db, "badge");
    if (!_infoBadge.equals(_existingBadge)) {
      return new RoomOpenHelper.ValidationResult(false, "badge(com.galrario.data.local.models.achievement.BadgeRecord).\n"
              + " Expected:\n" + _infoBadge + "\n"
              + " Found:\n" + _existingBadge);
    }
    // serviceAgreement: text and version are expected as nullable, and type as a required INTEGER.
    final HashMap<String, TableInfo.Column> _columnsServiceAgreement = new HashMap<String, TableInfo.Column>(5);
    _columnsServiceAgreement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsServiceAgreement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsServiceAgreement.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsServiceAgreement.put("version", new TableInfo.Column("version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsServiceAgreement.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysServiceAgreement = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesServiceAgreement = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoServiceAgreement = new TableInfo("serviceAgreement", _columnsServiceAgreement, _foreignKeysServiceAgreement, _indicesServiceAgreement);
    final TableInfo _existingServiceAgreement = TableInfo.read(_db, "serviceAgreement");
    if (!_infoServiceAgreement.equals(_existingServiceAgreement)) {
      return new RoomOpenHelper.ValidationResult(false, "serviceAgreement(com.galrario.data.local.models.serviceAgreement.ServiceAgreementRecord).\n"
              + " Expected:\n" + _infoServiceAgreement + "\n"
              + " Found:\n" + _existingServiceAgreement);
    }
    // userServiceAgreement: acceptedVersion is a nullable REAL; the key is serviceAgreementId at
    // position 1.
    final HashMap<String, TableInfo.Column> _columnsUserServiceAgreement = new HashMap<String, TableInfo.Column>(4);
    _columnsUserServiceAgreement.put("serviceAgreementId", new TableInfo.Column("serviceAgreementId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserServiceAgreement.put("acceptedVersion", new TableInfo.Column("acceptedVersion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserServiceAgreement.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserServiceAgreement.put("dateOfAcceptance", new TableInfo.Column("dateOfAcceptance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserServiceAgreement = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserServiceAgreement = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserServiceAgreement = new TableInfo("userServiceAgreement", _columnsUserServiceAgreement, _foreignKeysUserServiceAgreement, _indicesUserServiceAgreement);
    final TableInfo _existingUserServiceAgreement = TableInfo.read(_db, "userServiceAgreement");
    if (!_infoUserServiceAgreement.equals(_existingUserServiceAgreement)) {
      return new RoomOpenHelper.ValidationResult(false, "userServiceAgreement(com.galrario.data.local.models.serviceAgreement.UserServiceAgreementRecord).\n"
              + " Expected:\n" + _infoUserServiceAgreement + "\n"
              + " Found:\n" + _existingUserServiceAgreement);
    }
    // sleepSession: 13 columns keyed by displayDate at position 1, with four nullable columns.
    final HashMap<String, TableInfo.Column> _columnsSleepSession = new HashMap<String, TableInfo.Column>(13);
    _columnsSleepSession.put("displayDate", new TableInfo.Column("displayDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("timeSlept", new TableInfo.Column("timeSlept", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("goalAccomplishment", new TableInfo.Column("goalAccomplishment", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("sleepGoal", new TableInfo.Column("sleepGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("initialAmplitude", new TableInfo.Column("initialAmplitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("initialAmplitudeLevel", new TableInfo.Column("initialAmplitudeLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("initialAmplitudeLampLevel", new TableInfo.Column("initialAmplitudeLampLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("finalAmplitude", new TableInfo.Column("finalAmplitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("finalAmplitudeLevel", new TableInfo.Column("finalAmplitudeLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("finalAmplitudeLampLevel", new TableInfo.Column("finalAmplitudeLampLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("startDelay", new TableInfo.Column("startDelay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("pauseTimer", new TableInfo.Column("pauseTimer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSession.put("rampUpDuration", new TableInfo.Column("rampUpDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSession = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSleepSession = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSleepSession = new TableInfo("sleepSession", _columnsSleepSession, _foreignKeysSleepSession, _indicesSleepSession);
    final TableInfo _existingSleepSession = TableInfo.read(_db, "sleepSession");
    if (!_infoSleepSession.equals(_existingSleepSession)) {
      return new RoomOpenHelper.ValidationResult(false, "sleepSession(com.galrario.data.local.models.sleep.SleepSessionRecord).\n"
              + " Expected:\n" + _infoSleepSession + "\n"
              + " Found:\n" + _existingSleepSession);
    }
    // sleepTherapy: four required text columns. Here the keyword-named column end is a plain Java
    // string.
    final HashMap<String, TableInfo.Column> _columnsSleepTherapy = new HashMap<String, TableInfo.Column>(4);
    _columnsSleepTherapy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepTherapy.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepTherapy.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepTherapy.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSleepTherapy = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSleepTherapy = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSleepTherapy = new TableInfo("sleepTherapy", _columnsSleepTherapy, _foreignKeysSleepTherapy, _indicesSleepTherapy);
    final TableInfo _existingSleepTherapy = TableInfo.read(_db, "sleepTherapy");
    if (!_infoSleepTherapy.equals(_existingSleepTherapy)) {
      return new RoomOpenHelper.ValidationResult(false, "sleepTherapy(com.galrario.data.local.models.sleep.SleepTherapyRecord).\n"
              + " Expected:\n" + _infoSleepTherapy + "\n"
              + " Found:\n" + _existingSleepTherapy);
    }
    // sleepPause: three required text columns, keyed by id.
    final HashMap<String, TableInfo.Column> _columnsSleepPause = new HashMap<String, TableInfo.Column>(3);
    _columnsSleepPause.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepPause.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepPause.put("pausedAt", new TableInfo.Column("pausedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSleepPause = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSleepPause = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSleepPause = new TableInfo("sleepPause", _columnsSleepPause, _foreignKeysSleepPause, _indicesSleepPause);
    final TableInfo _existingSleepPause = TableInfo.read(_db, "sleepPause");
    if (!_infoSleepPause.equals(_existingSleepPause)) {
      return new RoomOpenHelper.ValidationResult(false, "sleepPause(com.galrario.data.local.models.sleep.SleepPauseRecord).\n"
              + " Expected:\n" + _infoSleepPause + "\n"
              + " Found:\n" + _existingSleepPause);
    }
    // sleepSurvey: remoteId and reason are expected as nullable, and localId is the key at
    // position 1.
    final HashMap<String, TableInfo.Column> _columnsSleepSurvey = new HashMap<String, TableInfo.Column>(5);
    _columnsSleepSurvey.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSurvey.put("remoteId", new TableInfo.Column("remoteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSurvey.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSurvey.put("feeling", new TableInfo.Column("feeling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSleepSurvey.put("reason", new TableInfo.Column("reason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSurvey = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSleepSurvey = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSleepSurvey = new TableInfo("sleepSurvey", _columnsSleepSurvey, _foreignKeysSleepSurvey, _indicesSleepSurvey);
    final TableInfo _existingSleepSurvey = TableInfo.read(_db, "sleepSurvey");
    if (!_infoSleepSurvey.equals(_existingSleepSurvey)) {
      return new RoomOpenHelper.ValidationResult(false, "sleepSurvey(com.galrario.data.local.models.sleep.SleepSurveyRecord).\n"
              + " Expected:\n" + _infoSleepSurvey + "\n"
              + " Found:\n" + _existingSleepSurvey);
    }
    // personalBest: only personalBestId is NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsPersonalBest = new HashMap<String, TableInfo.Column>(5);
    _columnsPersonalBest.put("personalBestId", new TableInfo.Column("personalBestId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPersonalBest.put("personalBestType", new TableInfo.Column("personalBestType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPersonalBest.put("longestStreakInDays", new TableInfo.Column("longestStreakInDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPersonalBest.put("averageDailyUsage", new TableInfo.Column("averageDailyUsage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPersonalBest.put("streakEndDate", new TableInfo.Column("streakEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalBest = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPersonalBest = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPersonalBest = new TableInfo("personalBest", _columnsPersonalBest, _foreignKeysPersonalBest, _indicesPersonalBest);
    final TableInfo _existingPersonalBest = TableInfo.read(_db, "personalBest");
    if (!_infoPersonalBest.equals(_existingPersonalBest)) {
      return new RoomOpenHelper.ValidationResult(false, "personalBest(com.galrario.data.local.models.achievement.PersonalBestRecord).\n"
              + " Expected:\n" + _infoPersonalBest + "\n"
              + " Found:\n" + _existingPersonalBest);
    }
    // userEvent: three required columns, keyed by the INTEGER id.
    final HashMap<String, TableInfo.Column> _columnsUserEvent = new HashMap<String, TableInfo.Column>(3);
    _columnsUserEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserEvent.put("userEventId", new TableInfo.Column("userEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserEvent.put("userEventType", new TableInfo.Column("userEventType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserEvent = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserEvent = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserEvent = new TableInfo("userEvent", _columnsUserEvent, _foreignKeysUserEvent, _indicesUserEvent);
    final TableInfo _existingUserEvent = TableInfo.read(_db, "userEvent");
    if (!_infoUserEvent.equals(_existingUserEvent)) {
      return new RoomOpenHelper.ValidationResult(false, "userEvent(com.galrario.data.local.models.user.UserEventRecord).\n"
              + " Expected:\n" + _infoUserEvent + "\n"
              + " Found:\n" + _existingUserEvent);
    }
    // bannerRecord is the last table checked, so a mismatch here means all 29 earlier tables
    // matched.
    final HashMap<String, TableInfo.Column> _columnsBannerRecord = new HashMap<String, TableInfo.Column>(4);
    _columnsBannerRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBannerRecord.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBannerRecord.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBannerRecord.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBannerRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBannerRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBannerRecord = new TableInfo("bannerRecord", _columnsBannerRecord, _foreignKeysBannerRecord, _indicesBannerRecord);
    final TableInfo _existingBannerRecord = TableInfo.read(_db, "bannerRecord");
    if (!_infoBannerRecord.equals(_existingBannerRecord)) {
      return new RoomOpenHelper.ValidationResult(false, "bannerRecord(com.galrario.data.local.models.banners.BannerRecord).\n"
              + " Expected:\n" + _infoBannerRecord + "\n"
              + " Found:\n" + _existingBannerRecord);
    }
    // Reached only when all 30 tables match. A valid result carries no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
