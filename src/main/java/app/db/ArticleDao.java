/*
 * Reads and writes the article table through Room, turning each row into an ArticleRecord. Columns
 * are found by name, the stored icon type integer becomes an IconType through its ordinal, and the
 * stored date time text is parsed with ModelFactory. The constructor builds the converters, an
 * inserter and two shared delete statements, and every method then branches on variant. In each
 * method the variant 0 branch and the default branch run the same steps, so an edit to one must be
 * repeated in the other. Blocking methods first assert they are not inside a suspending
 * transaction, and each acquired query or statement is released in a finally block.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.launch.ModelFactory;
import app.model2.IconType;
import article2.ArticleRecord;

import java.time.LocalDateTime;
import java.util.ArrayList;

public final class ArticleDao {
    // Table and column names of the article table, for the ArticleRecord entity.
    public static final String TABLE_ARTICLE = "article";
    /**
     * The SQL strings and cursor lookups in this class spell these names as literals instead of
     * using the constants, so renaming a column means changing both.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_SECTION_ID = "sectionId";
    public static final String COLUMN_SUMMARY = "summary";
    public static final String COLUMN_ICON_TYPE = "iconType";
    public static final String COLUMN_ICON = "icon";
    public static final String COLUMN_DATE_TIME = "dateTime";
    public static final String COLUMN_PRIORITY = "priority";


    // Selects which inserter and statements this DAO is built with
    public final int variant;

    // Converter for the stored icon type
    public final ModelFactory iconTypeConverter;

    // Converter for the stored date time
    public final ModelFactory dateTimeConverter;

    /**
     * The one database that every query, transaction and shared statement in this class runs
     * against; the constructor also hands it to the inserter and to both delete statements.
     */
    public final RoomDatabase db;

    /**
     * Declared with the library type, but both constructor branches build it as a
     * RoomEntityInserter, and insertAll relies on that when it casts this field. The inserter
     * receives this DAO at construction.
     */
    public final EntityInsertionAdapter inserter;

    // deleteAll statement
    public final SharedSQLiteStatement deleteAllStatement;

    // deleteById statement
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Only variant 1 takes its own branch; every other value, including 0, takes the default
     * branch. The branches differ only in the integers passed to RoomEntityInserter and
     * DeleteQueryStatement, so the variant decides which inserter and delete statements the
     * methods later use. The converters are built the same way in both.
     */
    public ArticleDao(RoomDatabase roomDatabase, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                ModelFactory modelFactory = new ModelFactory(6);
                ModelFactory modelFactory2 = new ModelFactory(5);
                this.iconTypeConverter = modelFactory;
                this.dateTimeConverter = modelFactory2;

                this.db = roomDatabase;
                RoomEntityInserter entityInserter = new RoomEntityInserter(this, roomDatabase, 5);

                this.inserter = entityInserter;
                // Each shared statement is created once per DAO and then reused on every deleteAll
                // or deleteById call through acquire and release.
                this.deleteAllStatement = new DeleteQueryStatement(roomDatabase, 16);
                this.deleteByIdStatement = new DeleteQueryStatement(roomDatabase, 17);
                return;

            // Variant 0 and any other value except 1 are built here, with the second set of
            // inserter and statement integers.
            default:
                ModelFactory modelFactory5 = new ModelFactory(6);
                ModelFactory modelFactory6 = new ModelFactory(5);
                this.iconTypeConverter = modelFactory5;
                this.dateTimeConverter = modelFactory6;

                this.db = roomDatabase;
                RoomEntityInserter entityInserter2 = new RoomEntityInserter(this, roomDatabase, 4);

                this.inserter = entityInserter2;
                this.deleteAllStatement = new DeleteQueryStatement(roomDatabase, 14);
                this.deleteByIdStatement = new DeleteQueryStatement(roomDatabase, 15);
                return;

        }
    }

    /**
     * Runs SELECT EXISTS, which yields one row holding 1 when some article has the id and 0
     * otherwise; the first column of that row is turned into the boolean.
     */
    public final boolean exists(String id) {
        switch (variant) {
            case 0:
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT id FROM article WHERE id = ?)", 1);
                // Binding null gives the clause id = NULL, which SQL never treats as true, so a
                // null id makes the result false instead of throwing.
                if (id == null) {
                    roomQuery.bindNull(1);
                } else {
                    roomQuery.bindString(1, id);
                }
                // Throws when this blocking read is called from inside a suspending Room
                // transaction.
                db.assertNotSuspendingTransaction();
                // The false argument tells DBUtil not to copy the cursor into memory, so the
                // cursor stays open until the finally block closes it.
                Cursor query = DBUtil.query(db, roomQuery, false, (CancellationSignal) null);
                try {
                    // An EXISTS query returns one row, so this is the normal path; the false below
                    // covers only a cursor with no rows.
                    if (query.moveToFirst()) {
                        return query.getInt(0) != 0;
                    }
                    return false;
                } finally {
                    // The cursor is closed and the pooled RoomSQLiteQuery handed back even when
                    // reading throws, so the query object can be reused.
                    query.close();
                    roomQuery.release();
                }

            default:
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT id FROM article WHERE id = ?)", 1);
                if (id == null) {
                    roomQuery2.bindNull(1);
                } else {
                    roomQuery2.bindString(1, id);
                }
                db.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(db, roomQuery2, false, (CancellationSignal) null);
                try {
                    if (query2.moveToFirst()) {
                        return query2.getInt(0) != 0;
                    }
                    return false;
                } finally {
                    query2.close();
                    roomQuery2.release();
                }
        }
    }

    /**
     * Suspending form of exists for Kotlin callers. The Continuation is the suspend callback, and
     * the returned Object is either the result or the coroutine suspension marker, as with any
     * suspend function called from Java. CoroutinesRoom.execute runs the read with inTransaction
     * false and a fresh cancellation signal, so cancelling the coroutine can cancel the query.
     */
    public final Object existsAsync(String id, kotlin.coroutines.Continuation updateSurveyConfigurationDataContinuation) {
        switch (variant) {
            case 0:
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT id FROM article WHERE id = ?)", 1);
                // The id is bound with bindString directly, without the null branch that exists
                // uses, so callers pass a non-null id here.
                roomQuery.bindString(1, id);
                // RoomCallable receives the DAO and the bound query; the integer 2 here and 3 in
                // the default branch select its behaviour. This method does not release the query
                // itself.
                return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new RoomCallable(this, roomQuery, 2), updateSurveyConfigurationDataContinuation);

            default:
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT id FROM article WHERE id = ?)", 1);
                roomQuery2.bindString(1, id);
                // Identical to the variant 0 branch except that RoomCallable is given 3.
                return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new RoomCallable(this, roomQuery2, 3), updateSurveyConfigurationDataContinuation);
        }
    }

    /**
     * Writes every record in the list through the inserter inside one transaction. Either the
     * whole batch is stored or, if the inserter throws, none of it is.
     */
    public final void insertAll(ArrayList arrayList) {
        switch (variant) {
            case 0:
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    ((RoomEntityInserter) this.inserter).insert(arrayList);
                    // Marking success only after insert returns is what makes the batch atomic. If
                    // insert throws, this line is skipped and endTransaction rolls the transaction
                    // back.
                    db.setTransactionSuccessful();
                    return;
                } finally {
                    // endTransaction runs on every path. It commits when success was marked and
                    // rolls back otherwise, and the return inside try still passes through here.
                    db.endTransaction();
                }
            // Any variant but 0 repeats the same transactional insert.
            default:
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    ((RoomEntityInserter) this.inserter).insert(arrayList);
                    db.setTransactionSuccessful();
                    return;
                } finally {
                    db.endTransaction();
                }

        }
    }

    /**
     * Runs the shared statement held in deleteAllStatement inside its own transaction.
     */
    public final void deleteAll() {
        switch (variant) {
            case 0:
                db.assertNotSuspendingTransaction();
                // The statement is acquired before the transaction begins and released after it
                // ends, because SharedSQLiteStatement hands out one compiled statement that later
                // calls reuse.
                SupportSQLiteStatement statement = ((DeleteQueryStatement) this.deleteAllStatement).acquire();
                db.beginTransaction();
                try {
                    // The affected row count this returns is discarded.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    // Release comes after endTransaction, so the statement is handed back only
                    // once the transaction is closed, whether the update succeeded or threw.
                    db.endTransaction();
                    ((DeleteQueryStatement) this.deleteAllStatement).release(statement);
                }
                return;

            // Any variant but 0 runs the same acquire, execute and release sequence.
            default:
                db.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement2 = ((DeleteQueryStatement) this.deleteAllStatement).acquire();
                db.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    ((DeleteQueryStatement) this.deleteAllStatement).release(statement2);
                }
        }
    }

    /**
     * Binds the id to the first placeholder of the shared deleteById statement and runs it in a
     * transaction. The statement is acquired before binding so that the binding applies to the
     * same instance that is executed.
     */
    public final void deleteById(String id) {
        switch (variant) {
            case 0:
                db.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = ((DeleteQueryStatement) this.deleteByIdStatement).acquire();
                // A null id is bound as SQL NULL instead of being rejected.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                db.beginTransaction();
                try {
                    // As in deleteAll, the affected row count is ignored and a failure leaves the
                    // transaction unmarked, so it rolls back.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    ((DeleteQueryStatement) this.deleteByIdStatement).release(statement);
                }
                return;

            // Any variant but 0 binds and deletes the same way.
            default:
                db.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement2 = ((DeleteQueryStatement) this.deleteByIdStatement).acquire();
                if (id == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, id);
                }
                db.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    ((DeleteQueryStatement) this.deleteByIdStatement).release(statement2);
                }
        }
    }

    /**
     * Reads at most one article. If several rows share the id, only the first is mapped, and when
     * none matches the method returns null.
     */
    public final ArticleRecord findById(String id) {
        switch (variant) {
            case 0:
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id = ?", 1);
                if (id == null) {
                    roomQuery.bindNull(1);
                } else {
                    roomQuery.bindString(1, id);
                }
                db.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(db, roomQuery, false, (CancellationSignal) null);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter, but a missing column makes getColumnIndexOrThrow throw
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "iconType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    ArticleRecord articleRecord = null;
                    if (query.moveToFirst()) {
                        // Text columns become null when the stored value is NULL, so title,
                        // sectionId, summary and icon may each be null in the record.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int iconTypeOrdinal = query.getInt(columnIndexOrThrow5);
                        String icon = null;
                        // The only visible effect of getClass is to throw if the converter is
                        // null; the icon type conversion itself is the ordinal lookup two lines
                        // down.
                        this.iconTypeConverter.getClass();
                        // The stored integer is an IconType ordinal: 0 maps to the first constant,
                        // 1 to the second, and so on, and a value outside the enum's range throws
                        // ArrayIndexOutOfBoundsException. Reordering or removing IconType
                        // constants therefore changes what existing rows decode to.
                        IconType iconType = IconType.values()[iconTypeOrdinal];
                        if (!query.isNull(columnIndexOrThrow6)) {
                            icon = query.getString(columnIndexOrThrow6);
                        }
                        String string5 = !query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null;
                        this.dateTimeConverter.getClass();
                        // The text, possibly null, goes to the static
                        // ModelFactory.parseLocalDateTime, so the converter instance is only
                        // checked on the line above and not otherwise used.
                        LocalDateTime dateTime = ModelFactory.parseLocalDateTime(string5);
                        // The constructor arguments follow the column order id, title, sectionId,
                        // summary, iconType, icon, dateTime, priority.
                        articleRecord = new ArticleRecord(string, string2, string3, string4, iconType, icon, dateTime, query.getInt(columnIndexOrThrow8));
                    }
                    return articleRecord;
                } finally {
                    // The cursor is closed and the query released even when a column lookup or the
                    // ordinal lookup throws.
                    query.close();
                    roomQuery.release();
                }

            // Any variant but 0 repeats the variant 0 read step for step.
            default:
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id = ?", 1);
                if (id == null) {
                    roomQuery2.bindNull(1);
                } else {
                    roomQuery2.bindString(1, id);
                }
                db.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(db, roomQuery2, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "sectionId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "summary");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "iconType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "icon");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "dateTime");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "priority");
                    ArticleRecord articleRecord2 = null;
                    if (query2.moveToFirst()) {
                        String string6 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string7 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string8 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        String string9 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                        int i2 = query2.getInt(columnIndexOrThrow13);
                        String icon2 = null;
                        this.iconTypeConverter.getClass();
                        IconType iconType2 = IconType.values()[i2];
                        if (!query2.isNull(columnIndexOrThrow14)) {
                            icon2 = query2.getString(columnIndexOrThrow14);
                        }
                        String string10 = !query2.isNull(columnIndexOrThrow15) ? query2.getString(columnIndexOrThrow15) : null;
                        this.dateTimeConverter.getClass();
                        LocalDateTime dateTime2 = ModelFactory.parseLocalDateTime(string10);
                        articleRecord2 = new ArticleRecord(string6, string7, string8, string9, iconType2, icon2, dateTime2, query2.getInt(columnIndexOrThrow16));
                    }
                    return articleRecord2;
                } finally {
                    query2.close();
                    roomQuery2.release();
                }
        }
    }

    // Ids of the articles that belong to a section
    public final ArrayList<String> getIdsWithSection() {
        // Rows whose sectionId is the empty string are skipped, and so are rows where it is NULL,
        // because NULL != '' is not true in SQL. For rows with sectionIds 'a', '' and NULL, only
        // the first row's id is returned.
        switch (variant) {
            case 0:
                // Acquired with zero arguments because this query has no placeholders.
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT id FROM article WHERE sectionId != ''", 0);
                db.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(db, roomQuery, false, (CancellationSignal) null);
                try {
                    // Sized from the cursor's row count so the list does not grow while it is
                    // filled. An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is the only selected column, id, and a NULL id is added to the
                        // list as null.
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomQuery.release();
                }

            // Any variant but 0 runs the same query and collects ids the same way.
            default:
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT id FROM article WHERE sectionId != ''", 0);
                db.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(db, roomQuery2, false, (CancellationSignal) null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomQuery2.release();
                }
        }
    }

    /**
     * Maps every article whose sectionId equals the argument, in the order the query returns them.
     * With no match the result is an empty list.
     */
    public final ArrayList<ArticleRecord> findBySectionId(String sectionId) {
        switch (variant) {
            case 0:
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE sectionId = ?", 1);
                // A null sectionId binds NULL, and sectionId = NULL matches no row, so the list is
                // then empty.
                if (sectionId == null) {
                    roomQuery.bindNull(1);
                } else {
                    roomQuery.bindString(1, sectionId);
                }
                db.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(db, roomQuery, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "iconType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    // Each row is mapped with the same steps as findById. This includes the
                    // ordinal lookup, and an out-of-range iconType there throws and aborts the
                    // whole list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int iconTypeOrdinal = query.getInt(columnIndexOrThrow5);
                        String icon = null;
                        this.iconTypeConverter.getClass();
                        IconType iconType = IconType.values()[iconTypeOrdinal];
                        if (!query.isNull(columnIndexOrThrow6)) {
                            icon = query.getString(columnIndexOrThrow6);
                        }
                        String string5 = !query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null;
                        this.dateTimeConverter.getClass();
                        LocalDateTime dateTime = ModelFactory.parseLocalDateTime(string5);
                        arrayList.add(new ArticleRecord(string, string2, string3, string4, iconType, icon, dateTime, query.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomQuery.release();
                }

            default:
                // Any variant but 0 runs the same query and mapping.
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE sectionId = ?", 1);
                if (sectionId == null) {
                    roomQuery2.bindNull(1);
                } else {
                    roomQuery2.bindString(1, sectionId);
                }
                db.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(db, roomQuery2, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "sectionId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "summary");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "iconType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "icon");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "dateTime");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "priority");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string6 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string7 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string8 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        String string9 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                        int i2 = query2.getInt(columnIndexOrThrow13);
                        String icon2 = null;
                        this.iconTypeConverter.getClass();
                        IconType iconType2 = IconType.values()[i2];
                        if (!query2.isNull(columnIndexOrThrow14)) {
                            icon2 = query2.getString(columnIndexOrThrow14);
                        }
                        String string10 = !query2.isNull(columnIndexOrThrow15) ? query2.getString(columnIndexOrThrow15) : null;
                        this.dateTimeConverter.getClass();
                        LocalDateTime dateTime2 = ModelFactory.parseLocalDateTime(string10);
                        arrayList2.add(new ArticleRecord(string6, string7, string8, string9, iconType2, icon2, dateTime2, query2.getInt(columnIndexOrThrow16)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomQuery2.release();
                }
        }
    }

    /**
     * Finds articles where the argument starts the title or starts any word that follows a space
     * in it. Because SQLite's LIKE ignores ASCII case by default, a search for 'bre' matches 'Cold
     * Brew' through the first pattern and 'Bread' through the second, while 'Umbrella' matches
     * neither.
     */
    public final ArrayList<ArticleRecord> searchByTitle(String title) {
        switch (variant) {
            case 0:
                // The term is concatenated into each pattern, so a % or _ inside it acts as a
                // wildcard rather than a literal character. A row matching both patterns is
                // returned once, since the patterns are joined with OR in a single WHERE.
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE title LIKE '% ' || ? || '%' OR title LIKE ? || '%'", 2);
                // The same term is bound to both placeholders. A null term makes each concatenated
                // pattern NULL, so no row matches and the list is empty.
                if (title == null) {
                    roomQuery.bindNull(1);
                } else {
                    roomQuery.bindString(1, title);
                }
                if (title == null) {
                    roomQuery.bindNull(2);
                } else {
                    roomQuery.bindString(2, title);
                }
                db.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(db, roomQuery, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "iconType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "dateTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    // Rows are mapped exactly as in findBySectionId, one ArticleRecord per
                    // matching row.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int iconTypeOrdinal = query.getInt(columnIndexOrThrow5);
                        String icon = null;
                        this.iconTypeConverter.getClass();
                        IconType iconType = IconType.values()[iconTypeOrdinal];
                        if (!query.isNull(columnIndexOrThrow6)) {
                            icon = query.getString(columnIndexOrThrow6);
                        }
                        String string5 = !query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null;
                        this.dateTimeConverter.getClass();
                        LocalDateTime dateTime = ModelFactory.parseLocalDateTime(string5);
                        arrayList.add(new ArticleRecord(string, string2, string3, string4, iconType, icon, dateTime, query.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            default:
                // Any variant but 0 runs the same search and mapping.
                RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE title LIKE '% ' || ? || '%' OR title LIKE ? || '%'", 2);
                if (title == null) {
                    roomQuery2.bindNull(1);
                } else {
                    roomQuery2.bindString(1, title);
                }
                if (title == null) {
                    roomQuery2.bindNull(2);
                } else {
                    roomQuery2.bindString(2, title);
                }
                db.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(db, roomQuery2, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "sectionId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "summary");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "iconType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "icon");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "dateTime");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "priority");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string6 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string7 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string8 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        String string9 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                        int i2 = query2.getInt(columnIndexOrThrow13);
                        String icon2 = null;
                        this.iconTypeConverter.getClass();
                        IconType iconType2 = IconType.values()[i2];
                        if (!query2.isNull(columnIndexOrThrow14)) {
                            icon2 = query2.getString(columnIndexOrThrow14);
                        }
                        String string10 = !query2.isNull(columnIndexOrThrow15) ? query2.getString(columnIndexOrThrow15) : null;
                        this.dateTimeConverter.getClass();
                        LocalDateTime dateTime2 = ModelFactory.parseLocalDateTime(string10);
                        arrayList2.add(new ArticleRecord(string6, string7, string8, string9, iconType2, icon2, dateTime2, query2.getInt(columnIndexOrThrow16)));
                    }
                    return arrayList2;
                } finally {
                    // As in every read here, the cursor is closed and the pooled query released
                    // even if mapping a row throws.
                    query2.close();
                    roomQuery2.release();
                }
        }
    }
}
