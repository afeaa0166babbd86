/*
 * Reads and writes the rows in the articleContent table that link articles to assets, using Room.
 * The constructor binds one insertion adapter and two shared delete statements. Each method then
 * either runs one of those inside its own transaction or runs an inline SQL query and maps the
 * cursor. getAssetsForArticle goes through articleContent to return full Asset rows, while
 * getPosition and countByAsset each return one integer. Every method switches on variant, but both
 * branches of each method run identical steps, so variant only matters in the constructor's choice
 * of adapter and statements.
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

import app.launch.ModelFactory;
import app.model2.Asset;
import app.model2.ContentEncoding;
import app.model2.MediaType;

import java.util.ArrayList;

public final class ArticleAssetDao {
    // Table and column names of the articleContent table, for the ArticleContentRecord entity.
    public static final String TABLE = "articleContent";
    /**
     * The queries below write these names inline rather than reading these constants, so renaming
     * a constant leaves the SQL unchanged. COLUMN_START_POS names the position column that
     * getPosition selects.
     */
    public static final String COLUMN_ARTICLE_ID = "articleId";
    public static final String COLUMN_ASSET_ID = "assetId";
    public static final String COLUMN_START_POS = "position";

    /**
     * Fixed at construction and read by every method's switch. The constructor treats 1 as one
     * choice and every other value as the other.
     */
    public final int variant;
    public final ModelFactory converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared compiled statements: acquire hands out a reused statement, and a release must follow
     * each acquire so the next caller can reuse it instead of compiling a new one.
     */
    public final SharedSQLiteStatement clearStatement;
    public final SharedSQLiteStatement deleteStatement;

    // The variant selects which set of generated adapter and statements is bound.
    public ArticleAssetDao(RoomDatabase database, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                converter = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new EntityUpsertAdapter(database, 1);
                clearStatement = new DeleteQueryStatement(database, 12);
                deleteStatement = new DeleteQueryStatement(database, 13);
                return;
            default:
                converter = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new EntityUpsertAdapter(database, 0);
                clearStatement = new DeleteQueryStatement(database, 10);
                deleteStatement = new DeleteQueryStatement(database, 11);
                return;
        }
    }

    /**
     * Runs the clear statement, which has no bound arguments, inside its own transaction.
     * setTransactionSuccessful is reached only after executeUpdateDelete returns, so
     * endTransaction in finally commits on success and rolls back if the execute throws. The
     * statement is released after the transaction ends, on both paths.
     */
    public final void clear() {
        switch (variant) {
            case 0: {
                RoomDatabase db = this.database;
                // Room throws here when the call comes from inside a suspending transaction's
                // coroutine context, where blocking work is not allowed.
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement statementHolder = this.clearStatement;
                SupportSQLiteStatement statement = statementHolder.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    statementHolder.release(statement);
                }
                return;
            }
            default: {
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement statementHolder = this.clearStatement;
                SupportSQLiteStatement statement = statementHolder.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    statementHolder.release(statement);
                }
                return;
            }
        }
    }

    /**
     * Binds assetId as the only argument of the delete statement. A null id is bound as SQL NULL
     * rather than rejected, and what that deletes depends on the statement's SQL. Execution and
     * release follow the same transaction order as clear.
     */
    public final void deleteAsset(String assetId) {
        switch (variant) {
            case 0: {
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement statementHolder = this.deleteStatement;
                SupportSQLiteStatement statement = statementHolder.acquire();
                if (assetId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, assetId);
                }
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    statementHolder.release(statement);
                }
                return;
            }
            default: {
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement statementHolder = this.deleteStatement;
                SupportSQLiteStatement statement = statementHolder.acquire();
                if (assetId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, assetId);
                }
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    statementHolder.release(statement);
                }
                return;
            }
        }
    }

    /**
     * Selects every asset row whose id appears among the assetIds linked to articleId. Duplicate
     * links collapse because IN only tests membership, and there is no ORDER BY, so row order is
     * whatever SQLite returns. A null articleId compares with = against NULL, which is never true,
     * so it yields an empty list. No transaction is opened for this single read.
     */
    public final ArrayList<Asset> getAssetsForArticle(String articleId) {
        switch (variant) {
            case 0: {
                ModelFactory converter = this.converter;
                // Taken from Room's query pool with room for 1 argument. It goes back to the pool
                // through release in the finally block and must not be used after that.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM asset WHERE id IN (SELECT articleContent.assetId FROM articleContent WHERE articleId = ?)",
                        1);
                if (articleId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, articleId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                // false tells Room not to copy the cursor into memory first, and null means the
                // query cannot be cancelled.
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    // Column positions are resolved by name once, before the loop.
                    // getColumnIndexOrThrow fails fast if the asset table lacks any of these six
                    // columns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "encodingType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String uri = cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1);
                        String localUri = cursor.isNull(columnIndexOrThrow2) ? null
                                : cursor.getString(columnIndexOrThrow2);
                        String value = cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3);
                        // encodingType holds the enum ordinal, so a stored 2 maps to the third
                        // ContentEncoding constant. Reordering or inserting constants changes what
                        // existing rows decode to. A value at or beyond the constant count throws
                        // ArrayIndexOutOfBoundsException.
                        int encodingIndex = cursor.getInt(columnIndexOrThrow4);
                        converter.getClass();
                        ContentEncoding encoding = ContentEncoding.values()[encodingIndex];
                        MediaType mediaType = ModelFactory.toDeviceModeOrDefault(cursor.getInt(columnIndexOrThrow5));
                        list.add(new Asset(id, uri, localUri, value, encoding, mediaType));
                    }
                } finally {
                    // The cursor is closed before the pooled query is released, and both happen
                    // even if mapping a row throws; in that case no partial list is returned.
                    cursor.close();
                    query.release();
                }
                return list;
            }
            default: {
                ModelFactory converter = this.converter;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM asset WHERE id IN (SELECT articleContent.assetId FROM articleContent WHERE articleId = ?)",
                        1);
                if (articleId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, articleId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "encodingType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String uri = cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1);
                        String localUri = cursor.isNull(columnIndexOrThrow2) ? null
                                : cursor.getString(columnIndexOrThrow2);
                        String value = cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3);
                        int encodingIndex = cursor.getInt(columnIndexOrThrow4);
                        converter.getClass();
                        ContentEncoding encoding = ContentEncoding.values()[encodingIndex];
                        MediaType mediaType = ModelFactory.toDeviceModeOrDefault(cursor.getInt(columnIndexOrThrow5));
                        list.add(new Asset(id, uri, localUri, value, encoding, mediaType));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }

    /**
     * Returns the position stored for the link row matching both ids, or 0 when none matches, so a
     * missing link and a stored position of 0 look the same. For example, asset "a" stored at
     * position 3 in article "x" gives 3, while "a" with an unlinked article "y" gives 0. If
     * several rows match, only the first is read. A null for either id matches nothing and gives
     * 0.
     */
    public final int getPosition(String assetId, String articleId) {
        switch (variant) {
            case 0: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT position FROM articleContent WHERE assetId = ? AND articleId = ?",
                        2);
                if (assetId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, assetId);
                }
                if (articleId == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, articleId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT position FROM articleContent WHERE assetId = ? AND articleId = ?",
                        2);
                if (assetId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, assetId);
                }
                if (articleId == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, articleId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Counts link rows for assetId across all articles. For example, it returns 3 when the asset
     * is linked three times, whether to three articles or repeatedly to one. COUNT(*) always
     * yields exactly one row, so the 0 fallback applies only to an empty cursor. A null assetId
     * matches nothing and gives 0.
     */
    public final int countByAsset(String assetId) {
        switch (variant) {
            case 0: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM articleContent WHERE assetId = ?",
                        1);
                if (assetId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, assetId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM articleContent WHERE assetId = ?",
                        1);
                if (assetId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, assetId);
                }
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Hands the whole list to the insertion adapter in one transaction. Either every element is
     * written, or, if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back the batch. The list is raw, and its elements must be what the adapter picked by the
     * constructor accepts. The adapter manages its own statement, so no acquire or release happens
     * here.
     */
    public final void insertAll(ArrayList assets) {
        switch (variant) {
            case 0: {
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    insertionAdapter.insert(assets);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
            default: {
                RoomDatabase db = this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    insertionAdapter.insert(assets);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
        }
    }
}
