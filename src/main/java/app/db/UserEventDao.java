/*
 * Stores and queries userEvent rows through Room. The constructor uses variant to choose the
 * insertion adapter and the two delete statements, passing itself to the adapter. Inserts and
 * deletes each run in a transaction that commits only when the step finishes without throwing.
 * Reads map the id, userEventId and userEventType columns into UserEventRecord, resolving the type
 * by ordinal.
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

import com.galrario.data.remote.models.user.event.UserEventType;

import java.util.ArrayList;

import app.model.UserEventRecord;
import app.launch.ModelFactory;

public final class UserEventDao {
    // Selects which insertion adapter and delete statements this instance is wired to.
    public final int variant;
    /**
     * It is public so the adapter that receives this DAO can reach it; no method here reads it.
     */
    public final ModelFactory eventTypeConverter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public UserEventDao(RoomDatabase database, int variant) {
        this.variant = variant;
        // Variant 1 gets adapter code 1 and delete codes 22 and 23. Every other value falls to the
        // default branch with 0, 20 and 21.
        switch (variant) {
            case 1:
                eventTypeConverter = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new MultiTableInsertionAdapter(this, database, 1);
                deleteByIdStatement = new DeleteStatement(database, 22);
                deleteAllStatement = new DeleteStatement(database, 23);
                return;
            default:
                eventTypeConverter = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new MultiTableInsertionAdapter(this, database, 0);
                deleteByIdStatement = new DeleteStatement(database, 20);
                deleteAllStatement = new DeleteStatement(database, 21);
                return;
        }
    }

    public final void insertAll(ArrayList<UserEventRecord> eventEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If any record throws, the transaction is not marked successful, and endTransaction
            // rolls back the rows already inserted from this list.
            insertionAdapter.insert(eventEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList<UserEventRecord> getAll() {
        // There is no filter: every row in userEvent is returned, or an empty list when the table
        // is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM userEvent", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<UserEventRecord> events;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userEventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEventId");
            int userEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEventType");
            events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String userEventId = cursor.isNull(userEventIdIndex) ? null : cursor.getString(userEventIdIndex);
                int typeOrdinal = cursor.getInt(userEventTypeIndex);
                // The type comes back by its position in UserEventType.values(). Inserting or
                // reordering constants changes what saved rows mean, and an out-of-range number
                // throws.
                UserEventType type = UserEventType.values()[typeOrdinal];
                events.add(new UserEventRecord(id, userEventId, type));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return events;
    }

    // Returns null when no event has the given id.
    public final UserEventRecord getByUserEventId(String id) {
        // A null id binds SQL NULL, which no row equals, so the result is then null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM userEvent WHERE userEventId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        UserEventRecord event = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userEventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEventId");
            int userEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEventType");
            // Only the first row is read. If several rows share a userEventId, which one comes
            // first is unspecified, since there is no ORDER BY.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                String userEventId = cursor.isNull(userEventIdIndex) ? null : cursor.getString(userEventIdIndex);
                int typeOrdinal = cursor.getInt(userEventTypeIndex);
                UserEventType type = UserEventType.values()[typeOrdinal];
                event = new UserEventRecord(rowId, userEventId, type);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return event;
    }

    public final void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        // The id fills the statement's first placeholder, and null is bound as SQL NULL rather
        // than skipped.
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction in finally, so it can be reused even
            // if the delete throws. The deleted-row count is not used.
            deleteByIdStatement.release(statement);
        }
    }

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
