/*
 * Reads and writes rows of the clinicalTrial table through Room, in two near-identical branches
 * chosen by the variant value fixed at construction. Writes run synchronously inside a
 * transaction. Blocking reads open a cursor, map each row into a ClinicalTrialRecord by column
 * name, and always close the cursor and release the pooled query in finally. Suspending reads bind
 * the same SQL and hand the statement, plus a numeric mapping code, to ClinicalTrialQuery or
 * ClinicalTrialLookupQuery, which CoroutinesRoom runs. Trial type is stored as an integer and
 * rebuilt by indexing SurveyType2, and dates are parsed from text by ModelFactory.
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
import app.survey2.ClinicalTrialRecord
import app.survey2.SurveyType2
import java.time.LocalDateTime
import java.time.LocalTime

// One class serves two DAOs over the same table; `variant` selects which one.
class ClinicalTrialDao(__db: RoomDatabase, variant: Int) {
  /**
   * Kept after construction because every method reads it again to pick its branch: the
   * constructor tests it against 1, the methods test it against 0, and any other value falls to
   * each else branch.
   */
  @JvmField
  val variant: Int

  @JvmField
  val __converters: ModelFactory

  @JvmField
  val __dateConverter: ModelFactory

  /**
   * Shared by every query and transaction here; each blocking method first checks with
   * assertNotSuspendingTransaction that it is not being called from inside a suspending Room
   * transaction.
   */
  @JvmField
  val __db: RoomDatabase

  /**
   * Built by RoomEntityInserter from this DAO and a numeric code; insertAll passes it the whole
   * list in one call, so how each row is written lives in that adapter.
   */
  @JvmField
  val __insertionAdapterOfClinicalTrialRecord: EntityInsertionAdapter<Any>

  /**
   * One compiled delete statement reused across calls; each acquire must be paired with a release,
   * which deleteAll does in its finally block.
   */
  @JvmField
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Every val is assigned in both branches so that all are definitely initialised; the branches
   * differ only in the numeric codes passed to RoomEntityInserter and DeleteStatements2.
   */
  init {
    this.variant = variant
    when (variant) {
      // Variant 1 takes inserter code 11 and the delete statement built with code 7.
      1 -> {
        this.__converters = ModelFactory(6)
        this.__dateConverter = ModelFactory(5)
        this.__db = __db
        this.__insertionAdapterOfClinicalTrialRecord = RoomEntityInserter(this, __db, 11)
        DeleteStatements2(__db, 6)
        this.__preparedStmtOfDeleteAll = DeleteStatements2(__db, 7)
      }
      else -> {
        // Any variant other than 1 takes inserter code 10 and the delete statement built with code
        // 5.
        this.__converters = ModelFactory(6)
        this.__dateConverter = ModelFactory(5)
        this.__db = __db
        this.__insertionAdapterOfClinicalTrialRecord = RoomEntityInserter(this, __db, 10)
        DeleteStatements2(__db, 4)
        this.__preparedStmtOfDeleteAll = DeleteStatements2(__db, 5)
      }
    }
  }

  /**
   * Inserts the whole list as one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so none of the list is kept. An empty list commits an
   * empty transaction.
   */
  fun insertAll(list: List<ClinicalTrialRecord>) {
    when (variant) {
      0 -> {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          __insertionAdapterOfClinicalTrialRecord.insert(list)
          // Reached only if insert returned without throwing, so the commit mark covers every row
          // of the list.
          __db.setTransactionSuccessful()
        } finally {
          // Runs on success and failure alike, committing or rolling back according to whether the
          // success mark was set.
          __db.endTransaction()
        }
      }
      else -> {
        // Same all-or-nothing insert as the 0 branch.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          __insertionAdapterOfClinicalTrialRecord.insert(list)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }
  }

  /**
   * Empties the table through the shared prepared statement inside a transaction; if the delete
   * throws, the transaction rolls back and the rows stay.
   */
  fun deleteAll() {
    when (variant) {
      0 -> {
        __db.assertNotSuspendingTransaction()
        // Acquired before the try so that the release in finally has a statement to return once
        // the try is entered.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Release sits in finally after endTransaction, so the shared statement is handed back
          // even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
      else -> {
        // Same steps as the 0 branch, using the delete statement chosen in init.
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    }
  }

  /**
   * Suspending form of getParentTrialByType: binds the same type filter and lets the query object
   * read and map the cursor. The return type is Any?, so the caller must know what the chosen
   * mapping produces.
   */
  suspend fun fetchParentTrialByType(clinicalTrialType: SurveyType2): Any? {
    when (variant) {
      0 -> {
        // parentId IS NULL selects top-level trials; == is SQLite equality, the same as =.
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The type is bound as a long through ModelFactory.clinicalTrialTypeOrdinal; blocking
        // reads turn the stored integer back with SurveyType2.values(), so the two must agree on
        // numbering.
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Room runs the query off the caller's thread, and cancelling the coroutine cancels it
        // through the signal. Code 0 picks the single-parent mapping inside ClinicalTrialQuery; the
        // statement is handed over to that object, so it is not released here.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialQuery(this, _statement, 0))
      }
      else -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Same query as the other branch, but mapped by ClinicalTrialLookupQuery with code 0.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialLookupQuery(this, _statement, 0))
      }
    }
  }

  /**
   * Blocking lookup of the top-level trial of one type. Only the first matching row is read, so
   * further parentless rows of the same type are ignored, and no match returns null.
   */
  fun getParentTrialByType(clinicalTrialType: SurveyType2): ClinicalTrialRecord? {
    when (variant) {
      0 -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        // Checked before the query runs, so a call from a suspending transaction fails before any
        // cursor is opened.
        __db.assertNotSuspendingTransaction()
        // No cancellation signal and no cursor copy are requested, so the call blocks until the
        // query finishes and the cursor is read in place.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws IllegalArgumentException instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfClinicalTrialType: Int = getColumnIndexOrThrow(_cursor,
              "clinicalTrialType")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfConfigurationId: Int = getColumnIndexOrThrow(_cursor,
              "configurationId")
          val _cursorIndexOfDeliveryTime: Int = getColumnIndexOrThrow(_cursor, "deliveryTime")
          val _result: ClinicalTrialRecord?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpClinicalTrialType: SurveyType2
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClinicalTrialType)
            // The stored integer indexes SurveyType2.values(): 0 gives the first constant, 2 the
            // third; a value at or past the number of constants throws
            // ArrayIndexOutOfBoundsException.
            _tmpClinicalTrialType = SurveyType2.values()[_tmp]
            val _tmpStartDate: LocalDateTime
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            // startDate is required: a NULL column makes !! throw NullPointerException before
            // parsing.
            _tmpStartDate = ModelFactory.parseLocalDateTime(_tmp_1!!)
            val _tmpEndDate: LocalDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            // endDate follows the same rule as startDate.
            _tmpEndDate = ModelFactory.parseLocalDateTime(_tmp_2!!)
            val _tmpConfigurationId: String?
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId)
            }
            val _tmpDeliveryTime: LocalTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryTime)
            }
            // deliveryTime is the only converted column allowed to be NULL; the nullable string
            // goes straight to parseLocalTime, and its result is kept as LocalTime?.
            _tmpDeliveryTime = ModelFactory.parseLocalTime(_tmp_3)
            // id and configurationId must be non-null for a row to map. parentId is nullable in
            // the record and, given the WHERE clause, is always null here.
            _result = ClinicalTrialRecord(_tmpId!!, _tmpParentId, _tmpClinicalTrialType, _tmpStartDate,
                _tmpEndDate, _tmpConfigurationId!!, _tmpDeliveryTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs whether mapping succeeds or throws, closing the cursor and returning the pooled
          // RoomSQLiteQuery for reuse.
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        // Same lookup and row mapping as the 0 branch.
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfClinicalTrialType: Int = getColumnIndexOrThrow(_cursor,
              "clinicalTrialType")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfConfigurationId: Int = getColumnIndexOrThrow(_cursor,
              "configurationId")
          val _cursorIndexOfDeliveryTime: Int = getColumnIndexOrThrow(_cursor, "deliveryTime")
          val _result: ClinicalTrialRecord?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpClinicalTrialType: SurveyType2
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClinicalTrialType)
            _tmpClinicalTrialType = SurveyType2.values()[_tmp]
            val _tmpStartDate: LocalDateTime
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = ModelFactory.parseLocalDateTime(_tmp_1!!)
            val _tmpEndDate: LocalDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = ModelFactory.parseLocalDateTime(_tmp_2!!)
            val _tmpConfigurationId: String?
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId)
            }
            val _tmpDeliveryTime: LocalTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryTime)
            }
            _tmpDeliveryTime = ModelFactory.parseLocalTime(_tmp_3)
            _result = ClinicalTrialRecord(_tmpId!!, _tmpParentId, _tmpClinicalTrialType, _tmpStartDate,
                _tmpEndDate, _tmpConfigurationId!!, _tmpDeliveryTime)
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

  /**
   * Blocking read of every trial of the given type that has a parent, in whatever order the cursor
   * returns them; no match yields an empty list, never null.
   */
  fun getChildTrialsByType(clinicalTrialType: SurveyType2): ArrayList<ClinicalTrialRecord> {
    when (variant) {
      0 -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        // As in the parent lookup, the transaction check comes before the cursor is opened.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfClinicalTrialType: Int = getColumnIndexOrThrow(_cursor,
              "clinicalTrialType")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfConfigurationId: Int = getColumnIndexOrThrow(_cursor,
              "configurationId")
          val _cursorIndexOfDeliveryTime: Int = getColumnIndexOrThrow(_cursor, "deliveryTime")
          // Presized to the row count, so adding rows does not grow the list; with no rows it
          // stays empty.
          val _result: ArrayList<ClinicalTrialRecord> = ArrayList<ClinicalTrialRecord>(_cursor.getCount())
          // The cursor starts before the first row, so the loop visits each row once, the first
          // included.
          while (_cursor.moveToNext()) {
            val _item: ClinicalTrialRecord
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpClinicalTrialType: SurveyType2
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClinicalTrialType)
            // Same index rule as the parent lookup: a stored 1 becomes values()[1], the second
            // constant.
            _tmpClinicalTrialType = SurveyType2.values()[_tmp]
            val _tmpStartDate: LocalDateTime
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = ModelFactory.parseLocalDateTime(_tmp_1!!)
            val _tmpEndDate: LocalDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = ModelFactory.parseLocalDateTime(_tmp_2!!)
            val _tmpConfigurationId: String?
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId)
            }
            val _tmpDeliveryTime: LocalTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryTime)
            }
            _tmpDeliveryTime = ModelFactory.parseLocalTime(_tmp_3)
            // A row with NULL id, startDate, endDate or configurationId throws and aborts the
            // whole call, discarding the rows already read; finally still closes the cursor.
            _item = ClinicalTrialRecord(_tmpId!!, _tmpParentId, _tmpClinicalTrialType, _tmpStartDate,
                _tmpEndDate, _tmpConfigurationId!!, _tmpDeliveryTime)
            _result.add(_item)
          }
          // Returned from inside try; finally still closes the cursor and releases the statement
          // before the caller gets the list.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        // Same list-building read as the 0 branch.
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfClinicalTrialType: Int = getColumnIndexOrThrow(_cursor,
              "clinicalTrialType")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfConfigurationId: Int = getColumnIndexOrThrow(_cursor,
              "configurationId")
          val _cursorIndexOfDeliveryTime: Int = getColumnIndexOrThrow(_cursor, "deliveryTime")
          val _result: ArrayList<ClinicalTrialRecord> = ArrayList<ClinicalTrialRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClinicalTrialRecord
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpParentId: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpClinicalTrialType: SurveyType2
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClinicalTrialType)
            _tmpClinicalTrialType = SurveyType2.values()[_tmp]
            val _tmpStartDate: LocalDateTime
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = ModelFactory.parseLocalDateTime(_tmp_1!!)
            val _tmpEndDate: LocalDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = ModelFactory.parseLocalDateTime(_tmp_2!!)
            val _tmpConfigurationId: String?
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId)
            }
            val _tmpDeliveryTime: LocalTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryTime)
            }
            _tmpDeliveryTime = ModelFactory.parseLocalTime(_tmp_3)
            _item = ClinicalTrialRecord(_tmpId!!, _tmpParentId, _tmpClinicalTrialType, _tmpStartDate,
                _tmpEndDate, _tmpConfigurationId!!, _tmpDeliveryTime)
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

  /**
   * Suspending form of getChildTrialsByType; both branches pair this parent-and-type query with
   * mapping code 2, differing only in the query class.
   */
  suspend fun fetchChildTrialsByType(clinicalTrialType: SurveyType2): Any? {
    when (variant) {
      0 -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialQuery(this, _statement, 2))
      }
      else -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL AND clinicalTrialType == ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ModelFactory.clinicalTrialTypeOrdinal(clinicalTrialType).toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialLookupQuery(this, _statement, 2))
      }
    }
  }

  /**
   * Reads every trial that has a parent, of any type, handing the statement over with mapping code
   * 1.
   */
  suspend fun getAllChildTrials(): Any? {
    when (variant) {
      0 -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL"
        // Argument count 0 matches the SQL, which has no placeholder to bind.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialQuery(this, _statement, 1))
      }
      else -> {
        val _sql: String = "SELECT * FROM clinicalTrial WHERE parentId IS NOT NULL"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The other branch pairs ClinicalTrialQuery with the same code 1.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ClinicalTrialLookupQuery(this, _statement, 1))
      }
    }
  }

  /**
   * Blocking read returning one configurationId per row that has a non-empty one. Duplicates are
   * kept because the SQL has no DISTINCT, so two trials sharing an id give two entries; no match
   * gives an empty list.
   */
  fun getConfigurationIds(): ArrayList<String?> {
    when (variant) {
      0 -> {
        // IS NOT NULL drops NULLs and <> '' drops empty strings, so with this query each element
        // is a non-empty string even though the list type allows null.
        val _sql: String = "SELECT configurationId FROM clinicalTrial WHERE configurationId IS NOT NULL AND configurationId <> ''"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        // Same query and read as the 0 branch.
        val _sql: String = "SELECT configurationId FROM clinicalTrial WHERE configurationId IS NOT NULL AND configurationId <> ''"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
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
}
