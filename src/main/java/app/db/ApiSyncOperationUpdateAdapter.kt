/*
 * Binds an ApiSyncOperationRecord to the six placeholders of the UPDATE statement from
 * createQuery, and Room runs that statement once per entity. Positions one to five follow the SET
 * list, and position six is the WHERE key. The operation type is stored through ModelFactory's
 * mapping and the status through its enum ordinal. Because the statement is UPDATE OR ABORT, a
 * constraint conflict aborts that statement and raises an error.
 */
package app.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.apisync.ApiSyncOperationRecord
import app.launch.ModelFactory

/**
 * Update adapter for the `apiSyncOperation` table. Both kinds bind the same columns;
 * the id is bound a second time for the WHERE clause.
 */
class ApiSyncOperationUpdateAdapter(
    val owner: ApiSyncOperationDao,
    db: RoomDatabase,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(db) {

    /**
     * The entity is cast unchecked, so passing any type other than ApiSyncOperationRecord throws
     * ClassCastException before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            KIND_OK -> {
                val record = entity as ApiSyncOperationRecord
                val id = record.id
                // A null id also lands in the WHERE clause, where `id` = NULL is never true in
                // SQLite, so such a record updates no row.
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                statement.bindLong(2, ModelFactory.apiSyncOperationOrdinal(record.apiSyncOperationType).toLong())
                // The status is stored as its declaration ordinal, so reordering the enum
                // constants changes how existing rows read back.
                statement.bindLong(3, record.apiSyncOperationStatus.ordinal.toLong())
                statement.bindLong(4, record.dateTime)
                val additionalData = record.additionalData
                if (additionalData == null) statement.bindNull(5) else statement.bindString(5, additionalData)
                // The WHERE key and the SET id come from the same value, so an update rewrites the
                // key to itself and can never move a row to a new id.
                if (id == null) statement.bindNull(6) else statement.bindString(6, id)
            }
            else -> {
                val record = entity as ApiSyncOperationRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                statement.bindLong(2, ModelFactory.apiSyncOperationOrdinal(record.apiSyncOperationType).toLong())
                statement.bindLong(3, record.apiSyncOperationStatus.ordinal.toLong())
                statement.bindLong(4, record.dateTime)
                val additionalData = record.additionalData
                if (additionalData == null) statement.bindNull(5) else statement.bindString(5, additionalData)
                if (id == null) statement.bindNull(6) else statement.bindString(6, id)
            }
        }
    }

    /**
     * Both kinds return identical SQL, and the binding order in bind must match this column order.
     */
    override fun createQuery(): String = when (kind) {
        KIND_OK -> "UPDATE OR ABORT `apiSyncOperation` SET `id` = ?,`apiSyncOperationType` = ?,`apiSyncOperationStatus` = ?,`dateTime` = ?,`additionalData` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `apiSyncOperation` SET `id` = ?,`apiSyncOperationType` = ?,`apiSyncOperationStatus` = ?,`dateTime` = ?,`additionalData` = ? WHERE `id` = ?"
    }

    companion object {
        /**
         * Only KIND_OK is tested, so KIND_KO and any other integer take the else branch.
         */
        const val KIND_OK = 0
        const val KIND_KO = 1
    }
}
