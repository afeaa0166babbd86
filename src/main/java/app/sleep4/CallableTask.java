/*
 * Runs one write for a SleepTherapyDao, reading that DAO's database, insertAdapter and
 * updateStatement fields directly, and returns Unit.INSTANCE so the suspending caller that hands
 * it to CoroutinesRoom.execute gets a plain completion value.
 */
package app.sleep4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.db.EntityUpsertAdapter;

/**
 * Write task on a {@link SleepTherapyDao}: classId 0 inserts a list of
 * therapies, any other value deletes the therapies of one sleep date.
 */
public final class CallableTask implements Callable
{
	public final Object argument;
	public final SleepTherapyDao owner;
	public final int classId;

	public CallableTask(SleepTherapyDao owner, Object argument, int classId)
	{
		this.classId = classId;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final Object call()
	{
		// Only 0 inserts; 1 and every other value take the delete branch.
		switch(classId) {
			case 0: {
				SleepTherapyDao dao = owner;
				RoomDatabase __db = dao.database;
				__db.beginTransaction();
				try {
					((EntityUpsertAdapter) dao.insertAdapter).insert((List) argument);
					// If the upsert throws, this is skipped and endTransaction rolls the whole
					// list back.
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
				}
				return Unit.INSTANCE;
			}
			default: {
				SleepTherapyDao dao = owner;
				SharedSQLiteStatement _deleteStatement = (SleepDeleteStatement) dao.updateStatement;
				SupportSQLiteStatement _stmt = _deleteStatement.acquire();
				// A null date is bound as SQL NULL rather than left unbound, so parameter 1 is
				// always set before execution.
				if((String) argument == null) {
					_stmt.bindNull(1);
				}
				else {
					_stmt.bindString(1, (String) argument);
				}
				RoomDatabase __db = dao.database;
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
					// Released after endTransaction inside the finally, so the shared statement is
					// returned for reuse even when the delete throws.
					_deleteStatement.release(_stmt);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
