/*
 * Adapts a single Serializable argument into a Function applied to a SupportSQLiteDatabase. Kind 0
 * casts the argument to String and calls AutoClosingSupportSQLiteDatabase.i. Every other kind
 * casts it to Locale and calls l.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Serializable;
import java.util.Locale;

public final class AutoClosingFunction implements Function {
    public final int kind;
    public final Serializable arg;

    public AutoClosingFunction(Serializable serializable, int n) {
        this.kind = n;
        this.arg = serializable;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l((Locale)this.arg, (SupportSQLiteDatabase)object);
            }
            // Falls out of the switch, so only kind 0 reaches the String branch.
            case 0: 
        }
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i((String)this.arg, (SupportSQLiteDatabase)object);
    }
}
