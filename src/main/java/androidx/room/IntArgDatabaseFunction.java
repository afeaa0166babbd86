/*
 * Binds one int into a Function applied to a SupportSQLiteDatabase. Kind 0 calls
 * AutoClosingSupportSQLiteDatabase.c, kind 1 calls e, and any other kind calls b, each receiving
 * the stored value.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IntArgDatabaseFunction implements Function {
    public final int kind;
    public final int value;

    /**
     * The value comes first and the kind second, the reverse of the stored-object-then-kind order
     * used by the sibling adapters.
     */
    public IntArgDatabaseFunction(int n, int n2) {
        this.kind = n2;
        this.value = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b(this.value, (SupportSQLiteDatabase)object);
            }
            case 1: {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(this.value, (SupportSQLiteDatabase)object);
            }
            case 0: 
        }
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(this.value, (SupportSQLiteDatabase)object);
    }
}
