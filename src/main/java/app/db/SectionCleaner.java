/*
 * Runs two kinds of delete against a Room database, each as its own write transaction: one
 * statement with no bound arguments, and one with a single string argument. The constructor uses
 * kind to pick which compiled statements the instance holds. Each method acquires its statement,
 * runs it between beginTransaction and endTransaction, and hands it back afterwards. Both methods
 * first call assertNotSuspendingTransaction, which guards against being called from inside a
 * suspending Room transaction.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionCleaner {
    // Variant index; selects the statement ids handed to the helpers in the constructor.
    public final int kind;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteOneStatement;
    public final SharedSQLiteStatement purgeStatement;

    /**
     * Kind 1 selects statement ids 10 and 11. Every other value, including 0, selects 8 and 9. For
     * example, kind 1 gives deleteOneStatement id 10 and purgeStatement id 11, while kind 0 or 5
     * gives 8 and 9.
     */
    public SectionCleaner(RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.database = roomDatabase;
                new EntityUpsertAdapter(roomDatabase, 13);
                this.deleteOneStatement = new DeleteStatements(roomDatabase, 10);
                this.purgeStatement = new DeleteStatements(roomDatabase, 11);
                return;
            default:
                this.database = roomDatabase;
                new EntityUpsertAdapter(roomDatabase, 12);
                this.deleteOneStatement = new DeleteStatements(roomDatabase, 8);
                this.purgeStatement = new DeleteStatements(roomDatabase, 9);
                return;
        }
    }

    /**
     * Runs deleteOneStatement with nothing bound. Both switch branches take the same steps, so
     * kind affects the result only through the statement the constructor chose.
     */
    public final void clearAll() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements = (DeleteStatements) this.deleteOneStatement;
                // The statement is acquired before the transaction opens and released in finally
                // after it ends, so it goes back to the SharedSQLiteStatement for reuse even when
                // the delete throws.
                SupportSQLiteStatement acquire = deleteStatements.acquire();
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // If executeUpdateDelete throws, this call is skipped and endTransaction rolls
                    // the delete back, so a failed delete leaves the table unchanged.
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    deleteStatements.release(acquire);
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements2 = (DeleteStatements) this.deleteOneStatement;
                SupportSQLiteStatement acquire2 = deleteStatements2.acquire();
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase2.endTransaction();
                    deleteStatements2.release(acquire2);
                }
        }
    }

    /**
     * Binds id as parameter 1 of purgeStatement and runs it in its own transaction. A null id
     * takes the bindNull path because bindString rejects null.
     */
    public final void deleteById(String id) {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements = (DeleteStatements) this.purgeStatement;
                SupportSQLiteStatement acquire = deleteStatements.acquire();
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
                roomDatabase.beginTransaction();
                try {
                    // The affected-row count from executeUpdateDelete is discarded, so callers
                    // cannot tell whether any row matched.
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    deleteStatements.release(acquire);
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements2 = (DeleteStatements) this.purgeStatement;
                SupportSQLiteStatement acquire2 = deleteStatements2.acquire();
                if (id == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, id);
                }
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase2.endTransaction();
                    deleteStatements2.release(acquire2);
                }
        }
    }
}
