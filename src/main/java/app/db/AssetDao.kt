/*
 * Reads and writes rows of the asset table through a Room database and maps each row to an Asset.
 * The constructor uses kind to choose which insertion adapter and shared statements back the
 * writes, and every method then branches on kind again. Within each method the branches run the
 * same steps; only the suspend methods differ, in the id passed to RoomCallable. Blocking reads
 * take a pooled RoomSQLiteQuery, walk a cursor, and always close the cursor and release the query
 * in finally. Blocking writes run in a transaction that commits only when the work returns
 * normally, and the suspend variants hand their work to CoroutinesRoom.execute.
 */
package app.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.launch.ModelFactory
import app.model2.Asset
import app.model2.ContentEncoding
import app.model2.MediaType

/**
 * Each instance stays bound to one RoomDatabase. kind is fixed at construction: init reads it once
 * to decide which adapter and statement objects to build, and every call reads it again to pick a
 * branch.
 */
class AssetDao
constructor(
  @JvmField val __db: RoomDatabase,
  val kind: Int,
) {
  // Declared with a star projection, so insert and insertAll cast it back to RoomEntityInserter.
  // The cast holds because both init branches assign a RoomEntityInserter.
  @JvmField val __insertionAdapterOfAsset: EntityInsertionAdapter<*>

  // Built once here and reused across calls. Each writer acquires the statement, binds it, runs it
  // and releases it in finally so the next call can acquire it again.
  val deleteAllStatement: SharedSQLiteStatement

  // The writer binds localUri as argument 1 and id as argument 2, so the statement held here must
  // list its placeholders in that order.
  val updateLocalUriStatement: SharedSQLiteStatement

  // deleteById binds a single argument, the id, into this statement.
  val deleteByIdStatement: SharedSQLiteStatement

  val converter: ModelFactory

  init {
    // kind selects the variant ids handed to the shared adapter and statement classes
    when (kind ) {
      // kind 1 gets adapter id 7 and statement ids 21 to 23; every other value, 0 included, takes
      // the else branch with 6 and 18 to 20. The methods below switch on 0 instead, so for kind 1
      // they take their else branch even though init took this one.
      1
      -> {
        // Both branches build ModelFactory with the same argument, so only the adapter and statement
        // variant ids depend on kind.
        this.converter = ModelFactory(6)
        this.__insertionAdapterOfAsset = RoomEntityInserter(this, __db, 7)
        this.deleteAllStatement = DeleteQueryStatement(__db, 21)
        this.updateLocalUriStatement = DeleteQueryStatement(__db, 22)
        this.deleteByIdStatement = DeleteQueryStatement(__db, 23)
      }

      else
      -> {
        this.converter = ModelFactory(6)
        this.__insertionAdapterOfAsset = RoomEntityInserter(this, __db, 6)
        this.deleteAllStatement = DeleteQueryStatement(__db, 18)
        this.updateLocalUriStatement = DeleteQueryStatement(__db, 19)
        this.deleteByIdStatement = DeleteQueryStatement(__db, 20)
      }

    }
  }

  // Writes one asset in its own transaction. setTransactionSuccessful is reached only if the
  // adapter returns. If the adapter throws, endTransaction in finally rolls the write back and the
  // exception reaches the caller.
  fun insert(asset: Asset) {
    when (this.kind) {
      0
      -> {
        val _db = this.__db
        // Room's guard throws if this blocking call is made from inside a suspending transaction.
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
          (this.__insertionAdapterOfAsset as RoomEntityInserter).insert(asset)
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
        }
      }

      else
      -> {
        // Same steps as the kind 0 branch; only the adapter object chosen in init can differ.
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
          (this.__insertionAdapterOfAsset as RoomEntityInserter).insert(asset)
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
        }
      }

    }
  }

  // All assets go in under one transaction: either every row is written or, if any insert throws,
  // none are. An empty list still opens and commits a transaction.
  fun insertAll(assets: ArrayList<Asset>) {
    when (this.kind) {
      0
      -> {
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
          (this.__insertionAdapterOfAsset as RoomEntityInserter).insert(assets)
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
        }
      }

      else
      -> {
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
          (this.__insertionAdapterOfAsset as RoomEntityInserter).insert(assets)
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
        }
      }

    }
  }

  // Loads every row of asset into a new list in cursor order. An empty table yields an empty list,
  // never null.
  fun getAll(): ArrayList<Asset> {
    when (this.kind) {
      0
      -> {
        val _sql: String = "SELECT * FROM asset"
        // The 0 is the number of bind arguments. acquire takes a query object from Room's shared
        // pool, and it must go back through release once the cursor is done.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 )
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        // false means the cursor is not copied into memory first. null means no cancellation
        // signal, so the query runs to completion on the calling thread.
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          // Column indices are looked up by name once, before the loop. A missing column throws
          // here, before any row is read, and finally still frees the cursor and the query.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          // Presized to the cursor's row count so adding rows never has to grow the list.
          val _result: ArrayList<Asset> =
              ArrayList<Asset>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Asset
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            // The stored integer indexes ContentEncoding's declared constants: 0 picks the first,
            // 1 the second. A value outside 0 until values().size throws
            // ArrayIndexOutOfBoundsException and aborts the whole read. Unlike the string columns,
            // no NULL check comes before getInt.
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            // mimeType is read as an int and turned back into a MediaType by ModelFactory. The
            // result is nullable, unlike encodingType, which is always non-null.
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            // id and uri pass through !!, so a row with NULL in either throws
            // NullPointerException. finally still runs, and no partial list is returned.
            _item = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query goes back to the pool. Both steps run whether
          // the loop returned or threw.
          _cursor.close()
          _statement.release()
        }
      }

      else
      -> {
        // Identical to the kind 0 branch: same SQL, same column lookups and same row mapping.
        val _sql: String = "SELECT * FROM asset"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 )
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _result: ArrayList<Asset> =
              ArrayList<Asset>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Asset
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            // Same ordinal mapping as above; for example, a stored 2 gives the third
            // ContentEncoding constant.
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            _item = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

    }
  }

  // Same mapping as getAll, but filtered in SQL. A row whose uri is the empty string fails uri !=
  // ''. A row whose uri is NULL fails it too, because any comparison with NULL yields NULL. So the
  // uri !! further down never sees a NULL here.
  fun getAllWithUri(): ArrayList<Asset> {
    when (this.kind) {
      0
      -> {
        val _sql: String = "SELECT * FROM asset WHERE uri != ''"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 )
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _result: ArrayList<Asset> =
              ArrayList<Asset>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Asset
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            // Given the filter, only a NULL id can raise NullPointerException in this call.
            _item = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

      else
      -> {
        // Same filter and mapping as the kind 0 branch.
        val _sql: String = "SELECT * FROM asset WHERE uri != ''"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 )
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _result: ArrayList<Asset> =
              ArrayList<Asset>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Asset
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            _item = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

    }
  }

  // Returns the first matching row, or null when nothing matches. If several rows share the id,
  // only the row the cursor yields first is mapped.
  fun getById(id: String?): Asset? {
    when (this.kind) {
      0
      -> {
        val _sql: String = "SELECT * FROM asset WHERE id = ?"
        // One bind argument, at index 1 in SQLite's 1-based numbering.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1 )
        // A null id is bound as SQL NULL. Because id = NULL is never true in SQL, a null id always
        // makes this method return null.
        if (id == null) {
          _statement.bindNull(1)
        } else {
          _statement.bindString(1, id)
        }
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _result: Asset?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            // Same !! rule as getAll: a matching row with a NULL uri throws NullPointerException
            // instead of returning null.
            _result = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

      else
      -> {
        // Same query, binding and mapping as the kind 0 branch.
        val _sql: String = "SELECT * FROM asset WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1 )
        if (id == null) {
          _statement.bindNull(1)
        } else {
          _statement.bindString(1, id)
        }
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
          val _cursorIndexOfLocalUri: Int = getColumnIndexOrThrow(_cursor, "localUri")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfEncodingType: Int = getColumnIndexOrThrow(_cursor, "encodingType")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _result: Asset?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUri: String?
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri)
            }
            val _tmpLocalUri: String?
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            val _tmpEncodingType: ContentEncoding
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEncodingType)
            _tmpEncodingType = ContentEncoding.values()[_tmp]
            val _tmpMimeType: MediaType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMimeType)
            _tmpMimeType = ModelFactory.toDeviceModeOrDefault(_tmp_1)
            _result = Asset(_tmpId!!,_tmpUri!!,_tmpLocalUri,_tmpValue,_tmpEncodingType,_tmpMimeType)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

    }
  }

  // Suspending form of getById. The query is built and bound here on the caller's coroutine.
  // CoroutinesRoom.execute then runs a RoomCallable that holds the statement, and the result is
  // cast to Asset?.
  suspend fun getByIdSuspend(id: String?): Asset? {
    when (this.kind) {
      0
      -> {
        val _sql: String = "SELECT * FROM asset WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1 )
        if (id == null) {
          _statement.bindNull(1)
        } else {
          _statement.bindString(1, id)
        }
        // Passed to execute so that cancelling the calling coroutine can cancel the running query.
        // The helper's result is nullable, and execute accepts null.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // false means execute does not open a transaction. The callable id, 5 here and 7 in the
        // else branch, is the only difference between the two branches.
        return CoroutinesRoom.execute(__db,false, _cancellationSignal, RoomCallable(this,_statement,5)) as Asset?
      }

      else
      -> {
        val _sql: String = "SELECT * FROM asset WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1 )
        if (id == null) {
          _statement.bindNull(1)
        } else {
          _statement.bindString(1, id)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db,false, _cancellationSignal, RoomCallable(this,_statement,7)) as Asset?
      }

    }
  }

  // Passes the list to a RoomCallable run by CoroutinesRoom.execute with inTransaction true. Room
  // therefore opens the transaction itself, instead of the explicit begin and end used by
  // insertAll. The callable id is 4 for kind 0 and 6 otherwise.
  suspend fun insertAllSuspend(assets: ArrayList<Asset>): Unit {
    when (this.kind) {
      0
      -> {
        CoroutinesRoom.execute(__db,true,RoomCallable(this,assets,4))
      }

      else
      -> {
        CoroutinesRoom.execute(__db,true,RoomCallable(this,assets,6))
      }

    }
  }

  // Binds localUri and id into the shared update statement and runs it in a transaction. The
  // affected-row count from executeUpdateDelete is dropped, so the caller gets no sign of how many
  // rows changed.
  fun updateLocalUri(id: String?, localUri: String) {
    when (this.kind) {
      0
      -> {
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        // The shared statement is acquired and bound before the transaction starts. It must be
        // handed back with release, which happens in finally after endTransaction.
        val _stmt: SupportSQLiteStatement = this.updateLocalUriStatement.acquire()
        var _argIndex: Int = 1
        // Indices are 1-based and follow the statement's placeholder order: localUri first, then
        // id.
        _stmt.bindString(_argIndex, localUri)
        _argIndex = 2
        // A null id is bound as SQL NULL rather than rejected.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, id)
        }
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          // Released after endTransaction even when executeUpdateDelete throws, so a failed update
          // does not keep the shared statement held.
          this.updateLocalUriStatement.release(_stmt)
        }
      }

      else
      -> {
        // Same binding order and transaction steps as the kind 0 branch.
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.updateLocalUriStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, localUri)
        _argIndex = 2
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, id)
        }
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          this.updateLocalUriStatement.release(_stmt)
        }
      }

    }
  }

  // Binds id as the statement's only argument and runs it in its own transaction. The transaction
  // commits only if executeUpdateDelete returns normally.
  fun deleteById(id: String?) {
    when (this.kind) {
      0
      -> {
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.deleteByIdStatement.acquire()
        var _argIndex: Int = 1
        // As in updateLocalUri, a null id is bound as SQL NULL instead of throwing.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, id)
        }
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          // Returned to the shared slot whether the delete succeeded or threw.
          this.deleteByIdStatement.release(_stmt)
        }
      }

      else
      -> {
        // Same steps as the kind 0 branch, using whichever deleteByIdStatement init built.
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.deleteByIdStatement.acquire()
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, id)
        }
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          this.deleteByIdStatement.release(_stmt)
        }
      }

    }
  }

  // Nothing is bound. The shared statement runs once inside a transaction, and the count of
  // removed rows is discarded.
  fun deleteAll() {
    when (this.kind) {
      0
      -> {
        // With kind 0, the statement used here is the one init built in its else branch, with id
        // 18.
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.deleteAllStatement.acquire()
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          this.deleteAllStatement.release(_stmt)
        }
      }

      else
      -> {
        // Same sequence. For kind 1 the statement run here is the one built with id 21; for other
        // values it is the one built with id 18.
        val _db = this.__db
        _db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.deleteAllStatement.acquire()
        _db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
          this.deleteAllStatement.release(_stmt)
        }
      }

    }
  }

}
