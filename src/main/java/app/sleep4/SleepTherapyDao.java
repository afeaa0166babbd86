/*
 * Reads, inserts and deletes sleepTherapy rows for one Room database, with classId choosing the
 * upsert adapter and shared statements built in the constructor. deleteAll and getTherapiesByDate
 * block the calling thread, asserting first that no suspending transaction is active and freeing
 * statements and cursors in finally blocks. The suspend methods route writes through
 * CoroutinesRoom.execute: classId 0 hands them to a RoomCallable, every other value to a
 * CallableTask, which reads insertAdapter, updateStatement and database straight from this DAO.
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
import java.util.List;

import kotlin.coroutines.Continuation;

import app.db.EntityUpsertAdapter;
import app.db.RoomCallable;
import app.sleep.SleepTherapy;

/**
 * Room access to the sleepTherapy table. One class serves two DAO variants,
 * chosen by classId.
 */
public final class SleepTherapyDao
{
	/**
	 * updateStatement is the one CallableTask binds a sleep date to and runs; deleteAll runs
	 * deleteStatement with no bound argument.
	 */
	public final SharedSQLiteStatement updateStatement;
	public final SharedSQLiteStatement deleteStatement;
	public final RoomDatabase database;
	/**
	 * Declared as EntityInsertionAdapter but always built as EntityUpsertAdapter, the type
	 * CallableTask casts it back to.
	 */
	public final EntityInsertionAdapter insertAdapter;
	public final int classId;

	/**
	 * Only classId 1 takes the second set; 0 and any other value fall to the first, while the
	 * suspend methods treat only 0 specially.
	 */
	public SleepTherapyDao(RoomDatabase database, int classId)
	{
		this.classId = classId;
		switch(classId) {
			case 1:
				this.database = database;
				this.insertAdapter = new EntityUpsertAdapter(database, 23);
				this.deleteStatement = new SleepDeleteStatement(database, 8);
				this.updateStatement = new SleepDeleteStatement(database, 9);
				return;
			case 0:
			default:
				this.database = database;
				this.insertAdapter = new EntityUpsertAdapter(database, 22);
				this.deleteStatement = new SleepDeleteStatement(database, 6);
				this.updateStatement = new SleepDeleteStatement(database, 7);
		}
	}

	public final void deleteAll()
	{
		switch(classId) {
			case 1: {
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				// The statement is acquired outside the transaction and released in finally after
				// endTransaction, so a failed delete is rolled back and the statement still
				// returned.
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
				return;
			}
			case 0:
			default: {
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				// Same steps as the classId 1 branch; only the statement built for deleteStatement
				// differs.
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

	public final ArrayList<SleepTherapy> getTherapiesByDate(String sleepDate)
	{
		switch(classId) {
			case 1: {
				// Unlike the survey lookup there is no LIMIT and no ORDER BY, so every row for the
				// date is returned, in whatever order SQLite yields them.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleepTherapy WHERE sleepDate = ?", 1);
				// A null date binds NULL, and sleepDate = NULL matches no row, so the result is
				// then an empty list.
				if(sleepDate == null) {
					_statement.bindNull(1);
				}
				else {
					_statement.bindString(1, sleepDate);
				}
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Columns are located by name once, before the loop, and a missing column
					// throws before any row is read.
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
					int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
					int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
					// Sized to the row count; a NULL column becomes a null field of that
					// SleepTherapy rather than a skipped row.
					ArrayList _result = new ArrayList(_cursor.getCount());
					while(_cursor.moveToNext()) {
						String _tmpId;
						if(_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						}
						else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}
						String _tmpSleepDate;
						if(_cursor.isNull(_cursorIndexOfSleepDate)) {
							_tmpSleepDate = null;
						}
						else {
							_tmpSleepDate = _cursor.getString(_cursorIndexOfSleepDate);
						}
						String _tmpStart;
						if(_cursor.isNull(_cursorIndexOfStart)) {
							_tmpStart = null;
						}
						else {
							_tmpStart = _cursor.getString(_cursorIndexOfStart);
						}
						String _tmpEnd;
						if(_cursor.isNull(_cursorIndexOfEnd)) {
							_tmpEnd = null;
						}
						else {
							_tmpEnd = _cursor.getString(_cursorIndexOfEnd);
						}
						SleepTherapy _item = new SleepTherapy(_tmpId, _tmpSleepDate, _tmpStart, _tmpEnd);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
			case 0:
			default: {
				// Identical to the classId 1 branch above.
				RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleepTherapy WHERE sleepDate = ?", 1);
				if(sleepDate == null) {
					_statement.bindNull(1);
				}
				else {
					_statement.bindString(1, sleepDate);
				}
				RoomDatabase __db = this.database;
				__db.assertNotSuspendingTransaction();
				Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
					int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
					int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
					ArrayList _result = new ArrayList(_cursor.getCount());
					while(_cursor.moveToNext()) {
						String _tmpId;
						if(_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						}
						else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}
						String _tmpSleepDate;
						if(_cursor.isNull(_cursorIndexOfSleepDate)) {
							_tmpSleepDate = null;
						}
						else {
							_tmpSleepDate = _cursor.getString(_cursorIndexOfSleepDate);
						}
						String _tmpStart;
						if(_cursor.isNull(_cursorIndexOfStart)) {
							_tmpStart = null;
						}
						else {
							_tmpStart = _cursor.getString(_cursorIndexOfStart);
						}
						String _tmpEnd;
						if(_cursor.isNull(_cursorIndexOfEnd)) {
							_tmpEnd = null;
						}
						else {
							_tmpEnd = _cursor.getString(_cursorIndexOfEnd);
						}
						SleepTherapy _item = new SleepTherapy(_tmpId, _tmpSleepDate, _tmpStart, _tmpEnd);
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

	public final Object deleteTherapyByDate(String sleepDate, Continuation continuation)
	{
		// Case labels are matched by value, so listing default first does not change routing: only
		// 0 goes to RoomCallable code 29.
		switch(classId) {
			default: {
				// CallableTask with classId 1 takes its delete branch, binding sleepDate to
				// updateStatement.
				return CoroutinesRoom.execute(this.database, true, new CallableTask(this, sleepDate, 1), continuation);
			}
			case 0: {
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepDate, 29), continuation);
			}
		}
	}

	public final Object insertTherapies(List<SleepTherapy> sleepTherapies, Continuation continuation)
	{
		switch(classId) {
			default: {
				// CallableTask with classId 0 inserts the whole list through the upsert adapter in
				// one transaction; CoroutinesRoom.execute with true also runs it as a transaction
				// and suspends until it finishes.
				return CoroutinesRoom.execute(this.database, true, new CallableTask(this, sleepTherapies, 0), continuation);
			}
			case 0: {
				// Code 28 is the RoomCallable used for the classId 0 variant; the list is passed
				// through unchanged.
				return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepTherapies, 28), continuation);
			}
		}
	}
}
