/*
 * Reads and writes rows of the sleepSurvey table through one Room database, with classId choosing
 * which insertion adapter and pair of shared statements the constructor builds and which
 * RoomCallable codes the suspend methods use. The blocking methods first assert they are not
 * inside a suspending transaction, then run their statement or query and release pooled statements
 * and cursors in finally blocks. The two suspend methods instead hand this DAO and their argument
 * to a RoomCallable and let CoroutinesRoom.execute run it in a transaction. Both branches of each
 * blocking method run identical code; only the constructed objects differ.
 */
package app.sleep4;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.db.MultiTableInsertionAdapter;
import app.db.RoomCallable;
import app.launch.ModelFactory;
import app.sleep.SleepState;
import app.sleep.SleepSurvey;

/**
 * Room access to the sleepSurvey table. One class serves two DAO variants,
 * chosen by classId.
 */
public final class SleepSurveyDao
{
	/**
	 * Both statements are SleepDeleteStatement instances whose codes depend on classId; deleteAll
	 * runs deleteStatement with no bound argument.
	 */
	public final SharedSQLiteStatement updateStatement;
	public final SharedSQLiteStatement deleteStatement;
	public final RoomDatabase database;
	public final ModelFactory converter;
	public final EntityInsertionAdapter insertAdapter;
	public final int classId;

	/**
	 * Only classId 1 selects the second set; 0 and every other value get the first, while the
	 * suspend methods split the other way (0 versus the rest), so a value such as 2 pairs
	 * first-set statements with second-set callables.
	 */
	public SleepSurveyDao(RoomDatabase database, int classId)
	{
		this.classId = classId;
		switch(classId) {
			case 1:
				this.converter = new ModelFactory(6);
				this.database = database;
				this.insertAdapter = new MultiTableInsertionAdapter(this, database, 5);
				this.updateStatement = new SleepDeleteStatement(database, 4);
				this.deleteStatement = new SleepDeleteStatement(database, 5);
				return;
			case 0:
			default:
				this.converter = new ModelFactory(6);
				this.database = database;
				this.insertAdapter = new MultiTableInsertionAdapter(this, database, 4);
				this.updateStatement = new SleepDeleteStatement(database, 2);
				this.deleteStatement = new SleepDeleteStatement(database, 3);
		}
	}

