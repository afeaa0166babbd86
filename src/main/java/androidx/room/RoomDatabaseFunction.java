/*
 * Wraps a RoomDatabase in a Function over SupportSQLiteDatabase, calling RoomDatabase.a for kind 0
 * and RoomDatabase.b for any other kind.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDatabaseFunction implements Function {
    public final int kind;
    public final RoomDatabase database;

    public RoomDatabaseFunction(RoomDatabase roomDatabase, int n) {
        this.kind = n;
        this.database = roomDatabase;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return RoomDatabase.b(this.database, (SupportSQLiteDatabase)object);
            }
            case 0: 
        }
        return RoomDatabase.a(this.database, (SupportSQLiteDatabase)object);
    }
}
