/*
 * Packages a bulk insert as a Callable that writes the stored records to the given dao as one
 * transaction. call opens a transaction on the dao's database and passes the list to one of the
 * dao's two insert adapters, chosen by classId. It then ends the transaction and returns
 * Unit.INSTANCE, so Kotlin callers receive Unit.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    // Selects which adapter of the dao receives the records.
    public final int classId;
    public final OrderedReferencesDao dao;
    public final List records;

    public InsertAllCallable(OrderedReferencesDao dao, ArrayList records, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object call() {
        // classId 0 uses referenceInsert; any other value uses referenceInsertAlt.
        if (classId == 0) {
            final RoomDatabase roomDatabase = dao.database;
            roomDatabase.beginTransaction();
            try {
                dao.referenceInsert.insert(records);
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Runs before the return value is delivered. If the insert threw,
                // setTransactionSuccessful never ran, so this rolls the rows back and the
                // exception propagates.
                roomDatabase.endTransaction();
            }
        } else {
            final RoomDatabase roomDatabase = dao.database;
            roomDatabase.beginTransaction();
            try {
                dao.referenceInsertAlt.insert(records);
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        }
    }
}