	public final void deleteAll()
	{
		switch(classId) {
			case 1: {
				RoomDatabase __db = this.database;
				// Room's check throws if this blocking call is made from inside a suspending
				// transaction.
				__db.assertNotSuspendingTransaction();
				SharedSQLiteStatement _deleteStatement = (SleepDeleteStatement) this.deleteStatement;
				// The statement is acquired before the transaction opens and released only in the
				// finally after it ends, so a failing delete is rolled back and the statement
				// still returns to the shared pool.
				SupportSQLiteStatement _stmt = _deleteStatement.acquire();
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
					_deleteStatement.release(_stmt);
				}
				return;
			}
			case 0:
			default: {
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				// Same steps as the classId 1 branch; only the code passed to SleepDeleteStatement
				// in the constructor differs.
				SharedSQLiteStatement _deleteStatement = (SleepDeleteStatement) this.deleteStatement;
				SupportSQLiteStatement _stmt = _deleteStatement.acquire();
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
					_deleteStatement.release(_stmt);
				}
			}
		}
	}

	public final ArrayList<String> getSleepDates()
	{
		switch(classId) {
			case 1: {
				// Matches only rows whose remoteId is NULL or the empty string; the query has no
				// parameters, so it is acquired with 0 arguments.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sleepDate FROM sleepSurvey WHERE remoteId IS NULL or remoteId = ''", 0);
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Capacity is the row count, and a NULL sleepDate becomes a null element
					// rather than being skipped, so the list size always equals the number of
					// rows.
					ArrayList _result = new ArrayList(_cursor.getCount());
					while(_cursor.moveToNext()) {
						String _item;
						if(_cursor.isNull(0)) {
							_item = null;
						}
						else {
							_item = _cursor.getString(0);
						}
						_result.add(_item);
					}
					// No matching rows gives an empty list, not null.
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
			case 0:
			default: {
				// Same query and mapping as the branch above; the variants do not differ in this
				// read.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sleepDate FROM sleepSurvey WHERE remoteId IS NULL or remoteId = ''", 0);
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					ArrayList _result = new ArrayList(_cursor.getCount());
					while(_cursor.moveToNext()) {
						String _item;
						if(_cursor.isNull(0)) {
							_item = null;
						}
						else {
							_item = _cursor.getString(0);
						}
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}
	}

	public final SleepSurvey findBySleepDate(String sleepDate)
	{
		switch(classId) {
			case 1: {
				// LIMIT 1 means that when several rows share a date only the first one returned is
				// mapped; with none, _result stays null and null is returned.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleepSurvey WHERE sleepDate = ? LIMIT 1", 1);
				// A null date binds NULL, and sleepDate = NULL is never true in SQL, so a null
				// argument always yields null.
				if(sleepDate == null) {
					_statement.bindNull(1);
				}
				else {
					_statement.bindString(1, sleepDate);
				}
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				SleepSurvey _result = null;
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// getColumnIndexOrThrow fails before any row is read if the result lacks one
					// of these columns.
					int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
					int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
					int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
					int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
					int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
					if(_cursor.moveToFirst()) {
						String _tmpLocalId;
						if(_cursor.isNull(_cursorIndexOfLocalId)) {
							_tmpLocalId = null;
						}
						else {
							_tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
						}
						String _tmpRemoteId;
						if(_cursor.isNull(_cursorIndexOfRemoteId)) {
							_tmpRemoteId = null;
						}
						else {
							_tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
						}
						String _tmpSleepDate;
						if(_cursor.isNull(_cursorIndexOfSleepDate)) {
							_tmpSleepDate = null;
						}
						else {
							_tmpSleepDate = _cursor.getString(_cursorIndexOfSleepDate);
						}
						// feeling is stored as the ordinal of SleepState
						int _tmpFeelingOrdinal = _cursor.getInt(_cursorIndexOfFeeling);
						this.converter.getClass();
						// An ordinal outside the enum's range throws
						// ArrayIndexOutOfBoundsException; a stored 1, for example, maps to the
						// second SleepState constant.
						SleepState _tmpFeeling = SleepState.values()[_tmpFeelingOrdinal];
						Integer _tmpReason;
						// The null check keeps a NULL reason as a null Integer, which getInt alone
						// would not preserve.
						if(_cursor.isNull(_cursorIndexOfReason)) {
							_tmpReason = null;
						}
						else {
							_tmpReason = Integer.valueOf(_cursor.getInt(_cursorIndexOfReason));
						}
						_result = new SleepSurvey(_tmpLocalId, _tmpRemoteId, _tmpSleepDate, _tmpFeeling, _tmpReason);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
			case 0:
			default: {
				// Identical to the classId 1 branch.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleepSurvey WHERE sleepDate = ? LIMIT 1", 1);
				if(sleepDate == null) {
					_statement.bindNull(1);
				}
				else {
					_statement.bindString(1, sleepDate);
				}
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				SleepSurvey _result = null;
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
					int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
					int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
					int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
					int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
					if(_cursor.moveToFirst()) {
						String _tmpLocalId;
						if(_cursor.isNull(_cursorIndexOfLocalId)) {
							_tmpLocalId = null;
						}
						else {
							_tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
						}
						String _tmpRemoteId;
						if(_cursor.isNull(_cursorIndexOfRemoteId)) {
							_tmpRemoteId = null;
						}
						else {
							_tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
						}
						String _tmpSleepDate;
						if(_cursor.isNull(_cursorIndexOfSleepDate)) {
							_tmpSleepDate = null;
						}
						else {
							_tmpSleepDate = _cursor.getString(_cursorIndexOfSleepDate);
						}
						// feeling is stored as the ordinal of SleepState
						int _tmpFeelingOrdinal = _cursor.getInt(_cursorIndexOfFeeling);
						this.converter.getClass();
						SleepState _tmpFeeling = SleepState.values()[_tmpFeelingOrdinal];
						Integer _tmpReason;
						if(_cursor.isNull(_cursorIndexOfReason)) {
							_tmpReason = null;
						}
						else {
							_tmpReason = Integer.valueOf(_cursor.getInt(_cursorIndexOfReason));
						}
						_result = new SleepSurvey(_tmpLocalId, _tmpRemoteId, _tmpSleepDate, _tmpFeeling, _tmpReason);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}
	}

	public final void insertSurvey(SleepSurvey sleepSurvey)
	{
		switch(classId) {
			case 1: {
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				// If the adapter's insert throws, setTransactionSuccessful is skipped and
				// endTransaction rolls the insert back.
				__db.beginTransaction();
				try {
					((MultiTableInsertionAdapter) this.insertAdapter).insert(sleepSurvey);
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
				}
				return;
			}
			case 0:
			default: {
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				__db.beginTransaction();
				try {
					((MultiTableInsertionAdapter) this.insertAdapter).insert(sleepSurvey);
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
				}
			}
		}
	}

	public final Object deleteBySleepDate(String sleepDate, Continuation continuation)
	{
		// Here 0 is the special case and every other classId, including values the constructor
		// treats like 0, uses callable code 27.
		switch(classId) {
			case 0: {
				// CoroutinesRoom.execute with true suspends the caller until the RoomCallable
				// finishes inside a transaction; the Object returned is either the result or the
				// coroutine suspension marker.
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepDate, 25), continuation);
			}
			default: {
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepDate, 27), continuation);
			}
		}
	}

	public final Object saveSurvey(SleepSurvey sleepSurvey, Continuation continuation)
	{
		switch(classId) {
			case 0: {
				// Only the callable code (24 or 26) differs between branches; the survey object is
				// passed through unchanged.
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepSurvey, 24), continuation);
			}
			default: {
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepSurvey, 26), continuation);
			}
		}
	}
}
