/*
 * Carries out one database operation per instance: call() switches on operationId, casts owner to
 * the DAO type that operation expects and argument to its input, and returns the result. Read
 * operations run a RoomSQLiteQuery through DBUtil.query, map the cursor rows into model objects,
 * and in a finally block close the cursor and release the query. Write operations run an insertion
 * adapter, a shared delete statement or a freshly built UPDATE between beginTransaction and
 * endTransaction, marking success only after the write returns, and yield Unit.INSTANCE. Because
 * every cast depends on the id, the id, owner and argument must be chosen together, or call()
 * fails with ClassCastException. Ids 16 to 28 delegate to private methods, and any id without its
 * own case, negatives included, falls to the SleepTherapyDao delete.
 */
package app.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.launch.ModelFactory;
import app.model2.Asset;
import app.model2.ContentEncoding;
import app.model2.MediaType;
import app.chart.SectionRecord;
import app.chart.ScreenId;
import app.sleep.SleepSession;
import app.sleep.SleepSurvey;
import app.sleep4.SleepPauseDao;
import app.sleep4.SleepSessionDao;
import app.sleep4.SleepSurveyDao;
import app.sleep4.SleepTherapyDao;
import app.sync.AchievementRecord;
import app.sync.CompleteAchievementRecord;
import app.sync.PersonalBestRecord;

