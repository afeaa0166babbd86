/*
 * Reads and writes achievement rows in a Room database and assembles each row with its icon asset
 * and its level-progress rows into a CompleteAchievementRecord. The kind value fixed at
 * construction picks the inserter, delete statement and callable variants, and every method
 * branches on it, with case 0 using loadAssets and loadLevelProgress and the default branch using
 * their Alt twins. Reads run inside a transaction in three steps: one pass over the cursor
 * collects icon ids and achievement ids into maps, the loaders fill those maps in place with
 * batched IN queries, and a second pass over the same cursor builds the results. The blocking
 * methods refuse to run inside a suspending Room transaction; fetchAllAchievements is the
 * coroutine entry point.
 */
package app.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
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
import app.sync.AchievementRecord;
import app.sync.CompleteAchievementRecord;
import app.sync.LevelProgressRecord;

import com.galrario.data.local.GalraRioDb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AchievementDao {
    /**
     * Chooses the branch taken in every method: 0 takes the first case and any other value takes
     * the default branch.
     */
    public final int kind;
    public final ModelFactory converters;
    public final RoomDatabase database;
    /**
     * Batch inserter used by insertAchievements. It is built with this DAO and a variant index
     * chosen by kind.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Compiled DELETE statement shared across deleteAll calls. Each call acquires it and releases
     * it again.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Kind 1 builds the inserter with variant 1 and the kept delete statement with variant 3. Kind
     * 0 and every other value take the default branch, which uses variants 0 and 1.
     */
    public AchievementDao(GalraRioDb database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                converters = new ModelFactory(6);
                this.database = database;
                this.insertAdapter = new RoomEntityInserter(this, database, 1);
                new DeleteQueryStatement(database, 2);
                this.deleteStatement = new DeleteQueryStatement(database, 3);
                break;
            case 0:
            default:
                converters = new ModelFactory(6);
                this.database = database;
                this.insertAdapter = new RoomEntityInserter(this, database, 0);
                new DeleteQueryStatement(database, 0);
                this.deleteStatement = new DeleteQueryStatement(database, 1);
        }
    }

    /**
     * Called from Java, this suspending call returns either the finished list or Kotlin's
     * suspension marker, and the list is delivered through the continuation. The true argument
     * makes Room run the RoomCallable inside a transaction. The cancellation signal lets coroutine
     * cancellation abort the running query.
     */
    public final Object fetchAllAchievements(kotlin.coroutines.Continuation<? super java.util.List<CompleteAchievementRecord>> continuation){
        switch (kind) {
            case 0:
                // Takes a pooled query object with zero bind arguments. Both branches share the
                // SQL and differ only in the RoomCallable variant.
                RoomSQLiteQuery query0 = RoomSQLiteQuery.acquire("SELECT * FROM achievement", 0);
                return CoroutinesRoom.execute(database, true, DBUtil.createCancellationSignal(), new RoomCallable(this, query0, 0), continuation);
            default:
                RoomSQLiteQuery query1 = RoomSQLiteQuery.acquire("SELECT * FROM achievement", 0);
                return CoroutinesRoom.execute(database, true, DBUtil.createCancellationSignal(), new RoomCallable(this, query1, 1), continuation);
        }
    }

    /**
     * Inserts the whole list in one transaction, so a throw on any element rolls back the entire
     * batch. setTransactionSuccessful is reached only after insert returns, and endTransaction in
     * finally then commits or rolls back.
     */
    public final void insertAchievements(ArrayList arrayList){
        switch (kind) {
            case 0:
                // Room's guard against calling this blocking method from within a suspending
                // transaction's coroutine context; it throws instead of touching the database.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertAdapter.insert(arrayList);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertAdapter.insert(arrayList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

        }
    }

    /**
     * Empties the table through the shared statement. endTransaction runs before release in the
     * finally block, so the statement goes back to the pool only after commit or rollback, even
     * when executeUpdateDelete throws.
     */
    public final void deleteAll(){
        switch (kind) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteQueryStatement = deleteStatement;
                // acquire hands out the compiled DELETE, reusing it when no other caller holds it.
                // Every acquire must be matched by the release below.
                SupportSQLiteStatement statement = deleteQueryStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                    deleteQueryStatement.release(statement);
                }
            default:
                RoomDatabase database0 = this.database;
                database0.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteQueryStatement0 = deleteStatement;
                SupportSQLiteStatement statement0 = deleteQueryStatement0.acquire();
                database0.beginTransaction();
                try {
                    statement0.executeUpdateDelete();
                    database0.setTransactionSuccessful();
                } finally {
                    database0.endTransaction();
                    deleteQueryStatement0.release(statement0);
                }
        }
    }

    /**
     * Returns the achievement with this id, with its icon asset and level-progress list, or null
     * when no row matches. A null id is bound as SQL NULL, and since achievementId = NULL is never
     * true, that call also returns null.
     */
    public final CompleteAchievementRecord getAchievementById(String achievementId){
        switch (kind){
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM achievement WHERE achievementId = ?", 1);
                if (achievementId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, achievementId);
                }
                // The main query and the two relation loads run in one transaction, so the
                // achievement row and its related rows come from one consistent state.
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                CompleteAchievementRecord completeAchievementRecord = null;
                AchievementRecord achievementRecord = null;
                try {
                    Cursor query = DBUtil.query(this.database, acquire, true, null);
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing, so a schema mismatch fails here rather than yielding wrong
                        // data.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "achievementId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iconId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relatedPersonalBestType");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "achievementType");
                        // arrayMap maps iconId to a null placeholder that loadAssets later
                        // replaces with an Asset. arrayMap2 maps achievementId to an empty list
                        // that loadLevelProgress later fills.
                        ArrayMap arrayMap = new ArrayMap();
                        ArrayMap arrayMap2 = new ArrayMap();
                        // The first pass only gathers keys, so that each relation takes one
                        // batched query instead of one query per row.
                        while (query.moveToNext()) {
                            arrayMap.put(query.getString(columnIndexOrThrow2), null);
                            String string = query.getString(columnIndexOrThrow);
                            // Adds a list only for an id not yet in the map, so a repeated id
                            // keeps one shared list.
                            if (((ArrayList) arrayMap2.get(string)) == null) {
                                arrayMap2.put(string, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row, so the build step below starts again at
                        // row 0.
                        query.moveToPosition(-1);
                        // Both loaders fill the maps in place and must finish before the lookups
                        // below, which read the filled values.
                        loadAssets(arrayMap);
                        loadLevelProgress(arrayMap2);
                        // Only the first row is used. An empty cursor skips this block and the
                        // method returns null.
                        if (query.moveToFirst()) {
                            // The AchievementRecord stays null only when all six columns are NULL.
                            // Otherwise each NULL column becomes null, state is boxed as an
                            // Integer, and the two enum columns go through ModelFactory
                            // converters.
                            if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6)) {
                                achievementRecord = new AchievementRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), ModelFactory.toPersonalBestType(query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5))), ModelFactory.toAchievementType(query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6))));
                            }
                            // The asset is null when iconId is NULL or no asset row has that id.
                            Asset asset = (Asset) arrayMap.get(query.getString(columnIndexOrThrow2));
                            ArrayList arrayList2 = (ArrayList) arrayMap2.get(query.getString(columnIndexOrThrow));
                            // Guarantees the record gets a non-null list; when no progress rows
                            // exist it is empty.
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            completeAchievementRecord = new CompleteAchievementRecord(achievementRecord, asset, arrayList2);
                        }
                        // Marked successful before returning. The finally blocks then close the
                        // cursor, release the pooled query and finally end, and so commit, the
                        // transaction.
                        this.database.setTransactionSuccessful();
                        return completeAchievementRecord;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    this.database.endTransaction();
                }

            // Same steps as case 0, except that the relations are filled by loadAssetsAlt and
            // loadLevelProgressAlt.
            default:
                RoomSQLiteQuery acquire1 = RoomSQLiteQuery.acquire("SELECT * FROM achievement WHERE achievementId = ?", 1);
                if (achievementId == null) {
                    acquire1.bindNull(1);
                } else {
                    acquire1.bindString(1, achievementId);
                }
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                CompleteAchievementRecord completeAchievementRecord2 = null;
                AchievementRecord achievementRecord2 = null;
                try {
                    Cursor query2 = DBUtil.query(this.database, acquire1, true, null);
                    try {
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "achievementId");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "iconId");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "state");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "relatedPersonalBestType");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "achievementType");
                        ArrayMap arrayMap3 = new ArrayMap();
                        ArrayMap arrayMap4 = new ArrayMap();
                        while (query2.moveToNext()) {
                            arrayMap3.put(query2.getString(columnIndexOrThrow8), null);
                            String string2 = query2.getString(columnIndexOrThrow7);
                            if (((ArrayList) arrayMap4.get(string2)) == null) {
                                arrayMap4.put(string2, new ArrayList());
                            }
                        }
                        query2.moveToPosition(-1);
                        loadAssetsAlt(arrayMap3);
                        loadLevelProgressAlt(arrayMap4);
                        if (query2.moveToFirst()) {
                            if (!query2.isNull(columnIndexOrThrow7) || !query2.isNull(columnIndexOrThrow8) || !query2.isNull(columnIndexOrThrow9) || !query2.isNull(columnIndexOrThrow10) || !query2.isNull(columnIndexOrThrow11) || !query2.isNull(columnIndexOrThrow12)) {
                                achievementRecord2 = new AchievementRecord(query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow10)), ModelFactory.toPersonalBestType(query2.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow11))), ModelFactory.toAchievementType(query2.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow12))));
                            }
                            Asset asset2 = (Asset) arrayMap3.get(query2.getString(columnIndexOrThrow8));
                            ArrayList arrayList3 = (ArrayList) arrayMap4.get(query2.getString(columnIndexOrThrow7));
                            if (arrayList3 == null) {
                                arrayList3 = new ArrayList();
                            }
                            completeAchievementRecord2 = new CompleteAchievementRecord(achievementRecord2, asset2, arrayList3);
                        }
                        this.database.setTransactionSuccessful();
                        return completeAchievementRecord2;
                    } finally {
                        query2.close();
                        acquire1.release();
                    }
                } finally {
                    this.database.endTransaction();
                }

        }
    }

    /**
     * Builds one CompleteAchievementRecord per achievement row, in cursor order, using the same
     * two-pass lookup as getAchievementById. Query count grows with batching: 2,500 rows with
     * distinct ids and distinct icons cost 1 main query, 3 asset queries and 3 progress queries.
     */
    public final ArrayList<CompleteAchievementRecord> getAllAchievements(){
        switch (kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM achievement", 0);
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(this.database, acquire, true, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "achievementId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iconId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relatedPersonalBestType");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "achievementType");
                        ArrayMap arrayMap = new ArrayMap();
                        ArrayMap arrayMap2 = new ArrayMap();
                        while (query.moveToNext()) {
                            arrayMap.put(query.getString(columnIndexOrThrow2), null);
                            String string = query.getString(columnIndexOrThrow);
                            if (((ArrayList) arrayMap2.get(string)) == null) {
                                arrayMap2.put(string, new ArrayList());
                            }
                        }
                        query.moveToPosition(-1);
                        loadAssets(arrayMap);
                        loadLevelProgress(arrayMap2);
                        // Sized to the row count. An empty table yields an empty list, because
                        // both loaders return at once on empty key sets.
                        ArrayList<CompleteAchievementRecord> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // Same rule as the single lookup: the record is null only when every
                            // column in the row is NULL.
                            AchievementRecord achievementRecord = !query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) ? new AchievementRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), ModelFactory.toPersonalBestType(query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5))), ModelFactory.toAchievementType(query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)))) : null;
                            Asset asset = (Asset) arrayMap.get(query.getString(columnIndexOrThrow2));
                            ArrayList arrayList2 = (ArrayList) arrayMap2.get(query.getString(columnIndexOrThrow));
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            // Rows that share an iconId receive the same Asset object from the
                            // map.
                            arrayList.add(new CompleteAchievementRecord(achievementRecord, asset, arrayList2));
                        }


                        this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    this.database.endTransaction();
                }
            // Same as case 0, except that the relations are filled by the Alt loaders.
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM achievement", 0);
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                try {
                    // This branch's cursor is also read twice, with a rewind between the two
                    // passes.
                    Cursor query2 = DBUtil.query(this.database, acquire2, true, null);
                    try {
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "achievementId");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "iconId");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "state");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "relatedPersonalBestType");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "achievementType");
                        ArrayMap arrayMap3 = new ArrayMap();
                        ArrayMap arrayMap4 = new ArrayMap();
                        while (query2.moveToNext()) {
                            arrayMap3.put(query2.getString(columnIndexOrThrow8), null);
                            String string2 = query2.getString(columnIndexOrThrow7);
                            if (((ArrayList) arrayMap4.get(string2)) == null) {
                                arrayMap4.put(string2, new ArrayList());
                            }
                        }
                        query2.moveToPosition(-1);
                        loadAssetsAlt(arrayMap3);
                        loadLevelProgressAlt(arrayMap4);
                        ArrayList<CompleteAchievementRecord> arrayList3 = new ArrayList<>(query2.getCount());
                        while (query2.moveToNext()) {
                            AchievementRecord achievementRecord2 = !query2.isNull(columnIndexOrThrow7) || !query2.isNull(columnIndexOrThrow8) || !query2.isNull(columnIndexOrThrow9) || !query2.isNull(columnIndexOrThrow10) || !query2.isNull(columnIndexOrThrow11) || !query2.isNull(columnIndexOrThrow12) ? new AchievementRecord(query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow10)), ModelFactory.toPersonalBestType(query2.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow11))), ModelFactory.toAchievementType(query2.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow12)))) : null;
                            Asset asset2 = (Asset) arrayMap3.get(query2.getString(columnIndexOrThrow8));
                            ArrayList arrayList4 = (ArrayList) arrayMap4.get(query2.getString(columnIndexOrThrow7));
                            if (arrayList4 == null) {
                                arrayList4 = new ArrayList();
                            }
                            arrayList3.add(new CompleteAchievementRecord(achievementRecord2, asset2, arrayList4));
                        }


                        this.database.setTransactionSuccessful();
                        return arrayList3;
                    } finally {
                        query2.close();
                        acquire2.release();
                    }
                } finally {
                    this.database.endTransaction();
                }

        }
    }

    /**
     * Replaces each key's placeholder in the map with the Asset whose id equals that key. Keys
     * with no matching row keep null. Callers read the results from the same map they passed in.
     */
    public void loadAssets(ArrayMap arrayMap) {
        Set keySet = arrayMap.keySet();
        // No query is issued for an empty key set.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 bind arguments
        if (arrayMap.size() > 999) {
            // The batch size of 999 fits SQLite's traditional default limit on bound parameters
            // per statement. For example, 2,100 keys give recursive calls of 999, 999 and 102
            // keys.
            ArrayMap arrayMap2 = new ArrayMap(999);
            int size = arrayMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                // Walks the original map by index and copies keys into the batch with null values.
                arrayMap2.put(arrayMap.keyAt(i), null);
                i++;
                i2++;
                if (i2 == 999) {
                    loadAssets(arrayMap2);
                    // Copies the batch's filled Assets back into the original map, which is what
                    // callers read. The keys already exist there, so only values change and the
                    // index walk by i stays valid.
                    arrayMap.putAll((Map) arrayMap2);
                    arrayMap2 = new ArrayMap(999);
                    i2 = 0;
                }
            }
            // Loads the final partial batch, which is smaller than 999 keys.
            if (i2 > 0) {
                loadAssets(arrayMap2);
                arrayMap.putAll((Map) arrayMap2);
                return;
            }
            return;
        }
        // Builds the IN clause with one placeholder per key; three keys give IN (?,?,?).
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `id`,`uri`,`localUri`,`value`,`encodingType`,`mimeType` FROM `asset` WHERE `id` IN (");
        int size2 = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2);
        Iterator it = keySet.iterator();
        // Bind positions are 1-based and follow the key set's iteration order, matching the
        // placeholders.
        int argIndex = 1;
        while (it.hasNext()) {
            String key = (String) it.next();
            // A null key is bound as NULL, which never matches IN, so a null icon id keeps a null
            // asset.
            if (key == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. In that case the method returns early
            // and every value stays null.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // Skips rows whose id was not requested, so only existing keys are overwritten.
                if (arrayMap.containsKey(string)) {
                    // Positions 0 to 5 follow the SELECT column order: id, uri, localUri, value,
                    // encodingType, mimeType.
                    String string2 = query.isNull(0) ? null : query.getString(0);
                    String string3 = query.isNull(1) ? null : query.getString(1);
                    String string4 = query.isNull(2) ? null : query.getString(2);
                    String string5 = query.isNull(3) ? null : query.getString(3);
                    // encodingType is stored as a ContentEncoding ordinal. A NULL reads as 0, so
                    // it maps to the first constant, and a number outside the enum's range throws
                    // ArrayIndexOutOfBoundsException.
                    int i4 = query.getInt(4);
                    // Column 5 is converted with ModelFactory.toDeviceModeOrDefault before the
                    // Asset is built.
                    arrayMap.put(string, new Asset(string2, string3, string4, string5, ContentEncoding.values()[i4], ModelFactory.toDeviceModeOrDefault(query.getInt(5))));
                }
            }
            return;
        } finally {
            query.close();
        }
    }

    /**
     * Does the same work as loadAssets, but its batches recurse into this method, so the
     * default-kind branches stay on this path.
     */
    public void loadAssetsAlt(ArrayMap arrayMap) {

        Set keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 bind arguments
        if (arrayMap.size() > 999) {
            ArrayMap arrayMap2 = new ArrayMap(999);
            int size = arrayMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                arrayMap2.put(arrayMap.keyAt(i), null);
                i++;
                i2++;
                if (i2 == 999) {
                    loadAssetsAlt(arrayMap2);
                    // Without this copy-back, the assets loaded into the separate batch map would
                    // never reach the caller's map.
                    arrayMap.putAll((Map) arrayMap2);
                    arrayMap2 = new ArrayMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadAssetsAlt(arrayMap2);
                arrayMap.putAll((Map) arrayMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `id`,`uri`,`localUri`,`value`,`encodingType`,`mimeType` FROM `asset` WHERE `id` IN (");
        int size2 = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");
        // The pooled query is sized to the number of keys in this call, which is at most 999.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2);
        Iterator it = keySet.iterator();
        int argIndex = 1;
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            // With no id column, every icon keeps a null asset.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string2 = query.isNull(0) ? null : query.getString(0);
                    String string3 = query.isNull(1) ? null : query.getString(1);
                    String string4 = query.isNull(2) ? null : query.getString(2);
                    String string5 = query.isNull(3) ? null : query.getString(3);
                    int i4 = query.getInt(4);
                    // Uses the same ordinal and converter mapping as loadAssets; the stored
                    // encodingType must be a valid ContentEncoding index.
                    arrayMap.put(string, new Asset(string2, string3, string4, string5, ContentEncoding.values()[i4], ModelFactory.toDeviceModeOrDefault(query.getInt(5))));
                }
            }
            return;
        } finally {
            query.close();
        }
    }

    /**
     * Appends to each key's list every levelProgress row whose achievementId equals that key, in
     * cursor order. Unlike loadAssets, batching needs no copy-back: each batch map holds the same
     * ArrayList objects, so rows appended during a batch land in the caller's lists.
     */
    public void loadLevelProgress(ArrayMap arrayMap) {
        Set keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 bind arguments
        if (arrayMap.size() > 999) {
            ArrayMap arrayMap2 = new ArrayMap(999);
            int size = arrayMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                // Passes the caller's list object itself, not a copy, so appends made inside the
                // recursive call are shared.
                arrayMap2.put(arrayMap.keyAt(i), (ArrayList) arrayMap.valueAt(i));
                i++;
                i2++;
                if (i2 == 999) {
                    loadLevelProgress(arrayMap2);
                    arrayMap2 = new ArrayMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                // Loads the last partial batch; 1,500 ids run as 999 and then 501.
                loadLevelProgress(arrayMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Selects 12 columns. Their positions, 0 to 11, are what the constructor call below reads.
        newStringBuilder.append("SELECT `levelProgressId`,`iconId`,`tier`,`isActive`,`description`,`conditionLength`,`progress`,`progressDescription`,`requirementDescription`,`unlockedDate`,`completedDate`,`achievementId` FROM `levelProgress` WHERE `achievementId` IN (");
        int size2 = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2);
        Iterator it = keySet.iterator();
        int argIndex = 1;
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Without the achievementId column no rows can be matched, so every list stays empty.
            int columnIndex = CursorUtil.getColumnIndex(query, "achievementId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Rows for ids not in the map find no list and are skipped.
                ArrayList arrayList = (ArrayList) arrayMap.get(query.getString(columnIndex));
                if (arrayList != null) {
                    // tier goes through ModelFactory.toTierType, isActive becomes false for 0 and
                    // true for any other number, and every NULL column stays null rather than
                    // defaulting.
                    arrayList.add(new LevelProgressRecord(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : query.getString(1), ModelFactory.toTierType(query.isNull(2) ? null : Integer.valueOf(query.getInt(2))), query.isNull(3) ? null : Boolean.valueOf(query.getInt(3) != 0), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : Integer.valueOf(query.getInt(5)), query.isNull(6) ? null : Integer.valueOf(query.getInt(6)), query.isNull(7) ? null : query.getString(7), query.isNull(8) ? null : query.getString(8), query.isNull(9) ? null : query.getString(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11)));
                }
            }
            return;
        } finally {
            query.close();
        }
    }

    /**
     * Does the same work as loadLevelProgress, but its batches recurse into this method, so the
     * default-kind branches stay on this path.
     */
    public void loadLevelProgressAlt(ArrayMap arrayMap) {
        Set keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 bind arguments
        if (arrayMap.size() > 999) {
            ArrayMap arrayMap2 = new ArrayMap(999);
            int size = arrayMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                // Shares the caller's list objects with the batch map, as in loadLevelProgress.
                arrayMap2.put(arrayMap.keyAt(i), (ArrayList) arrayMap.valueAt(i));
                i++;
                i2++;
                if (i2 == 999) {
                    loadLevelProgressAlt(arrayMap2);
                    arrayMap2 = new ArrayMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadLevelProgressAlt(arrayMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `levelProgressId`,`iconId`,`tier`,`isActive`,`description`,`conditionLength`,`progress`,`progressDescription`,`requirementDescription`,`unlockedDate`,`completedDate`,`achievementId` FROM `levelProgress` WHERE `achievementId` IN (");
        int size2 = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");
        // The bind count equals the number of placeholders, with one argument per key.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2);
        Iterator it = keySet.iterator();
        int argIndex = 1;
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "achievementId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList arrayList = (ArrayList) arrayMap.get(query.getString(columnIndex));
                if (arrayList != null) {
                    // Maps the row with the same positional rules as loadLevelProgress and appends
                    // it to the list for its achievementId.
                    arrayList.add(new LevelProgressRecord(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : query.getString(1), ModelFactory.toTierType(query.isNull(2) ? null : Integer.valueOf(query.getInt(2))), query.isNull(3) ? null : Boolean.valueOf(query.getInt(3) != 0), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : Integer.valueOf(query.getInt(5)), query.isNull(6) ? null : Integer.valueOf(query.getInt(6)), query.isNull(7) ? null : query.getString(7), query.isNull(8) ? null : query.getString(8), query.isNull(9) ? null : query.getString(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11)));
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when the column is
            // missing.
            query.close();
        }
    }
}
