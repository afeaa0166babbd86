/*
 * Reads and writes rows of the user_activities table through Room. The constructor uses variant to
 * pick the insertion adapter and delete statement, and hands itself to the adapter so the adapter
 * can reach the public converter fields. Writes run inside a transaction that commits only if
 * every step succeeds. Reads look up column indexes once, then map each row to a
 * UserActivityRecord, turning the stored integer into a ContentType by ordinal and the date text
 * into a LocalDateTime.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;

import app.model.ContentType;
import app.model.UserActivityRecord;
import app.launch.ModelFactory;

public final class UserActivityDao {
    // Selects which insertion adapter and delete statement this instance is wired to.
    public final int variant;
    /**
     * The methods here do not read this field; they call ContentType.values() and
     * ModelFactory.parseLocalDateTime directly. Because it is public, the inserter that receives
     * this DAO can reach it.
     */
    public final ModelFactory entityTypeConverter;
    public final ModelFactory dateConverter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public UserActivityDao(RoomDatabase database, int variant) {
        this.variant = variant;
        // Variant 1 gets inserter code 27 and delete code 15. Any other value, including 0 or a
        // negative number, takes the default branch with 26 and 14. Both branches build identical
        // converters.
        switch (variant) {
            case 1:
                entityTypeConverter = new ModelFactory(6);
                dateConverter = new ModelFactory(5);
                this.database = database;
                insertionAdapter = new RoomEntityInserter(this, database, 27);
                deleteAllStatement = new DeleteStatement(database, 15);
                return;
            default:
                entityTypeConverter = new ModelFactory(6);
                dateConverter = new ModelFactory(5);
                this.database = database;
                insertionAdapter = new RoomEntityInserter(this, database, 26);
                deleteAllStatement = new DeleteStatement(database, 14);
                return;
        }
    }

    public final void insertAll(ArrayList<UserActivityRecord> activityEntities) {
        // This is Room's guard: it fails if the caller's context belongs to a suspending
        // transaction that this thread is not part of.
        database.assertNotSuspendingTransaction();
        // The whole list is one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written from the list.
        database.beginTransaction();
        try {
            insertionAdapter.insert(activityEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same transaction wrapping as insertAll, for a single record.
     */
    public final void insert(UserActivityRecord activityEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(activityEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Returns the activities that have no id yet.
    public final ArrayList<UserActivityRecord> getAll() {
        // A NULL id and an empty-string id both count as having no id. Despite the method's name,
        // rows with any other id are left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_activities WHERE id IS NULL OR id = ''", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<UserActivityRecord> activities;
        try {
            // Each index is resolved once before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            int entityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
            int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            // The list is sized to the row count, and it is empty, never null, when nothing
            // matches.
            activities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                String entityId = cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex);
                int entityTypeOrdinal = cursor.getInt(entityTypeIndex);
                // entityType is stored as the enum ordinal. A stored value outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException, and reordering
                // ContentType constants changes what existing rows mean.
                ContentType entityType = ContentType.values()[entityTypeOrdinal];
                String dateCreatedText = cursor.isNull(dateCreatedIndex) ? null : cursor.getString(dateCreatedIndex);
                LocalDateTime dateCreated = ModelFactory.parseLocalDateTime(dateCreatedText);
                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                activities.add(new UserActivityRecord(id, localId, entityId, entityType, dateCreated, createdBy));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return activities;
    }

    public final ArrayList<UserActivityRecord> getByEntityId(String entityId) {
        // Placeholders are numbered from 1: index 1 takes the entity id and index 2 the type
        // ordinal.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_activities WHERE entityId = ? AND entityType = ?", 2);
        // A null entityId binds SQL NULL, and entityId = NULL is never true, so a null argument
        // yields an empty list.
        if (entityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, entityId);
        }
        // Only rows whose stored type ordinal is 0, the first ContentType constant, are returned.
        query.bindLong(2, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<UserActivityRecord> activities;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            int entityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
            int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            activities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                // The local gets its own name because Java does not let a local redeclare the
                // parameter. Each row's value equals entityId anyway, as the WHERE clause demands.
                String rowEntityId = cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex);
                int entityTypeOrdinal = cursor.getInt(entityTypeIndex);
                // This is the same ordinal lookup as in getAll. Because of the filter, the result
                // is always the first ContentType constant.
                ContentType entityType = ContentType.values()[entityTypeOrdinal];
                String dateCreatedText = cursor.isNull(dateCreatedIndex) ? null : cursor.getString(dateCreatedIndex);
                LocalDateTime dateCreated = ModelFactory.parseLocalDateTime(dateCreatedText);
                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                activities.add(new UserActivityRecord(id, localId, rowEntityId, entityType, dateCreated, createdBy));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return activities;
    }

    /**
     * The shared statement is acquired before the transaction and released in finally after
     * endTransaction, so it returns for reuse even when the delete fails. The affected-row count
     * is discarded.
     */
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
