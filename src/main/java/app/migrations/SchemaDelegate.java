/*
 * Creates, removes and checks the SQLite schema of a Room database at schema version 54.
 * createAllTables issues the CREATE TABLE and CREATE INDEX statements for thirty tables and stamps
 * room_master_table with an identity hash. dropAllTables removes the same thirty tables.
 * onValidateSchema builds the expected layout of each table and compares it with what
 * TableInfo.read finds in the file. RoomOpenHelper drives these hooks; the lifecycle ones forward
 * to callbacks registered on the database object held in the db field, and onOpen also hands that
 * object the open handle. The SQL strings and the validation blocks must change together, or
 * validation reports a mismatch.
 */
package app.migrations;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galrario.data.local.DemoGalraRioDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Delegate that RoomOpenHelper calls while it opens, creates or migrates the file. The unchecked
 * warning is suppressed because every foreign-key set passed to TableInfo below is a raw HashSet.
 * Each method takes a parameter also named db, so inside them `this.db` is the Room database
 * object and plain `db` is the SQLite handle being worked on.
 */
@SuppressWarnings("unchecked")
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Room database object that owns this delegate. onOpen gives it the handle, and the lifecycle
     * methods read its registered callbacks from it. It is never reassigned after construction.
     */
    public final DemoGalraRioDb_Impl db;

    public SchemaDelegate(DemoGalraRioDb_Impl db) {
        // Passes 54 to RoomOpenHelper.Delegate as the schema version. Any change to a table below
        // needs a new version and a migration for existing installs, or the file on disk no longer
        // matches what onValidateSchema expects.
        super(54);
        this.db = db;
    }

    /**
     * Builds the full schema on an empty file. Every statement uses IF NOT EXISTS, so running it
     * against a file that already holds some of these tables skips them instead of failing; a
     * skipped table keeps whatever layout it had. The two indexes are created right after their
     * tables, because CREATE INDEX needs the table to exist.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Six NOT NULL columns here carry a DEFAULT (0 for the number and flag columns, '' for the
        // text ones), so an insert that omits them stores 0 or an empty string. NOT NULL columns
        // with no default, such as countryOfResidence or height, make an insert that omits them
        // fail. Eleven columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `sex` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0, `isTherapyPatient` INTEGER NOT NULL DEFAULT 0, `countryOfResidence` TEXT NOT NULL, `activeIpgRemoteType` TEXT, `phoneNumber` TEXT, `preferredName` TEXT NOT NULL DEFAULT '', `genderIdentity` INTEGER, `race` INTEGER, `ethnicity` INTEGER, `enabledIntegrations` INTEGER, `sleepGoal` TEXT, `updatedOn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // Every column is NOT NULL and none has a default, so an insert must supply all six
        // values. The TEXT id is the key, so a second row with the same id conflicts with the
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` TEXT NOT NULL, `sectionGroup` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `sectionType` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // INTEGER PRIMARY KEY makes id an alias of the SQLite rowid, and AUTOINCREMENT keeps it
        // from reusing ids of deleted rows. A section can therefore link to the same article more
        // than once, because nothing makes the (sectionId, articleId) pair unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sectionArticle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` TEXT NOT NULL, `articleId` TEXT NOT NULL)");
        // The title index is declared by the separate statement that follows, not inside CREATE
        // TABLE. The expected index in onValidateSchema must carry the same name and column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `summary` TEXT NOT NULL, `iconType` INTEGER NOT NULL, `icon` TEXT, `dateTime` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index, so two articles may share a title. No direction is given, so the
        // column is indexed ascending, which is the "ASC" order that onValidateSchema expects for
        // this index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_title` ON `article` (`title`)");
        // The key column id comes last in the column list. That order does not affect validation,
        // because the expected columns are kept in a map by name and only each column's key
        // position is compared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `articleContent` (`articleId` TEXT NOT NULL, `assetId` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `asset` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `localUri` TEXT, `value` TEXT, `encodingType` INTEGER NOT NULL, `mimeType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `references` is an SQL keyword, so the backticks around the table name are required in
        // every statement that names it, including the DROP in dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `references` (`containerId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `order` is an SQL keyword, so the backticks are needed. Here it is NOT NULL; rows with
        // the same containerId are not kept unique by order, because only the autoincrement id is
        // a key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orderedReferences` (`containerId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Composite primary key: containerId comes first and id second, which onValidateSchema
        // mirrors with key positions 1 and 2. Two rows may share an id under different containers;
        // the same (containerId, id) pair twice conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keywords` (`containerId` TEXT NOT NULL, `word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`containerId`, `id`))");
        // Two-column non-unique index with containerId first, so it serves lookups by containerId
        // alone or by containerId and word together. It is validated with both columns ascending.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_keywords_containerId_word` ON `keywords` (`containerId`, `word`)");
        // The key is the NOT NULL localId, while id may be NULL. A row can therefore be stored
        // before it has any value in id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_activities` (`id` TEXT, `localId` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` INTEGER NOT NULL, `dateCreated` TEXT NOT NULL, `createdBy` TEXT, PRIMARY KEY(`localId`))");
        // dateTime is INTEGER here but TEXT in article and clinicalTrial. Each table is validated
        // on its own, so the same column name may carry different types in different tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `apiSyncOperation` (`id` TEXT NOT NULL, `apiSyncOperationType` INTEGER NOT NULL, `apiSyncOperationStatus` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `additionalData` TEXT, PRIMARY KEY(`id`))");
        // configurationId defaults to an empty string when an insert omits it; parentId and
        // deliveryTime may be NULL. No foreign key ties parentId to another row, so a dangling
        // parentId is stored as given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clinicalTrial` (`id` TEXT NOT NULL, `parentId` TEXT, `clinicalTrialType` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `deliveryTime` TEXT, PRIMARY KEY(`id`))");
        // configurationId again defaults to ''. assetId and articleId may be NULL, and neither is
        // checked against the asset or article tables, because no FOREIGN KEY clause is declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `surveyStep` (`id` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `value` TEXT NOT NULL, `description` TEXT NOT NULL, `assetId` TEXT, `answerType` INTEGER NOT NULL, `surveyStepType` INTEGER NOT NULL, `articleId` TEXT, PRIMARY KEY(`id`))");
        // The surrogate key internalId autoincrements. The remaining identifiers are plain NOT
        // NULL text except answerId, so several rows may repeat the same stepId or groupId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `surveyEntryKey` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentQuestionId` TEXT NOT NULL, `stepId` TEXT NOT NULL, `answerId` TEXT, `groupId` TEXT NOT NULL, `order` INTEGER NOT NULL)");
        // `zalnoRex` uses `clinicId`, not `id`, as its primary key. A second consent row for
        // the same clinic replaces or conflicts with the first rather than adding a row. Many of
        // its NOT NULL columns carry DEFAULT values, and the default text must match the
        // validation map character for character, quotes included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `surveyExitKey` (`id` TEXT NOT NULL, `stepId` TEXT NOT NULL, `value` TEXT NOT NULL, `assetId` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        // isAccepted and deletedOn are the only columns here that accept NULL; every other column
        // either needs a value or falls back to its declared default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `clinicPhoneNumber` TEXT NOT NULL DEFAULT '', `clinicAddress1` TEXT NOT NULL DEFAULT '', `clinicAddress2` TEXT NOT NULL DEFAULT '', `clinicEmail` TEXT NOT NULL DEFAULT '', `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', `isSeen` INTEGER NOT NULL DEFAULT 0, `deletedOn` TEXT, PRIMARY KEY(`clinicId`))");
        // Each saved result gets a new autoincrement id, so saving the same survey twice adds two
        // rows. serializedAnswers is a single NOT NULL text column, and SQLite itself applies no
        // structure to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `surveyResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `serializedAnswers` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `state` INTEGER, `relatedPersonalBestType` INTEGER, `achievementType` INTEGER, PRIMARY KEY(`achievementId`))");
        // Only levelProgressId and achievementId are NOT NULL. achievementId is not a declared
        // foreign key, so rows remain when their achievement row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `levelProgress` (`levelProgressId` TEXT NOT NULL, `iconId` TEXT, `tier` INTEGER, `isActive` INTEGER, `description` TEXT, `conditionLength` INTEGER, `progress` INTEGER, `progressDescription` TEXT, `requirementDescription` TEXT, `unlockedDate` TEXT, `completedDate` TEXT, `achievementId` TEXT NOT NULL, PRIMARY KEY(`levelProgressId`))");
        // The local autoincrement id is the key; remoteRequirementProgressId is NOT NULL but not
        // unique, so the same remote id can be stored on several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `requirementProgress` (`localRequirementProgressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteRequirementProgressId` TEXT NOT NULL, `type` INTEGER, `completedDate` TEXT, `description` TEXT, `completedTitle` TEXT, `completedSubtitle` TEXT, `completedDescription` TEXT, `badgeId` TEXT, `isSeen` INTEGER, `levelProgressId` TEXT NOT NULL, `completionOrder` INTEGER)");
        // Keyed by badgeId. tier is the only nullable column, and levelProgressId is a plain NOT
        // NULL column with no foreign-key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `badge` (`badgeId` TEXT NOT NULL, `tier` INTEGER, `iconId` TEXT NOT NULL, `levelProgressId` TEXT NOT NULL, PRIMARY KEY(`badgeId`))");
        // version is REAL and nullable, and text may be NULL too. Keyed by id, so one row per
        // agreement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `serviceAgreement` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `text` TEXT, `version` REAL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by serviceAgreementId, so each agreement holds at most one acceptance row; storing
        // another for the same id conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userServiceAgreement` (`serviceAgreementId` TEXT NOT NULL, `acceptedVersion` REAL, `type` INTEGER NOT NULL, `dateOfAcceptance` TEXT NOT NULL, PRIMARY KEY(`serviceAgreementId`))");
        // Keyed by the TEXT displayDate, so the table holds at most one session per distinct
        // displayDate string. The three final* columns and rampUpDuration are the only nullable
        // ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSession` (`displayDate` TEXT NOT NULL, `timeSlept` TEXT NOT NULL, `goalAccomplishment` REAL NOT NULL, `sleepGoal` TEXT NOT NULL, `initialAmplitude` REAL NOT NULL, `initialAmplitudeLevel` INTEGER NOT NULL, `initialAmplitudeLampLevel` INTEGER NOT NULL, `finalAmplitude` REAL, `finalAmplitudeLevel` INTEGER, `finalAmplitudeLampLevel` INTEGER, `startDelay` TEXT NOT NULL, `pauseTimer` TEXT NOT NULL, `rampUpDuration` TEXT, PRIMARY KEY(`displayDate`))");
        // `end` is an SQL keyword, which is why the column names need backticks; the same quoting
        // must be kept if this statement is edited.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepTherapy` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepPause` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `pausedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the NOT NULL localId, with remoteId nullable, so a survey row can exist before
        // it has any remote id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSurvey` (`localId` TEXT NOT NULL, `remoteId` TEXT, `sleepDate` TEXT NOT NULL, `feeling` INTEGER NOT NULL, `reason` INTEGER, PRIMARY KEY(`localId`))");
        // Everything but the autoincrement key is nullable, so a row can be inserted with only the
        // key assigned.
        db.execSQL("CREATE TABLE IF NOT EXISTS `personalBest` (`personalBestId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personalBestType` INTEGER, `longestStreakInDays` INTEGER, `averageDailyUsage` REAL, `streakEndDate` TEXT)");
        // Autoincrement key; userEventId is not unique, so the same event id can appear in several
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEventId` TEXT NOT NULL, `userEventType` INTEGER NOT NULL)");
        // All three content columns are NOT NULL with no default, so each insert must supply
        // title, message and timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bannerRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
        // Table that Room reads to match the file against this schema. It is created here but not
        // dropped in dropAllTables, so its row survives a destructive reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting any older hash.
        // Room compares the stored identity hash with the one it expects when it opens the file,
        // so this string must change whenever the schema above changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d357438f027414e94a469cab05c2334')");
    }

    /**
     * Called by RoomOpenHelper when it falls back to a destructive migration. It removes the
     * thirty tables that createAllTables makes, in the same order. Dropping a table also drops its
     * indexes, so the article and keywords indexes need no statement of their own.
     * room_master_table is left in place.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `section`");
        db.execSQL("DROP TABLE IF EXISTS `sectionArticle`");
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `articleContent`");
        db.execSQL("DROP TABLE IF EXISTS `asset`");
        db.execSQL("DROP TABLE IF EXISTS `references`");
        db.execSQL("DROP TABLE IF EXISTS `orderedReferences`");
        db.execSQL("DROP TABLE IF EXISTS `keywords`");
        db.execSQL("DROP TABLE IF EXISTS `user_activities`");
        db.execSQL("DROP TABLE IF EXISTS `apiSyncOperation`");
        db.execSQL("DROP TABLE IF EXISTS `clinicalTrial`");
        db.execSQL("DROP TABLE IF EXISTS `surveyStep`");
        db.execSQL("DROP TABLE IF EXISTS `surveyEntryKey`");
        db.execSQL("DROP TABLE IF EXISTS `surveyExitKey`");
        db.execSQL("DROP TABLE IF EXISTS `zalnoRex`");
        db.execSQL("DROP TABLE IF EXISTS `surveyResults`");
        db.execSQL("DROP TABLE IF EXISTS `achievement`");
        db.execSQL("DROP TABLE IF EXISTS `levelProgress`");
        db.execSQL("DROP TABLE IF EXISTS `requirementProgress`");
        db.execSQL("DROP TABLE IF EXISTS `badge`");
        db.execSQL("DROP TABLE IF EXISTS `serviceAgreement`");
        db.execSQL("DROP TABLE IF EXISTS `userServiceAgreement`");
        db.execSQL("DROP TABLE IF EXISTS `sleepSession`");
        db.execSQL("DROP TABLE IF EXISTS `sleepTherapy`");
        db.execSQL("DROP TABLE IF EXISTS `sleepPause`");
        db.execSQL("DROP TABLE IF EXISTS `sleepSurvey`");
        db.execSQL("DROP TABLE IF EXISTS `personalBest`");
        db.execSQL("DROP TABLE IF EXISTS `userEvent`");
        db.execSQL("DROP TABLE IF EXISTS `bannerRecord`");
        // Callbacks are notified only when the database object returns a non-null callback list;
        // with a null list the tables are still dropped but no one is told.
        if (DemoGalraRioDb_Impl.getCallbacksF(this.db) != null) {
            int i = 0;
            // The list size is read once before the loop, and callbacks run in list order with the
            // same handle that was just emptied.
            for (int size = DemoGalraRioDb_Impl.getCallbacksG(this.db).size(); i < size; ++i) {
                // Elements come back as Object and are cast to RoomDatabase.Callback, so the list
                // must hold only callbacks; any other element throws ClassCastException partway
                // through the notification loop.
                Object callback = DemoGalraRioDb_Impl.getCallbacksI(this.db).get(i);
                ((RoomDatabase.Callback)callback).onDestructiveMigration(db);
            }
        }
    }

    /**
     * RoomOpenHelper runs this after createAllTables when the file is new, so callbacks see every
     * table already in place. It only forwards to each registered callback's onCreate in list
     * order, and does nothing when the list is null.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        if (DemoGalraRioDb_Impl.getCallbacksJ(this.db) != null) {
            int i = 0;
            for (int size = DemoGalraRioDb_Impl.getCallbacksK(this.db).size(); i < size; ++i) {
                Object callback = DemoGalraRioDb_Impl.getCallbacksL(this.db).get(i);
                ((RoomDatabase.Callback)callback).onCreate(db);
            }
        }
    }

    /**
     * Runs each time the file is opened, after any create or migration step. The three steps run
     * in a fixed order: first the handle is stored, then the invalidation tracker is set up, then
     * the callbacks run, so callbacks find the database already wired to this handle.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Stores the open SQLite handle on the database object before anything else here touches
        // it; the tracker setup and the callbacks below both rely on this.
        DemoGalraRioDb_Impl.setDatabase(this.db, db);
        // Sets up Room's invalidation tracker on this handle, which lets observers of the tables
        // above learn about changes. It needs the handle passed in, and it runs before the
        // callbacks so writes they make can be tracked.
        this.db.internalInitInvalidationTracker(db);
        // With a null callback list, opening still stores the handle and starts the tracker; only
        // the notification loop is skipped.
        if (DemoGalraRioDb_Impl.getCallbacksN(this.db) != null) {
            int i = 0;
            for (int size = DemoGalraRioDb_Impl.getCallbacksO(this.db).size(); i < size; ++i) {
                Object callback = DemoGalraRioDb_Impl.getCallbacksH(this.db).get(i);
                ((RoomDatabase.Callback)callback).onOpen(db);
            }
        }
    }

    /**
     * Left empty: none of the thirty tables declared above is an FTS table, so there are no sync
     * triggers to rebuild after a migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * RoomOpenHelper calls this before running migration steps.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the FTS content-sync triggers that Room may have left in the file, so migration
        // statements run without them; onPostMigrate adds none back.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks all thirty tables in the same order they are created and returns at the first
     * mismatch, so tables after a failing one are not checked. Each block builds the expected
     * TableInfo from column, foreign-key and index sets, reads the real one with TableInfo.read,
     * and compares them with equals.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns keyed by name; the initial capacity equals the column count (26 here).
        // Because the map is keyed by name, two puts with the same name would keep only the
        // second, and the expected table would silently lose a column.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(26);
        // Arguments in order: column name, declared type, NOT NULL flag, position in the primary
        // key (1 for the sole key column, 0 for columns outside the key) and default value text,
        // null when the SQL declares no default. For id: TEXT, NOT NULL, key position 1, no
        // default.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        hashMap.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        hashMap.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
        hashMap.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
        hashMap.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        hashMap.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        hashMap.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        hashMap.put("userJourney", new TableInfo.Column("userJourney", "INTEGER", true, 0, null, 1));
        hashMap.put("unitPreference", new TableInfo.Column("unitPreference", "INTEGER", true, 0, null, 1));
        // The default is compared as the text written in the SQL: DEFAULT 0 becomes "0", and
        // DEFAULT '' becomes "''" with its quotes. Writing "" or dropping the quotes would no
        // longer match what TableInfo.read returns.
        hashMap.put("acceptedAgreementVersion", new TableInfo.Column("acceptedAgreementVersion", "REAL", true, 0, "0", 1));
        hashMap.put("acceptedAgreementId", new TableInfo.Column("acceptedAgreementId", "TEXT", true, 0, "''", 1));
        hashMap.put("hasInterconnect", new TableInfo.Column("hasInterconnect", "INTEGER", true, 0, "0", 1));
        hashMap.put("isTherapyPatient", new TableInfo.Column("isTherapyPatient", "INTEGER", true, 0, "0", 1));
        hashMap.put("countryOfResidence", new TableInfo.Column("countryOfResidence", "TEXT", true, 0, null, 1));
        hashMap.put("activeIpgRemoteType", new TableInfo.Column("activeIpgRemoteType", "TEXT", false, 0, null, 1));
        hashMap.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        hashMap.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, "''", 1));
        hashMap.put("genderIdentity", new TableInfo.Column("genderIdentity", "INTEGER", false, 0, null, 1));
        hashMap.put("race", new TableInfo.Column("race", "INTEGER", false, 0, null, 1));
        hashMap.put("ethnicity", new TableInfo.Column("ethnicity", "INTEGER", false, 0, null, 1));
        hashMap.put("enabledIntegrations", new TableInfo.Column("enabledIntegrations", "INTEGER", false, 0, null, 1));
        hashMap.put("sleepGoal", new TableInfo.Column("sleepGoal", "TEXT", false, 0, null, 1));
        hashMap.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, "''", 1));
        // Empty foreign-key set: no statement in createAllTables declares a FOREIGN KEY, and each
        // table's expected set is likewise empty. The index set that follows is also empty for
        // every table except article and keywords.
        HashSet hashSet = new HashSet(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<TableInfo.Index>(0);
        // Expected description of the user table, assembled from the map and the two empty sets
        // above.
        TableInfo tableInfo = new TableInfo("user", hashMap, hashSet, hashSet2);
        // Reads the layout actually stored in the file for the table name given, including
        // columns, key positions, defaults, foreign keys and indexes.
        TableInfo tableInfo2 = TableInfo.read(db, "user");
        // TableInfo.equals compares the table name, the column maps, the foreign-key sets and the
        // index sets. A difference in any of them, such as a NOT NULL flag, a key position or a
        // default string, fails the check.
        if (!tableInfo.equals(tableInfo2)) {
            // The failure message names the table and its entity class and then prints both
            // descriptions. Its shape is "user(<class>).\n Expected:\n<expected>\n
            // Found:\n<found>", so the two layouts can be compared line by line.
            return new RoomOpenHelper.ValidationResult(false, "user(com.galrario.data.local.models.user.UserRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(6);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("sectionGroup", new TableInfo.Column("sectionGroup", "INTEGER", true, 0, null, 1));
        hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap2.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        hashMap2.put("sectionType", new TableInfo.Column("sectionType", "INTEGER", true, 0, null, 1));
        hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet4 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo3 = new TableInfo("section", hashMap2, hashSet3, hashSet4);
        TableInfo tableInfo4 = TableInfo.read(db, "section");
        if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, "section(com.galrario.data.local.models.section.SectionRecord).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
        }
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(3);
        // id is INTEGER with key position 1; its AUTOINCREMENT keyword has no field in the column
        // description, so only the type and key position tie this entry to the CREATE statement.
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, 1));
        hashMap3.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet6 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo5 = new TableInfo("sectionArticle", hashMap3, hashSet5, hashSet6);
        TableInfo tableInfo6 = TableInfo.read(db, "sectionArticle");
        if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenHelper.ValidationResult(false, "sectionArticle(com.galrario.data.local.models.section.SectionArticleRecord).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
        }
        HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(8);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap4.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, 1));
        hashMap4.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        hashMap4.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, 1));
        hashMap4.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        hashMap4.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
        hashMap4.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet8 = new HashSet<TableInfo.Index>(1);
        // Index name, not unique, columns ["title"], orders ["ASC"]. The name must equal the one
        // used by CREATE INDEX in createAllTables, and the unique flag must stay false to match
        // that plain CREATE INDEX.
        hashSet8.add(new TableInfo.Index("index_article_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        TableInfo tableInfo7 = new TableInfo("article", hashMap4, hashSet7, hashSet8);
        TableInfo tableInfo8 = TableInfo.read(db, "article");
        if (!tableInfo7.equals(tableInfo8)) {
            return new RoomOpenHelper.ValidationResult(false, "article(com.galrario.data.local.models.article.ArticleRecord).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
        }
        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<String, TableInfo.Column>(4);
        hashMap5.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        hashMap5.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, 1));
        hashMap5.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        // The key column is put last, matching the CREATE statement; only the key position, not
        // the order of puts, is compared.
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet10 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo9 = new TableInfo("articleContent", hashMap5, hashSet9, hashSet10);
        TableInfo tableInfo10 = TableInfo.read(db, "articleContent");
        if (!tableInfo9.equals(tableInfo10)) {
            return new RoomOpenHelper.ValidationResult(false, "articleContent(com.galrario.data.local.models.article.ArticleContentRecord).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
        }
        HashMap<String, TableInfo.Column> hashMap6 = new HashMap<String, TableInfo.Column>(6);
        hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap6.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        hashMap6.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, 1));
        hashMap6.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        hashMap6.put("encodingType", new TableInfo.Column("encodingType", "INTEGER", true, 0, null, 1));
        hashMap6.put("mimeType", new TableInfo.Column("mimeType", "INTEGER", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet12 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo11 = new TableInfo("asset", hashMap6, hashSet11, hashSet12);
        TableInfo tableInfo12 = TableInfo.read(db, "asset");
        if (!tableInfo11.equals(tableInfo12)) {
            return new RoomOpenHelper.ValidationResult(false, "asset(com.galrario.data.local.models.asset.AssetRecord).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12);
        }
        HashMap<String, TableInfo.Column> hashMap7 = new HashMap<String, TableInfo.Column>(3);
        hashMap7.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, 1));
        hashMap7.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, 1));
        hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet14 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo13 = new TableInfo("references", hashMap7, hashSet13, hashSet14);
        TableInfo tableInfo14 = TableInfo.read(db, "references");
        if (!tableInfo13.equals(tableInfo14)) {
            return new RoomOpenHelper.ValidationResult(false, "references(com.galrario.data.local.models.misc.ReferenceRecord).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14);
        }
        HashMap<String, TableInfo.Column> hashMap8 = new HashMap<String, TableInfo.Column>(4);
        hashMap8.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, 1));
        hashMap8.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, 1));
        hashMap8.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet hashSet15 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet16 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo15 = new TableInfo("orderedReferences", hashMap8, hashSet15, hashSet16);
        TableInfo tableInfo16 = TableInfo.read(db, "orderedReferences");
        if (!tableInfo15.equals(tableInfo16)) {
            return new RoomOpenHelper.ValidationResult(false, "orderedReferences(com.galrario.data.local.models.misc.OrderedReferenceRecord).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16);
        }
        HashMap<String, TableInfo.Column> hashMap9 = new HashMap<String, TableInfo.Column>(3);
        // Key position 1: containerId is listed first in PRIMARY KEY(`containerId`, `id`).
        // Reversing the key columns in the SQL would swap these positions and fail validation.
        hashMap9.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 1, null, 1));
        hashMap9.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        // Key position 2 for the second column of the composite key; word stays at 0 because it is
        // only indexed, not part of the key.
        hashMap9.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        HashSet hashSet17 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet18 = new HashSet<TableInfo.Index>(1);
        // Two columns in index order, each with its own direction; both lists must have the same
        // length and order as the CREATE INDEX statement, which lists containerId then word.
        hashSet18.add(new TableInfo.Index("index_keywords_containerId_word", false, Arrays.asList("containerId", "word"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo17 = new TableInfo("keywords", hashMap9, hashSet17, hashSet18);
        TableInfo tableInfo18 = TableInfo.read(db, "keywords");
        if (!tableInfo17.equals(tableInfo18)) {
            return new RoomOpenHelper.ValidationResult(false, "keywords(com.galrario.data.local.models.misc.KeywordRecord).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfo18);
        }
        HashMap<String, TableInfo.Column> hashMap10 = new HashMap<String, TableInfo.Column>(6);
        // id is nullable and outside the key (position 0), while localId below is the single key
        // column at position 1.
        hashMap10.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        hashMap10.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, 1));
        hashMap10.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 0, null, 1));
        hashMap10.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, 1));
        hashMap10.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, 1));
        hashMap10.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        HashSet hashSet19 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet20 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo19 = new TableInfo("user_activities", hashMap10, hashSet19, hashSet20);
        TableInfo tableInfo20 = TableInfo.read(db, "user_activities");
        if (!tableInfo19.equals(tableInfo20)) {
            return new RoomOpenHelper.ValidationResult(false, "user_activities(com.galrario.data.local.models.user.UserActivityRecord).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfo20);
        }
        HashMap<String, TableInfo.Column> hashMap11 = new HashMap<String, TableInfo.Column>(5);
        hashMap11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap11.put("apiSyncOperationType", new TableInfo.Column("apiSyncOperationType", "INTEGER", true, 0, null, 1));
        hashMap11.put("apiSyncOperationStatus", new TableInfo.Column("apiSyncOperationStatus", "INTEGER", true, 0, null, 1));
        hashMap11.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, 1));
        // Same empty foreign-key and index sets as the other tables; only the variable names
        // differ here.
        HashSet apiSyncForeignKeys = new HashSet(0);
        HashSet<TableInfo.Index> apiSyncIndices = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo21 = new TableInfo("apiSyncOperation", hashMap11, apiSyncForeignKeys, apiSyncIndices);
        TableInfo tableInfo22 = TableInfo.read(db, "apiSyncOperation");
        if (!tableInfo21.equals(tableInfo22)) {
            return new RoomOpenHelper.ValidationResult(false, "apiSyncOperation(com.galrario.data.local.models.apiSyncOperation.ApiSyncOperationRecord).\n Expected:\n" + tableInfo21 + "\n Found:\n" + tableInfo22);
        }
        HashMap<String, TableInfo.Column> hashMap12 = new HashMap<String, TableInfo.Column>(7);
        hashMap12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap12.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        hashMap12.put("clinicalTrialType", new TableInfo.Column("clinicalTrialType", "INTEGER", true, 0, null, 1));
        hashMap12.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        hashMap12.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        // Default text "''" mirrors DEFAULT '' on configurationId; the same default is expected
        // for configurationId in surveyStep and surveyResults.
        hashMap12.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", 1));
        hashMap12.put("deliveryTime", new TableInfo.Column("deliveryTime", "TEXT", false, 0, null, 1));
        HashSet hashSet21 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet22 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo23 = new TableInfo("clinicalTrial", hashMap12, hashSet21, hashSet22);
        TableInfo tableInfo24 = TableInfo.read(db, "clinicalTrial");
        if (!tableInfo23.equals(tableInfo24)) {
            return new RoomOpenHelper.ValidationResult(false, "clinicalTrial(com.galrario.data.local.models.clinicalTrial.ClinicalTrialRecord).\n Expected:\n" + tableInfo23 + "\n Found:\n" + tableInfo24);
        }
        HashMap<String, TableInfo.Column> hashMap13 = new HashMap<String, TableInfo.Column>(9);
        hashMap13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap13.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", 1));
        hashMap13.put("surveyType", new TableInfo.Column("surveyType", "INTEGER", true, 0, null, 1));
        hashMap13.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        hashMap13.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap13.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, 1));
        hashMap13.put("answerType", new TableInfo.Column("answerType", "INTEGER", true, 0, null, 1));
        hashMap13.put("surveyStepType", new TableInfo.Column("surveyStepType", "INTEGER", true, 0, null, 1));
        hashMap13.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        HashSet hashSet23 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet24 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo25 = new TableInfo("surveyStep", hashMap13, hashSet23, hashSet24);
        TableInfo tableInfo26 = TableInfo.read(db, "surveyStep");
        if (!tableInfo25.equals(tableInfo26)) {
            return new RoomOpenHelper.ValidationResult(false, "surveyStep(com.galrario.data.local.models.clinicalTrial.SurveyStepRecord).\n Expected:\n" + tableInfo25 + "\n Found:\n" + tableInfo26);
        }
        HashMap<String, TableInfo.Column> hashMap14 = new HashMap<String, TableInfo.Column>(6);
        // internalId is the single INTEGER key column at position 1; the other five columns are
        // outside the key.
        hashMap14.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, 1));
        hashMap14.put("parentQuestionId", new TableInfo.Column("parentQuestionId", "TEXT", true, 0, null, 1));
        hashMap14.put("stepId", new TableInfo.Column("stepId", "TEXT", true, 0, null, 1));
        hashMap14.put("answerId", new TableInfo.Column("answerId", "TEXT", false, 0, null, 1));
        hashMap14.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, 1));
        hashMap14.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        HashSet hashSet25 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet26 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo27 = new TableInfo("surveyEntryKey", hashMap14, hashSet25, hashSet26);
        TableInfo tableInfo28 = TableInfo.read(db, "surveyEntryKey");
        if (!tableInfo27.equals(tableInfo28)) {
            return new RoomOpenHelper.ValidationResult(false, "surveyEntryKey(com.galrario.data.local.models.clinicalTrial.SurveyEntryKeyRecord).\n Expected:\n" + tableInfo27 + "\n Found:\n" + tableInfo28);
        }
        HashMap<String, TableInfo.Column> hashMap15 = new HashMap<String, TableInfo.Column>(5);
        hashMap15.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap15.put("stepId", new TableInfo.Column("stepId", "TEXT", true, 0, null, 1));
        hashMap15.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        hashMap15.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, 1));
        // order is nullable here (false), unlike the NOT NULL `order` columns in orderedReferences
        // and surveyEntryKey; each entry must follow its own table's SQL.
        hashMap15.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        HashSet hashSet27 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet28 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo29 = new TableInfo("surveyExitKey", hashMap15, hashSet27, hashSet28);
        TableInfo tableInfo30 = TableInfo.read(db, "surveyExitKey");
        if (!tableInfo29.equals(tableInfo30)) {
            return new RoomOpenHelper.ValidationResult(false, "surveyExitKey(com.galrario.data.local.models.clinicalTrial.SurveyExitKeyRecord).\n Expected:\n" + tableInfo29 + "\n Found:\n" + tableInfo30);
        }
        // Seventeen expected columns, matching the seventeen declared in the CREATE statement for
        // this table.
        HashMap<String, TableInfo.Column> hashMap16 = new HashMap<String, TableInfo.Column>(17);
        // `id` has key position 0 because the primary key of `zalnoRex` is `clinicId`
        // (position 1, below).
        hashMap16.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        hashMap16.put("clinicName", new TableInfo.Column("clinicName", "TEXT", true, 0, null, 1));
        hashMap16.put("clinicId", new TableInfo.Column("clinicId", "TEXT", true, 1, null, 1));
        hashMap16.put("clinicPhoneNumber", new TableInfo.Column("clinicPhoneNumber", "TEXT", true, 0, "''", 1));
        hashMap16.put("clinicAddress1", new TableInfo.Column("clinicAddress1", "TEXT", true, 0, "''", 1));
        hashMap16.put("clinicAddress2", new TableInfo.Column("clinicAddress2", "TEXT", true, 0, "''", 1));
        hashMap16.put("clinicEmail", new TableInfo.Column("clinicEmail", "TEXT", true, 0, "''", 1));
        hashMap16.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, 1));
        hashMap16.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", false, 0, null, 1));
        // Numeric defaults are expected without quotes, as "0", while text defaults such as
        // failureReason's are expected as "''".
        hashMap16.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", 1));
        hashMap16.put("statusUpdatedDate", new TableInfo.Column("statusUpdatedDate", "TEXT", true, 0, "'-999999999-01-01T00:00:00'", 1));
        hashMap16.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, "''", 1));
        hashMap16.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", 1));
        hashMap16.put("initialSharingClinicId", new TableInfo.Column("initialSharingClinicId", "TEXT", true, 0, "''", 1));
        hashMap16.put("initialSharingClinicName", new TableInfo.Column("initialSharingClinicName", "TEXT", true, 0, "''", 1));
        hashMap16.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, "0", 1));
        hashMap16.put("deletedOn", new TableInfo.Column("deletedOn", "TEXT", false, 0, null, 1));
        HashSet hashSet29 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet30 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo31 = new TableInfo("zalnoRex", hashMap16, hashSet29, hashSet30);
        TableInfo tableInfo32 = TableInfo.read(db, "zalnoRex");
        if (!tableInfo31.equals(tableInfo32)) {
            return new RoomOpenHelper.ValidationResult(false, "zalnoRex(com.galrario.data.local.models.user.ZalnoRexRecord).\n Expected:\n" + tableInfo31 + "\n Found:\n" + tableInfo32);
        }
        HashMap<String, TableInfo.Column> hashMap17 = new HashMap<String, TableInfo.Column>(5);
        // An INTEGER key at position 1 again; configurationId below has the same "''" default as
        // in clinicalTrial and surveyStep.
        hashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap17.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 0, "''", 1));
        hashMap17.put("surveyType", new TableInfo.Column("surveyType", "INTEGER", true, 0, null, 1));
        hashMap17.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        hashMap17.put("serializedAnswers", new TableInfo.Column("serializedAnswers", "TEXT", true, 0, null, 1));
        HashSet hashSet31 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet32 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo33 = new TableInfo("surveyResults", hashMap17, hashSet31, hashSet32);
        TableInfo tableInfo34 = TableInfo.read(db, "surveyResults");
        if (!tableInfo33.equals(tableInfo34)) {
            return new RoomOpenHelper.ValidationResult(false, "surveyResults(com.galrario.data.local.models.clinicalTrial.SurveyResultsRecord).\n Expected:\n" + tableInfo33 + "\n Found:\n" + tableInfo34);
        }
        HashMap<String, TableInfo.Column> hashMap18 = new HashMap<String, TableInfo.Column>(6);
        hashMap18.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 1, null, 1));
        hashMap18.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, 1));
        hashMap18.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap18.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        hashMap18.put("relatedPersonalBestType", new TableInfo.Column("relatedPersonalBestType", "INTEGER", false, 0, null, 1));
        hashMap18.put("achievementType", new TableInfo.Column("achievementType", "INTEGER", false, 0, null, 1));
        HashSet hashSet33 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet34 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo35 = new TableInfo("achievement", hashMap18, hashSet33, hashSet34);
        TableInfo tableInfo36 = TableInfo.read(db, "achievement");
        if (!tableInfo35.equals(tableInfo36)) {
            return new RoomOpenHelper.ValidationResult(false, "achievement(com.galrario.data.local.models.achievement.AchievementRecord).\n Expected:\n" + tableInfo35 + "\n Found:\n" + tableInfo36);
        }
        HashMap<String, TableInfo.Column> hashMap19 = new HashMap<String, TableInfo.Column>(12);
        // levelProgressId is the only key column; achievementId at the end is NOT NULL but outside
        // the key.
        hashMap19.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 1, null, 1));
        hashMap19.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, 1));
        hashMap19.put("tier", new TableInfo.Column("tier", "INTEGER", false, 0, null, 1));
        hashMap19.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
        hashMap19.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap19.put("conditionLength", new TableInfo.Column("conditionLength", "INTEGER", false, 0, null, 1));
        hashMap19.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
        hashMap19.put("progressDescription", new TableInfo.Column("progressDescription", "TEXT", false, 0, null, 1));
        hashMap19.put("requirementDescription", new TableInfo.Column("requirementDescription", "TEXT", false, 0, null, 1));
        hashMap19.put("unlockedDate", new TableInfo.Column("unlockedDate", "TEXT", false, 0, null, 1));
        hashMap19.put("completedDate", new TableInfo.Column("completedDate", "TEXT", false, 0, null, 1));
        hashMap19.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 0, null, 1));
        HashSet hashSet35 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet36 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo37 = new TableInfo("levelProgress", hashMap19, hashSet35, hashSet36);
        TableInfo tableInfo38 = TableInfo.read(db, "levelProgress");
        if (!tableInfo37.equals(tableInfo38)) {
            return new RoomOpenHelper.ValidationResult(false, "levelProgress(com.galrario.data.local.models.achievement.LevelProgressRecord).\n Expected:\n" + tableInfo37 + "\n Found:\n" + tableInfo38);
        }
        HashMap<String, TableInfo.Column> hashMap20 = new HashMap<String, TableInfo.Column>(12);
        // The local INTEGER id is the key at position 1; the remote id below is NOT NULL but at
        // position 0, so duplicates of it pass validation and insertion.
        hashMap20.put("localRequirementProgressId", new TableInfo.Column("localRequirementProgressId", "INTEGER", true, 1, null, 1));
        hashMap20.put("remoteRequirementProgressId", new TableInfo.Column("remoteRequirementProgressId", "TEXT", true, 0, null, 1));
        hashMap20.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        hashMap20.put("completedDate", new TableInfo.Column("completedDate", "TEXT", false, 0, null, 1));
        hashMap20.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap20.put("completedTitle", new TableInfo.Column("completedTitle", "TEXT", false, 0, null, 1));
        hashMap20.put("completedSubtitle", new TableInfo.Column("completedSubtitle", "TEXT", false, 0, null, 1));
        hashMap20.put("completedDescription", new TableInfo.Column("completedDescription", "TEXT", false, 0, null, 1));
        hashMap20.put("badgeId", new TableInfo.Column("badgeId", "TEXT", false, 0, null, 1));
        hashMap20.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", false, 0, null, 1));
        hashMap20.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 0, null, 1));
        hashMap20.put("completionOrder", new TableInfo.Column("completionOrder", "INTEGER", false, 0, null, 1));
        HashSet hashSet37 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet38 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo39 = new TableInfo("requirementProgress", hashMap20, hashSet37, hashSet38);
        TableInfo tableInfo40 = TableInfo.read(db, "requirementProgress");
        if (!tableInfo39.equals(tableInfo40)) {
            return new RoomOpenHelper.ValidationResult(false, "requirementProgress(com.galrario.data.local.models.achievement.RequirementProgressRecord).\n Expected:\n" + tableInfo39 + "\n Found:\n" + tableInfo40);
        }
        HashMap<String, TableInfo.Column> hashMap21 = new HashMap<String, TableInfo.Column>(4);
        hashMap21.put("badgeId", new TableInfo.Column("badgeId", "TEXT", true, 1, null, 1));
        hashMap21.put("tier", new TableInfo.Column("tier", "INTEGER", false, 0, null, 1));
        hashMap21.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, 1));
        hashMap21.put("levelProgressId", new TableInfo.Column("levelProgressId", "TEXT", true, 0, null, 1));
        HashSet hashSet39 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet40 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo41 = new TableInfo("badge", hashMap21, hashSet39, hashSet40);
        TableInfo tableInfo42 = TableInfo.read(db, "badge");
        if (!tableInfo41.equals(tableInfo42)) {
            return new RoomOpenHelper.ValidationResult(false, "badge(com.galrario.data.local.models.achievement.BadgeRecord).\n Expected:\n" + tableInfo41 + "\n Found:\n" + tableInfo42);
        }
        HashMap<String, TableInfo.Column> hashMap22 = new HashMap<String, TableInfo.Column>(5);
        hashMap22.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap22.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        hashMap22.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        hashMap22.put("version", new TableInfo.Column("version", "REAL", false, 0, null, 1));
        hashMap22.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        HashSet hashSet41 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet42 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo43 = new TableInfo("serviceAgreement", hashMap22, hashSet41, hashSet42);
        TableInfo tableInfo44 = TableInfo.read(db, "serviceAgreement");
        if (!tableInfo43.equals(tableInfo44)) {
            return new RoomOpenHelper.ValidationResult(false, "serviceAgreement(com.galrario.data.local.models.serviceAgreement.ServiceAgreementRecord).\n Expected:\n" + tableInfo43 + "\n Found:\n" + tableInfo44);
        }
        HashMap<String, TableInfo.Column> hashMap23 = new HashMap<String, TableInfo.Column>(4);
        // serviceAgreementId is the key, so the expected table allows one acceptance per agreement
        // id, as the CREATE statement does.
        hashMap23.put("serviceAgreementId", new TableInfo.Column("serviceAgreementId", "TEXT", true, 1, null, 1));
        hashMap23.put("acceptedVersion", new TableInfo.Column("acceptedVersion", "REAL", false, 0, null, 1));
        hashMap23.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap23.put("dateOfAcceptance", new TableInfo.Column("dateOfAcceptance", "TEXT", true, 0, null, 1));
        HashSet hashSet43 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet44 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo45 = new TableInfo("userServiceAgreement", hashMap23, hashSet43, hashSet44);
        TableInfo tableInfo46 = TableInfo.read(db, "userServiceAgreement");
        if (!tableInfo45.equals(tableInfo46)) {
            return new RoomOpenHelper.ValidationResult(false, "userServiceAgreement(com.galrario.data.local.models.serviceAgreement.UserServiceAgreementRecord).\n Expected:\n" + tableInfo45 + "\n Found:\n" + tableInfo46);
        }
        HashMap<String, TableInfo.Column> hashMap24 = new HashMap<String, TableInfo.Column>(13);
        // displayDate is the TEXT key at position 1; the thirteen entries must match the thirteen
        // columns declared for sleepSession.
        hashMap24.put("displayDate", new TableInfo.Column("displayDate", "TEXT", true, 1, null, 1));
        hashMap24.put("timeSlept", new TableInfo.Column("timeSlept", "TEXT", true, 0, null, 1));
        hashMap24.put("goalAccomplishment", new TableInfo.Column("goalAccomplishment", "REAL", true, 0, null, 1));
        hashMap24.put("sleepGoal", new TableInfo.Column("sleepGoal", "TEXT", true, 0, null, 1));
        hashMap24.put("initialAmplitude", new TableInfo.Column("initialAmplitude", "REAL", true, 0, null, 1));
        hashMap24.put("initialAmplitudeLevel", new TableInfo.Column("initialAmplitudeLevel", "INTEGER", true, 0, null, 1));
        hashMap24.put("initialAmplitudeLampLevel", new TableInfo.Column("initialAmplitudeLampLevel", "INTEGER", true, 0, null, 1));
        hashMap24.put("finalAmplitude", new TableInfo.Column("finalAmplitude", "REAL", false, 0, null, 1));
        hashMap24.put("finalAmplitudeLevel", new TableInfo.Column("finalAmplitudeLevel", "INTEGER", false, 0, null, 1));
        hashMap24.put("finalAmplitudeLampLevel", new TableInfo.Column("finalAmplitudeLampLevel", "INTEGER", false, 0, null, 1));
        hashMap24.put("startDelay", new TableInfo.Column("startDelay", "TEXT", true, 0, null, 1));
        hashMap24.put("pauseTimer", new TableInfo.Column("pauseTimer", "TEXT", true, 0, null, 1));
        hashMap24.put("rampUpDuration", new TableInfo.Column("rampUpDuration", "TEXT", false, 0, null, 1));
        HashSet hashSet45 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet46 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo47 = new TableInfo("sleepSession", hashMap24, hashSet45, hashSet46);
        TableInfo tableInfo48 = TableInfo.read(db, "sleepSession");
        if (!tableInfo47.equals(tableInfo48)) {
            return new RoomOpenHelper.ValidationResult(false, "sleepSession(com.galrario.data.local.models.sleep.SleepSessionRecord).\n Expected:\n" + tableInfo47 + "\n Found:\n" + tableInfo48);
        }
        HashMap<String, TableInfo.Column> hashMap25 = new HashMap<String, TableInfo.Column>(4);
        hashMap25.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap25.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, 1));
        hashMap25.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        hashMap25.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, 1));
        HashSet hashSet47 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet48 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo49 = new TableInfo("sleepTherapy", hashMap25, hashSet47, hashSet48);
        TableInfo tableInfo50 = TableInfo.read(db, "sleepTherapy");
        if (!tableInfo49.equals(tableInfo50)) {
            return new RoomOpenHelper.ValidationResult(false, "sleepTherapy(com.galrario.data.local.models.sleep.SleepTherapyRecord).\n Expected:\n" + tableInfo49 + "\n Found:\n" + tableInfo50);
        }
        HashMap<String, TableInfo.Column> hashMap26 = new HashMap<String, TableInfo.Column>(3);
        hashMap26.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap26.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, 1));
        hashMap26.put("pausedAt", new TableInfo.Column("pausedAt", "TEXT", true, 0, null, 1));
        HashSet hashSet49 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet50 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo51 = new TableInfo("sleepPause", hashMap26, hashSet49, hashSet50);
        TableInfo tableInfo52 = TableInfo.read(db, "sleepPause");
        if (!tableInfo51.equals(tableInfo52)) {
            return new RoomOpenHelper.ValidationResult(false, "sleepPause(com.galrario.data.local.models.sleep.SleepPauseRecord).\n Expected:\n" + tableInfo51 + "\n Found:\n" + tableInfo52);
        }
        HashMap<String, TableInfo.Column> hashMap27 = new HashMap<String, TableInfo.Column>(5);
        hashMap27.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, 1));
        hashMap27.put("remoteId", new TableInfo.Column("remoteId", "TEXT", false, 0, null, 1));
        hashMap27.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, 1));
        hashMap27.put("feeling", new TableInfo.Column("feeling", "INTEGER", true, 0, null, 1));
        hashMap27.put("reason", new TableInfo.Column("reason", "INTEGER", false, 0, null, 1));
        HashSet hashSet51 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet52 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo53 = new TableInfo("sleepSurvey", hashMap27, hashSet51, hashSet52);
        TableInfo tableInfo54 = TableInfo.read(db, "sleepSurvey");
        if (!tableInfo53.equals(tableInfo54)) {
            return new RoomOpenHelper.ValidationResult(false, "sleepSurvey(com.galrario.data.local.models.sleep.SleepSurveyRecord).\n Expected:\n" + tableInfo53 + "\n Found:\n" + tableInfo54);
        }
        HashMap<String, TableInfo.Column> hashMap28 = new HashMap<String, TableInfo.Column>(5);
        // Only the INTEGER key is NOT NULL; the four other entries are nullable, matching the SQL.
        hashMap28.put("personalBestId", new TableInfo.Column("personalBestId", "INTEGER", true, 1, null, 1));
        hashMap28.put("personalBestType", new TableInfo.Column("personalBestType", "INTEGER", false, 0, null, 1));
        hashMap28.put("longestStreakInDays", new TableInfo.Column("longestStreakInDays", "INTEGER", false, 0, null, 1));
        hashMap28.put("averageDailyUsage", new TableInfo.Column("averageDailyUsage", "REAL", false, 0, null, 1));
        hashMap28.put("streakEndDate", new TableInfo.Column("streakEndDate", "TEXT", false, 0, null, 1));
        HashSet hashSet53 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet54 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo55 = new TableInfo("personalBest", hashMap28, hashSet53, hashSet54);
        TableInfo tableInfo56 = TableInfo.read(db, "personalBest");
        if (!tableInfo55.equals(tableInfo56)) {
            return new RoomOpenHelper.ValidationResult(false, "personalBest(com.galrario.data.local.models.achievement.PersonalBestRecord).\n Expected:\n" + tableInfo55 + "\n Found:\n" + tableInfo56);
        }
        HashMap<String, TableInfo.Column> hashMap29 = new HashMap<String, TableInfo.Column>(3);
        hashMap29.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap29.put("userEventId", new TableInfo.Column("userEventId", "TEXT", true, 0, null, 1));
        hashMap29.put("userEventType", new TableInfo.Column("userEventType", "INTEGER", true, 0, null, 1));
        HashSet hashSet55 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet56 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo57 = new TableInfo("userEvent", hashMap29, hashSet55, hashSet56);
        TableInfo tableInfo58 = TableInfo.read(db, "userEvent");
        if (!tableInfo57.equals(tableInfo58)) {
            return new RoomOpenHelper.ValidationResult(false, "userEvent(com.galrario.data.local.models.user.UserEventRecord).\n Expected:\n" + tableInfo57 + "\n Found:\n" + tableInfo58);
        }
        HashMap<String, TableInfo.Column> hashMap30 = new HashMap<String, TableInfo.Column>(4);
        hashMap30.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap30.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap30.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        hashMap30.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        HashSet hashSet57 = new HashSet(0);
        HashSet<TableInfo.Index> hashSet58 = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo59 = new TableInfo("bannerRecord", hashMap30, hashSet57, hashSet58);
        TableInfo tableInfo60 = TableInfo.read(db, "bannerRecord");
        if (!tableInfo59.equals(tableInfo60)) {
            return new RoomOpenHelper.ValidationResult(false, "bannerRecord(com.galrario.data.local.models.banners.BannerRecord).\n Expected:\n" + tableInfo59 + "\n Found:\n" + tableInfo60);
        }
        // Reached only when all thirty tables matched; a successful result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