import com.galrario.data.remote.models.achievement.AchievementType;
import com.galrario.data.remote.models.achievement.PersonalBestType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Callables run by the Room DAO implementations, selected by operation id
public final class RoomCallable implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 28 each have their own case, and every other value
     * takes the default delete branch.
     */
    public final int operationId;
    /**
     * The DAO whose database, adapters and statements the chosen branch uses. According to
     * operationId it is cast to AchievementDao, ArticleDao, AssetDao, BannerDao, KeywordDao,
     * PersonalBestDao, RequirementProgressDao, SectionDao or one of the sleep DAOs.
     */
    public final Object owner;
    /**
     * The input for the branch. It is a RoomSQLiteQuery for reads, a List or a single entity for
     * inserts, a String key for single-row deletes, or a List of String ids for the isSeen update.
     * A null String key is bound as SQL NULL rather than rejected.
     */
    public final Object argument;

    /**
     * The parameters arrive as owner, argument, operationId, which is not the order the fields are
     * declared in. Nothing touches the database until call() runs.
     */
    public RoomCallable(Object owner, Object argument, int operationId) {
        this.operationId = operationId;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Reads every row of the section query into a SectionRecord, keeping cursor order, and is
     * reached through operation 16.
     */
    private final Object loadSections() {
        final SectionDao dao = (SectionDao) owner;
        final RoomDatabase database = dao.database;
        final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
        // The query runs outside any transaction. The cursor and the query are both freed in the
        // finally block, even if a column lookup or a row conversion throws.
        final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
        try {
            // Column indexes are resolved once, by name, so the query may return its columns in
            // any order. A missing column makes getColumnIndexOrThrow throw before any row is
            // read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int sectionGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionGroup");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int sectionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionType");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Sized from the row count up front; the list holds one SectionRecord for each row read.
            final ArrayList result = new ArrayList(cursor.getCount());
            // moveToNext returns false at once on an empty cursor, so a query with no rows gives
            // an empty list, not null.
            while (cursor.moveToNext()) {
                // id and title are nullable text and become null when the column is NULL.
                // sectionGroup, priority and updatedAt are read as primitives with no null check.
                final String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                final int sectionGroup = cursor.getInt(sectionGroupIndex);
                final String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                final int priority = cursor.getInt(priorityIndex);
                final int sectionTypeValue = cursor.getInt(sectionTypeIndex);
                // The stored int is used directly as an ordinal, so reordering or removing
                // ScreenId constants changes what existing rows decode to, and a value outside
                // the range throws ArrayIndexOutOfBoundsException.
                final ScreenId sectionType = ScreenId.values()[sectionTypeValue];
                final long updatedAt = cursor.getLong(updatedAtIndex);
                // Records are appended in cursor order, so any sorting has to come from the query
                // itself.
                result.add(new SectionRecord(id, sectionGroup, title, priority, sectionType, updatedAt));
            }
            return result;
        } finally {
            cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room's pool, so the query object must
            // not be used again once this method returns.
            queryParameters.release();
        }
    }

    /**
     * Maps rows exactly as loadSections does and is reached through operation 17. A change to the
     * section columns or to SectionRecord has to be made in both methods.
     */
    private final Object loadSectionsAlt() {
        final SectionDao dao = (SectionDao) owner;
        final RoomDatabase database = dao.database;
        final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
        final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int sectionGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionGroup");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int sectionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionType");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                final int sectionGroup = cursor.getInt(sectionGroupIndex);
                final String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                final int priority = cursor.getInt(priorityIndex);
                final int sectionTypeValue = cursor.getInt(sectionTypeIndex);
                // Same ordinal decoding as in loadSections: the stored int must stay within
                // ScreenId.values().
                final ScreenId sectionType = ScreenId.values()[sectionTypeValue];
                final long updatedAt = cursor.getLong(updatedAtIndex);
                result.add(new SectionRecord(id, sectionGroup, title, priority, sectionType, updatedAt));
            }
            return result;
        } finally {
            cursor.close();
            queryParameters.release();
        }
    }

    /**
     * Inserts the list argument through the SleepPauseDao insert adapter inside one transaction,
     * for operation 18. Either the whole list is committed or, if any insert throws, none of it
     * is.
     */
    private final Object insertRecordList() {
        final SleepPauseDao dao = (SleepPauseDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.pauseInsert.insert((List) argument);
            // setTransactionSuccessful is reached only if insert returned. endTransaction then
            // commits on success and rolls back otherwise.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes through the shared deleteByDateStatement of SleepPauseDao, with the String argument
     * as its only parameter, for operation 19.
     */
    private final Object deleteRecordByKey() {
        final SleepPauseDao dao = (SleepPauseDao) owner;
        final SharedSQLiteStatement statement = dao.deleteByDateStatement;
        // acquire hands out the shared compiled statement. It is released only in the finally
        // block, after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement supportStatement = statement.acquire();
        final String key = (String) argument;
        // A null key is bound as SQL NULL rather than skipped, so parameter 1 is always bound
        // before the statement executes.
        if (key == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, key);
        }
        // The delete runs inside a transaction, so it is committed only if executeUpdateDelete
        // returns without throwing.
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(supportStatement);
        }
    }

    /**
     * Same body as insertRecordList, reached through operation 20.
     */
    private final Object insertAll() {
        final SleepPauseDao dao = (SleepPauseDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.pauseInsert.insert((List) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same body as deleteRecordByKey, reached through operation 21.
     */
    private final Object deleteEntryByKey() {
        final SleepPauseDao dao = (SleepPauseDao) owner;
        final SharedSQLiteStatement statement = dao.deleteByDateStatement;
        final SupportSQLiteStatement supportStatement = statement.acquire();
        final String key = (String) argument;
        if (key == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, key);
        }
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(supportStatement);
        }
    }

    /**
     * Inserts one SleepSession through the insertion adapter of SleepSessionDao inside a
     * transaction, for operation 22.
     */
    private final Object insertItem() {
        final SleepSessionDao dao = (SleepSessionDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert((SleepSession) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same body as insertItem, reached through operation 23.
     */
    private final Object insertItemAlt() {
        final SleepSessionDao dao = (SleepSessionDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert((SleepSession) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one SleepSurvey through the insertAdapter of SleepSurveyDao inside a transaction,
     * for operation 24.
     */
    private final Object insertRecord() {
        final SleepSurveyDao dao = (SleepSurveyDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert((SleepSurvey) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes through the deleteStatement of SleepSurveyDao for operation 25. The String argument
     * is bound to parameter 1, and null is bound as NULL.
     */
    private final Object deleteRecordById() {
        final SleepSurveyDao dao = (SleepSurveyDao) owner;
        final SharedSQLiteStatement statement = dao.deleteStatement;
        final SupportSQLiteStatement supportStatement = statement.acquire();
        final String id = (String) argument;
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, id);
        }
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(supportStatement);
        }
    }

    /**
     * Same body as insertRecord, reached through operation 26.
     */
    private final Object insertRecordAlt() {
        final SleepSurveyDao dao = (SleepSurveyDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert((SleepSurvey) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same body as deleteRecordById, reached through operation 27.
     */
    private final Object deleteEntryById() {
        final SleepSurveyDao dao = (SleepSurveyDao) owner;
        final SharedSQLiteStatement statement = dao.deleteStatement;
        final SupportSQLiteStatement supportStatement = statement.acquire();
        final String id = (String) argument;
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, id);
        }
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(supportStatement);
        }
    }

    /**
     * Inserts the list argument through the insertAdapter of SleepTherapyDao in one transaction,
     * all or nothing, for operation 28.
     */
    private final Object insertEntries() {
        final SleepTherapyDao dao = (SleepTherapyDao) owner;
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert((List) argument);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Depending on operationId, returns a List, a single Asset or null, a Boolean or null, or
     * Unit.INSTANCE for writes. Each branch uses only try/finally, so database and cast exceptions
     * reach the caller unchanged.
     */
    @Override
    public final Object call() {
        switch (operationId) {
            
            // Loads achievements together with their icon Asset and level-progress list. It makes
            // two passes over one cursor inside a single transaction, so the main rows and the
            // related rows come from the same database state.
            case 0: {
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final AchievementDao dao = (AchievementDao) owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, queryParameters, true, null);
                    try {
                        final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                        final int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
                        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        final int personalBestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relatedPersonalBestType");
                        final int achievementTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementType");
                        // assetsMap is keyed by iconId and progressMap by achievementId. The first
                        // pass only collects keys, placing null or an empty list under each one
                        // for the loaders to fill.
                        final ArrayMap assetsMap = new ArrayMap();
                        final ArrayMap progressMap = new ArrayMap();
                        // In the first pass, each row puts its iconId with a null value and adds
                        // an empty list for its achievementId if none is there yet. Rows with the
                        // same achievementId therefore share one list; for example, rows with ids
                        // a, a and b leave progressMap with two keys.
                        while (cursor.moveToNext()) {
                            final String tempKey = cursor.getString(iconIdIndex);
                            assetsMap.put(tempKey, (Object) null);
                            final String tempKey2 = cursor.getString(achievementIdIndex);
                            ArrayList tempList = (ArrayList) progressMap.get(tempKey2);
                            if (tempList == null) {
                                tempList = new ArrayList();
                                progressMap.put(tempKey2, tempList);
                            }
                        }
                        // Moves back to before the first row so that the second pass, which starts
                        // with moveToNext, sees every row again. Without this the second loop
                        // would read nothing.
                        cursor.moveToPosition(-1);
                        // The loaders run only after all keys have been collected. The second pass
                        // reads back whatever values they leave in the two maps.
                        dao.loadAssets(assetsMap);
                        dao.loadLevelProgress(progressMap);
                        final ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            AchievementRecord record;
                            // A row whose six achievement columns are all NULL yields a null
                            // record, but a CompleteAchievementRecord is still added for it. The
                            // result therefore has exactly one entry per cursor row.
                            if (cursor.isNull(achievementIdIndex) && cursor.isNull(iconIdIndex) && cursor.isNull(titleIndex) && cursor.isNull(stateIndex) && cursor.isNull(personalBestTypeIndex) && cursor.isNull(achievementTypeIndex)) {
                                record = null;
                            } else {
                                final String achievementId = cursor.isNull(achievementIdIndex) ? null : cursor.getString(achievementIdIndex);
                                final String iconId = cursor.isNull(iconIdIndex) ? null : cursor.getString(iconIdIndex);
                                final String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                // state stays a nullable Integer, so a NULL column remains
                                // distinct from 0.
                                final Integer state = cursor.isNull(stateIndex) ? null : Integer.valueOf(cursor.getInt(stateIndex));
                                final Integer personalBestTypeRaw = cursor.isNull(personalBestTypeIndex) ? null : Integer.valueOf(cursor.getInt(personalBestTypeIndex));
                                // The nullable integer type codes are handed to the ModelFactory
                                // converters, which receive null when the column is NULL.
                                final PersonalBestType personalBestType = ModelFactory.toPersonalBestType(personalBestTypeRaw);
                                final Integer achievementTypeRaw = cursor.isNull(achievementTypeIndex) ? null : Integer.valueOf(cursor.getInt(achievementTypeIndex));
                                final AchievementType achievementType = ModelFactory.toAchievementType(achievementTypeRaw);
                                record = new AchievementRecord(achievementId, iconId, title, state, personalBestType, achievementType);
                            }
                            // The lookups use the same raw iconId and achievementId strings as the
                            // first pass, so they find the entries made there.
                            final String assetKey = cursor.getString(iconIdIndex);
                            // asset is null when the loader left no value under this iconId.
                            final Asset asset = (Asset) assetsMap.get(assetKey);
                            final String progressKey = cursor.getString(achievementIdIndex);
                            ArrayList tempList2 = (ArrayList) progressMap.get(progressKey);
                            // When progressMap has no entry for the key, a fresh empty list is
                            // used without being stored in the map, so the record never receives a
                            // null list.
                            if (tempList2 == null) {
                                tempList2 = new ArrayList();
                            }
                            final CompleteAchievementRecord complete = new CompleteAchievementRecord(record, asset, tempList2);
                            result.add(complete);
                        }
                        // Success is marked only after every row is mapped. An exception in either
                        // pass or in a loader leaves the transaction unmarked, and endTransaction
                        // ends it without committing.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The cursor and the query are freed here, before the outer finally ends
                        // the transaction.
                        cursor.close();
                        queryParameters.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Performs the same two-pass achievement load as operation 0, but the maps are filled
            // by loadAssetsAlt and loadLevelProgressAlt. Keep both cases in step when the columns
            // change.
            case 1: {
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final AchievementDao dao = (AchievementDao) owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, queryParameters, true, null);
                    try {
                        final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                        final int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
                        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        final int personalBestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relatedPersonalBestType");
                        final int achievementTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementType");
                        final ArrayMap assetsMap = new ArrayMap();
                        final ArrayMap progressMap = new ArrayMap();
                        while (cursor.moveToNext()) {
                            final String tempKey = cursor.getString(iconIdIndex);
                            assetsMap.put(tempKey, (Object) null);
                            final String tempKey2 = cursor.getString(achievementIdIndex);
                            ArrayList tempList = (ArrayList) progressMap.get(tempKey2);
                            if (tempList == null) {
                                tempList = new ArrayList();
                                progressMap.put(tempKey2, tempList);
                            }
                        }
                        // This branch also needs the rewind before the second pass re-reads the
                        // rows.
                        cursor.moveToPosition(-1);
                        dao.loadAssetsAlt(assetsMap);
                        dao.loadLevelProgressAlt(progressMap);
                        final ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            AchievementRecord record;
                            if (cursor.isNull(achievementIdIndex) && cursor.isNull(iconIdIndex) && cursor.isNull(titleIndex) && cursor.isNull(stateIndex) && cursor.isNull(personalBestTypeIndex) && cursor.isNull(achievementTypeIndex)) {
                                record = null;
                            } else {
                                final String achievementId = cursor.isNull(achievementIdIndex) ? null : cursor.getString(achievementIdIndex);
                                final String iconId = cursor.isNull(iconIdIndex) ? null : cursor.getString(iconIdIndex);
                                final String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                final Integer state = cursor.isNull(stateIndex) ? null : Integer.valueOf(cursor.getInt(stateIndex));
                                final Integer personalBestTypeRaw = cursor.isNull(personalBestTypeIndex) ? null : Integer.valueOf(cursor.getInt(personalBestTypeIndex));
                                final PersonalBestType personalBestType = ModelFactory.toPersonalBestType(personalBestTypeRaw);
                                final Integer achievementTypeRaw = cursor.isNull(achievementTypeIndex) ? null : Integer.valueOf(cursor.getInt(achievementTypeIndex));
                                final AchievementType achievementType = ModelFactory.toAchievementType(achievementTypeRaw);
                                record = new AchievementRecord(achievementId, iconId, title, state, personalBestType, achievementType);
                            }
                            final String assetKey = cursor.getString(iconIdIndex);
                            final Asset asset = (Asset) assetsMap.get(assetKey);
                            final String progressKey = cursor.getString(achievementIdIndex);
                            ArrayList tempList2 = (ArrayList) progressMap.get(progressKey);
                            if (tempList2 == null) {
                                tempList2 = new ArrayList();
                            }
                            final CompleteAchievementRecord complete = new CompleteAchievementRecord(record, asset, tempList2);
                            result.add(complete);
                        }
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        queryParameters.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Reads one Boolean from column 0 of the first row. No row or a NULL value gives null,
            // 0 gives false, and any other integer, such as 1 or 5, gives true.
            case 2: {
                final RoomDatabase database = ((ArticleDao) owner).db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    Boolean result = null;
                    // moveToFirst is false for an empty result, which leaves result null.
                    if (cursor.moveToFirst()) {
                        Integer raw = null;
                        if (!cursor.isNull(0)) {
                            raw = Integer.valueOf(cursor.getInt(0));
                        }
                        if (raw != null) {
                            result = raw.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Same single-Boolean read as operation 2.
            case 3: {
                final RoomDatabase database = ((ArticleDao) owner).db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        Integer raw = null;
                        if (!cursor.isNull(0)) {
                            raw = Integer.valueOf(cursor.getInt(0));
                        }
                        if (raw != null) {
                            result = raw.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Inserts the list argument through the Asset insertion adapter in one transaction,
            // all or nothing.
            case 4: {
                final AssetDao dao = (AssetDao) owner;
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfAsset.insert((List) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Loads at most one Asset. Only the first row is mapped, any further rows are ignored,
            // and an empty result returns null.
            case 5: {
                final AssetDao dao = (AssetDao) owner;
                final RoomDatabase database = dao.__db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    Asset result = null;
                    // Indexes are resolved before moveToFirst, so a missing column throws even
                    // when the query returns no rows.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    final int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    final int encodingTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encodingType");
                    final int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    if (cursor.moveToFirst()) {
                        String id = null;
                        if (!cursor.isNull(idIndex)) {
                            id = cursor.getString(idIndex);
                        }
                        String uri = null;
                        if (!cursor.isNull(uriIndex)) {
                            uri = cursor.getString(uriIndex);
                        }
                        String localUri = null;
                        if (!cursor.isNull(localUriIndex)) {
                            localUri = cursor.getString(localUriIndex);
                        }
                        String value = null;
                        if (!cursor.isNull(valueIndex)) {
                            value = cursor.getString(valueIndex);
                        }
                        // encodingType is decoded as a ContentEncoding ordinal. The stored int
                        // must lie within ContentEncoding.values(), and reordering the constants
                        // changes how saved rows decode.
                        final int encodingTypeIndexValue = cursor.getInt(encodingTypeIndex);
                        final ContentEncoding encodingType = ContentEncoding.values()[encodingTypeIndexValue];
                        final int mimeTypeValue = cursor.getInt(mimeTypeIndex);
                        // mimeType is converted by ModelFactory.toDeviceModeOrDefault rather than
                        // by an ordinal lookup.
                        final MediaType mediaType = ModelFactory.toDeviceModeOrDefault(mimeTypeValue);
                        result = new Asset(id, uri, localUri, value, encodingType, mediaType);
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Same list insert as operation 4.
            case 6: {
                final AssetDao dao = (AssetDao) owner;
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfAsset.insert((List) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Same single-Asset read as operation 5, including the ordinal decoding of
            // encodingType.
            case 7: {
                final AssetDao dao = (AssetDao) owner;
                final RoomDatabase database = dao.__db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    Asset result = null;
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    final int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    final int encodingTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encodingType");
                    final int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    if (cursor.moveToFirst()) {
                        String id = null;
                        if (!cursor.isNull(idIndex)) {
                            id = cursor.getString(idIndex);
                        }
                        String uri = null;
                        if (!cursor.isNull(uriIndex)) {
                            uri = cursor.getString(uriIndex);
                        }
                        String localUri = null;
                        if (!cursor.isNull(localUriIndex)) {
                            localUri = cursor.getString(localUriIndex);
                        }
                        String value = null;
                        if (!cursor.isNull(valueIndex)) {
                            value = cursor.getString(valueIndex);
                        }
                        final int encodingTypeIndexValue = cursor.getInt(encodingTypeIndex);
                        final ContentEncoding encodingType = ContentEncoding.values()[encodingTypeIndexValue];
                        final int mimeTypeValue = cursor.getInt(mimeTypeIndex);
                        final MediaType mediaType = ModelFactory.toDeviceModeOrDefault(mimeTypeValue);
                        result = new Asset(id, uri, localUri, value, encodingType, mediaType);
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Deletes through the deleteOldStatement of BannerDao, with the String argument as
            // parameter 1. The statement is acquired before the transaction starts and released
            // after it ends, even on failure.
            case 8: {
                final BannerDao dao = (BannerDao) owner;
                final SharedSQLiteStatement statement = dao.deleteOldStatement;
                final SupportSQLiteStatement supportStatement = statement.acquire();
                final String id = (String) argument;
                if (id == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, id);
                }
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    supportStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    statement.release(supportStatement);
                }
            }
            // Same delete as operation 8.
            case 9: {
                final BannerDao dao = (BannerDao) owner;
                final SharedSQLiteStatement statement = dao.deleteOldStatement;
                final SupportSQLiteStatement supportStatement = statement.acquire();
                final String id = (String) argument;
                if (id == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, id);
                }
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    supportStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    statement.release(supportStatement);
                }
            }
            // Inserts the list argument through the KeywordRecord insertion adapter in one
            // transaction.
            case 10: {
                final KeywordDao dao = (KeywordDao) owner;
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfKeywordRecord.insert((List) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Same list insert as operation 10.
            case 11: {
                final KeywordDao dao = (KeywordDao) owner;
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfKeywordRecord.insert((List) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Maps every row into a PersonalBestRecord, keeping cursor order. The query runs
            // without a transaction.
            case 12: {
                final RoomDatabase database = ((PersonalBestDao) owner).__db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    final int personalBestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalBestId");
                    final int personalBestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalBestType");
                    final int streakDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longestStreakInDays");
                    final int dailyUsageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "averageDailyUsage");
                    final int streakEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streakEndDate");
                    final ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // personalBestId is read as a plain int, while the type, streak length,
                        // daily usage and end-date columns turn NULL into null. Daily usage is
                        // read as a double and the end date as text.
                        final PersonalBestRecord record = new PersonalBestRecord(
                            cursor.getInt(personalBestIdIndex),
                            cursor.isNull(personalBestTypeIndex) ? null : Integer.valueOf(cursor.getInt(personalBestTypeIndex)),
                            cursor.isNull(streakDaysIndex) ? null : Integer.valueOf(cursor.getInt(streakDaysIndex)),
                            cursor.isNull(dailyUsageIndex) ? null : Double.valueOf(cursor.getDouble(dailyUsageIndex)),
                            cursor.isNull(streakEndDateIndex) ? null : cursor.getString(streakEndDateIndex)
                        );
                        result.add(record);
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Same mapping as operation 12.
            case 13: {
                final RoomDatabase database = ((PersonalBestDao) owner).__db;
                final RoomSQLiteQuery queryParameters = (RoomSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(database, queryParameters, false, null);
                try {
                    final int personalBestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalBestId");
                    final int personalBestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalBestType");
                    final int streakDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longestStreakInDays");
                    final int dailyUsageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "averageDailyUsage");
                    final int streakEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streakEndDate");
                    final ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final PersonalBestRecord record = new PersonalBestRecord(
                            cursor.getInt(personalBestIdIndex),
                            cursor.isNull(personalBestTypeIndex) ? null : Integer.valueOf(cursor.getInt(personalBestTypeIndex)),
                            cursor.isNull(streakDaysIndex) ? null : Integer.valueOf(cursor.getInt(streakDaysIndex)),
                            cursor.isNull(dailyUsageIndex) ? null : Double.valueOf(cursor.getDouble(dailyUsageIndex)),
                            cursor.isNull(streakEndDateIndex) ? null : cursor.getString(streakEndDateIndex)
                        );
                        result.add(record);
                    }
                    return result;
                } finally {
                    cursor.close();
                    queryParameters.release();
                }
            }
            // Marks requirement-progress rows as seen for every id in the list argument, building
            // the IN clause to match the size of the list.
            case 14: {
                final StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("UPDATE requirementProgress SET isSeen = 1 WHERE remoteRequirementProgressId IN (");
                // The argument must be a non-null List, because its size is read before anything
                // is bound.
                final List<String> ids = (List<String>) argument;
                // Adds one placeholder per id. For three ids the SQL ends in IN (?,?,?), and the
                // loop below binds indexes 1, 2 and 3 in list order.
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                final String sql = builder.toString();
                final RequirementProgressDao dao = (RequirementProgressDao) owner;
                // The statement is compiled from the finished SQL before the transaction starts,
                // so the number of placeholders and the number of bindings must agree.
                final SupportSQLiteStatement statement = dao.__db.compileStatement(sql);
                // SQLite parameter indexes start at 1, so index begins there and advances once for
                // every id, null ids included.
                int index = 1;
                for (final String id : ids) {
                    // A null id is bound as NULL and still uses up its placeholder.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    // The update runs inside the transaction and is committed only if
                    // executeUpdateDelete returns.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Same isSeen update as operation 14.
            case 15: {
                final StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("UPDATE requirementProgress SET isSeen = 1 WHERE remoteRequirementProgressId IN (");
                final List<String> ids = (List<String>) argument;
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                final String sql = builder.toString();
                final RequirementProgressDao dao = (RequirementProgressDao) owner;
                final SupportSQLiteStatement statement = dao.__db.compileStatement(sql);
                int index = 1;
                for (final String id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                final RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Ids 16 to 28 each delegate to one of the private methods above.
            case 16:
                return this.loadSections();
            case 17:
                return this.loadSectionsAlt();
            case 18:
                return this.insertRecordList();
            case 19:
                return this.deleteRecordByKey();
            case 20:
                return this.insertAll();
            case 21:
                return this.deleteEntryByKey();
            case 22:
                return this.insertItem();
            case 23:
                return this.insertItemAlt();
            case 24:
                return this.insertRecord();
            case 25:
                return this.deleteRecordById();
            case 26:
                return this.insertRecordAlt();
            case 27:
                return this.deleteEntryById();
            case 28:
                return this.insertEntries();
            // Every id not matched above, including negatives and values past 28, lands here. It
            // deletes through the deleteStatement of SleepTherapyDao, with the String argument as
            // parameter 1.
            default: {
                final SleepTherapyDao dao = (SleepTherapyDao) owner;
                final SharedSQLiteStatement statement = dao.deleteStatement;
                final SupportSQLiteStatement supportStatement = statement.acquire();
                final String id = (String) argument;
                // A null id is bound as NULL, so the single parameter is always set.
                if (id == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, id);
                }
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    supportStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The shared statement is released after the transaction ends, whether the
                    // delete succeeded or threw.
                    statement.release(supportStatement);
                }
            }
        }
    }
}
