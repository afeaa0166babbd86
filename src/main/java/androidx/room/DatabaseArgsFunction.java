/*
 * Carries two objects into a Function that is applied to a SupportSQLiteDatabase. Kind 0 reads
 * first as a String and second as an Object array and calls AutoClosingSupportSQLiteDatabase.k.
 * Any other kind reads first as an AutoClosingSupportSqliteStatement and second as a Function and
 * calls its static a.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseArgsFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * How first and second are read depends entirely on n, so the pair must be built with the
     * types that n expects.
     */
    public DatabaseArgsFunction(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                Function function = (Function)this.second;
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.a((AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement)this.first, function, (SupportSQLiteDatabase)object);
            }
            case 0: 
        }
        Object[] args = (Object[])this.second;
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k((String)this.first, args, (SupportSQLiteDatabase)object);
    }
}
