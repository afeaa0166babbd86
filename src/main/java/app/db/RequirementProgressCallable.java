/*
 * Runs a prepared Room query and turns each row of the requirementProgress result into a
 * RequirementProgressRecord, keeping cursor order. The DAO builds and binds the RoomSQLiteQuery,
 * then hands this object to CoroutinesRoom.execute, which later calls call(). The callable reads
 * through the DAO's database and releases the statement when it is done, so each instance serves
 * one call. Both switch branches look up the same twelve columns by name and map each row the same
 * way; variant only picks which branch runs.
 */
package app.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.sync.RequirementProgressRecord;
import com.galrario.data.remote.models.achievement.RequirementType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds nothing beyond the three constructor values; the statement it carries belongs to this
 * object from construction until call() releases it.
 */
public final class RequirementProgressCallable implements Callable<ArrayList<RequirementProgressRecord>> {
    /**
     * Branch selector read by call(): 0 takes the first branch and any other value takes the
     * default branch. The DAO passes 0 from getUnseenByIds and 1 from getByLevelProgressIdSuspend.
     */
    public final int variant;

    /**
     * Supplies the RoomDatabase (dao.__db) that the query runs against.
     */
    public final RequirementProgressDao dao;

    /**
     * Arrives already bound with its arguments by the DAO. call()'s finally block releases it back
     * to Room's pool, so it must not be touched after call() returns or throws.
     */
    public final RoomSQLiteQuery statement;

    public RequirementProgressCallable(RequirementProgressDao dao, RoomSQLiteQuery statement,
            int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns an empty list when no row matches. Throws IllegalArgumentException from
     * getColumnIndexOrThrow if the result lacks any of the twelve named columns.
     */
    @Override
    public ArrayList<RequirementProgressRecord> call() throws Exception {
        switch (this.variant) {
            case 0:
                // The false flag tells DBUtil not to copy the cursor into memory, and null
                // attaches no cancellation signal to this query call.
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                ArrayList arrayList;
                try {
                    // Column positions are resolved once by name before the loop, so the row reads
                    // below use plain indexes and the column order of SELECT * does not matter.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query,
                            "localRequirementProgressId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query,
                            "remoteRequirementProgressId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query,
                            "completedDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query,
                            "description");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query,
                            "completedTitle");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query,
                            "completedSubtitle");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query,
                            "completedDescription");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "badgeId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query,
                            "levelProgressId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query,
                            "completionOrder");
                    // Sized to the row count up front, so adding the rows never grows the backing
                    // array.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only the local id and the type are read without a null check; every
                        // other column turns SQL NULL into Java null.
                        int localId = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null
                                : query.getString(columnIndexOrThrow2);
                        // The type is stored as an enum ordinal. A stored 0 yields the first
                        // RequirementType constant, while a value outside 0 to values().length - 1
                        // throws ArrayIndexOutOfBoundsException and ends the whole read.
                        RequirementType type = RequirementType.values()[query.getInt(columnIndexOrThrow3)];
                        String string2 = query.isNull(columnIndexOrThrow4) ? null
                                : query.getString(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null
                                : query.getString(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null
                                : query.getString(columnIndexOrThrow6);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null
                                : query.getString(columnIndexOrThrow7);
                        String string6 = query.isNull(columnIndexOrThrow8) ? null
                                : query.getString(columnIndexOrThrow8);
                        String string7 = query.isNull(columnIndexOrThrow9) ? null
                                : query.getString(columnIndexOrThrow9);
                        // isSeen is stored as an integer and kept three-valued: NULL stays null, 0
                        // becomes false, and any other value, such as 1 or 2, becomes true.
                        Integer valueOf = query.isNull(columnIndexOrThrow10) ? null
                                : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Boolean valueOf2 = valueOf == null ? null
                                : Boolean.valueOf(valueOf.intValue() != 0);
                        String string8 = query.isNull(columnIndexOrThrow11) ? null
                                : query.getString(columnIndexOrThrow11);
                        // completionOrder stays a nullable Integer, so a missing order is told
                        // apart from 0.
                        Integer valueOf3 = query.isNull(columnIndexOrThrow12) ? null
                                : Integer.valueOf(query.getInt(columnIndexOrThrow12));
                        // The arguments are positional and most are Strings, so they must follow
                        // the column order read above; swapping two of them still compiles.
                        arrayList.add(new RequirementProgressRecord(localId, string, type, string2, string3,
                                string4, string5, string6, string7, valueOf2, string8, valueOf3));
                    }
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the pooled
                    // statement is returned on every path out of the loop.
                    query.close();
                    this.statement.release();
                }
                return arrayList;
            default:
                // Same lookup and mapping as the first branch, reached for every variant other
                // than 0.
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                ArrayList arrayList2;
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2,
                            "localRequirementProgressId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2,
                            "remoteRequirementProgressId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2,
                            "completedDate");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2,
                            "description");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2,
                            "completedTitle");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2,
                            "completedSubtitle");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2,
                            "completedDescription");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "badgeId");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2,
                            "levelProgressId");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2,
                            "completionOrder");
                    arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int localId = query2.getInt(columnIndexOrThrow13);
                        String string9 = query2.isNull(columnIndexOrThrow14) ? null
                                : query2.getString(columnIndexOrThrow14);
                        RequirementType type2 = RequirementType.values()[query2.getInt(columnIndexOrThrow15)];
                        String string10 = query2.isNull(columnIndexOrThrow16) ? null
                                : query2.getString(columnIndexOrThrow16);
                        String string11 = query2.isNull(columnIndexOrThrow17) ? null
                                : query2.getString(columnIndexOrThrow17);
                        String string12 = query2.isNull(columnIndexOrThrow18) ? null
                                : query2.getString(columnIndexOrThrow18);
                        String string13 = query2.isNull(columnIndexOrThrow19) ? null
                                : query2.getString(columnIndexOrThrow19);
                        String string14 = query2.isNull(columnIndexOrThrow20) ? null
                                : query2.getString(columnIndexOrThrow20);
                        String string15 = query2.isNull(columnIndexOrThrow21) ? null
                                : query2.getString(columnIndexOrThrow21);
                        Integer valueOf4 = query2.isNull(columnIndexOrThrow22) ? null
                                : Integer.valueOf(query2.getInt(columnIndexOrThrow22));
                        Boolean valueOf5 = valueOf4 == null ? null
                                : Boolean.valueOf(valueOf4.intValue() != 0);
                        String string16 = query2.isNull(columnIndexOrThrow23) ? null
                                : query2.getString(columnIndexOrThrow23);
                        Integer valueOf6 = query2.isNull(columnIndexOrThrow24) ? null
                                : Integer.valueOf(query2.getInt(columnIndexOrThrow24));
                        arrayList2.add(new RequirementProgressRecord(localId, string9, type2, string10, string11,
                                string12, string13, string14, string15, valueOf5, string16, valueOf6));
                    }
                } finally {
                    query2.close();
                    this.statement.release();
                }
                return arrayList2;
        }
    }
}
