// Stands in for the R8 outline class androidx.work.impl.a that the demo database's schema delegate
// (app.migrations.SchemaDelegate) calls; it is not part of any served library.
package androidx.work.impl;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class a {
    private a() {
    }

    /** Runs each statement in order on the database. */
    public static void x(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    /** Adds the last column of a table and starts its (empty) foreign key set of the given capacity. */
    public static HashSet t(HashMap columns, String name, TableInfo.Column column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }

    /** The validation message: text, expected table, text, found table. */
    public static String o(String expectedLabel, Object expected, String foundLabel, Object found) {
        return expectedLabel + expected + foundLabel + found;
    }
}
