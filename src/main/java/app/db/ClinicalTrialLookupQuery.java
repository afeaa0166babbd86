/*
 * Runs a pooled Room query against the owning ClinicalTrialDao and maps rows of seven named
 * columns to ClinicalTrialRecord objects, reading the DAO's __db, __converters and __dateConverter
 * fields on each call. kind 0 reads only the first row and returns one record or null; kind 1 and
 * any other value return an ArrayList of every row with the same mapping. Each row's type comes
 * from an ordinal through SurveyType2.values(), its start and end through
 * ModelFactory.parseLocalDateTime, and its delivery time through ModelFactory.parseLocalTime. The
 * cursor is closed and the query released in finally, so an instance serves one call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.launch.ModelFactory;
import app.survey2.ClinicalTrialRecord;
import app.survey2.SurveyType2;

public final class ClinicalTrialLookupQuery implements Callable {
    /**
     * 0 returns one record or null; 1 and any other value return a list.
     */
    public final int kind;
    public final ClinicalTrialDao owner;
    public final RoomSQLiteQuery query;

    public ClinicalTrialLookupQuery(ClinicalTrialDao owner, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ClinicalTrialDao clinicalTrialDao = this.owner;
                // The database and both converter fields are read from the owning DAO on each
                // call.
                RoomDatabase roomDatabase = clinicalTrialDao.__db;
                ModelFactory modelFactory = clinicalTrialDao.__dateConverter;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Runs the query without copying the cursor and without a cancellation signal of
                // its own.
                Cursor query2 = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Indexes are looked up by name once, so the mapping depends on these names,
                    // not on the column order of the SELECT.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "parentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "clinicalTrialType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "startDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "endDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "configurationId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "deliveryTime");
                    // Both start null: the record stays null when the cursor has no rows, and
                    // deliveryTime stays null when its column is NULL.
                    ClinicalTrialRecord clinicalTrialRecord = null;
                    String deliveryTime = null;
                    // Only the first row is read; any further rows are ignored.
                    if (query2.moveToFirst()) {
                        String string = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                        String string2 = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        // getInt has no NULL check here; the value indexes SurveyType2.values(),
                        // so an ordinal of 2 picks the third constant.
                        int typeOrdinal = query2.getInt(columnIndexOrThrow3);
                        // getClass() only throws NullPointerException if the converters field is
                        // null; the enum conversion itself is done inline on the next line.
                        clinicalTrialDao.__converters.getClass();
                        SurveyType2 surveyType = SurveyType2.values()[typeOrdinal];
                        String string3 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                        // The same null check for the date converter; the parse calls that follow
                        // are static.
                        modelFactory.getClass();
                        LocalDateTime parseLocalDateTime = ModelFactory.parseLocalDateTime(string3);
                        LocalDateTime parseLocalDateTime2 = ModelFactory.parseLocalDateTime(query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5));
                        String string4 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        // Delivery time gets a separate branch, with the same result as the other
                        // text columns: the string, or null.
                        if (!query2.isNull(columnIndexOrThrow7)) {
                            deliveryTime = query2.getString(columnIndexOrThrow7);
                        }
                        // Arguments go in the order id, parentId, type, start, end,
                        // configurationId, parsed delivery time.
                        clinicalTrialRecord = new ClinicalTrialRecord(string, string2, surveyType, parseLocalDateTime, parseLocalDateTime2, string4, ModelFactory.parseLocalTime(deliveryTime));
                    }
                    return clinicalTrialRecord;
                } finally {
                    // Runs on return or exception; after release the pooled query can be handed
                    // out again by Room, so this callable is not to be run twice.
                    query2.close();
                    roomSQLiteQuery.release();
                }
            // Maps every row into a list with the same column handling as case 0.
            case 1:
                ClinicalTrialDao clinicalTrialDao2 = this.owner;
                RoomDatabase roomDatabase2 = clinicalTrialDao2.__db;
                ModelFactory modelFactory2 = clinicalTrialDao2.__dateConverter;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Cursor query3 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "parentId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "clinicalTrialType");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "startDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "endDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "configurationId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "deliveryTime");
                    // Capacity is preset from the row count; an empty result returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String string5 = query3.isNull(columnIndexOrThrow8) ? null : query3.getString(columnIndexOrThrow8);
                        String string6 = query3.isNull(columnIndexOrThrow9) ? null : query3.getString(columnIndexOrThrow9);
                        int typeOrdinal = query3.getInt(columnIndexOrThrow10);
                        clinicalTrialDao2.__converters.getClass();
                        SurveyType2 surveyType2 = SurveyType2.values()[typeOrdinal];
                        String string7 = query3.isNull(columnIndexOrThrow11) ? null : query3.getString(columnIndexOrThrow11);
                        modelFactory2.getClass();
                        // The nested reads follow the constructor's parameter order, turning NULL
                        // text into null before each parse.
                        arrayList.add(new ClinicalTrialRecord(string5, string6, surveyType2, ModelFactory.parseLocalDateTime(string7), ModelFactory.parseLocalDateTime(query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12)), query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13), ModelFactory.parseLocalTime(query3.isNull(columnIndexOrThrow14) ? null : query3.getString(columnIndexOrThrow14))));
                    }
                    return arrayList;
                } finally {
                    query3.close();
                    // Released after the cursor is closed, on both normal return and exception.
                    roomSQLiteQuery2.release();
                }
            // Reached for kind 2 or any value other than 0 and 1; runs the same list mapping as
            // case 1.
            default:
                ClinicalTrialDao clinicalTrialDao3 = this.owner;
                RoomDatabase roomDatabase3 = clinicalTrialDao3.__db;
                ModelFactory modelFactory3 = clinicalTrialDao3.__dateConverter;
                RoomSQLiteQuery roomSQLiteQuery3 = this.query;
                Cursor query4 = DBUtil.query(roomDatabase3, roomSQLiteQuery3, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query4, "parentId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query4, "clinicalTrialType");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query4, "startDate");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query4, "endDate");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query4, "configurationId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query4, "deliveryTime");
                    ArrayList arrayList2 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string8 = query4.isNull(columnIndexOrThrow15) ? null : query4.getString(columnIndexOrThrow15);
                        String string9 = query4.isNull(columnIndexOrThrow16) ? null : query4.getString(columnIndexOrThrow16);
                        int typeOrdinal = query4.getInt(columnIndexOrThrow17);
                        clinicalTrialDao3.__converters.getClass();
                        // An ordinal beyond the enum's constants throws
                        // ArrayIndexOutOfBoundsException, which propagates after finally closes
                        // the cursor.
                        SurveyType2 surveyType3 = SurveyType2.values()[typeOrdinal];
                        String string10 = query4.isNull(columnIndexOrThrow18) ? null : query4.getString(columnIndexOrThrow18);
                        modelFactory3.getClass();
                        arrayList2.add(new ClinicalTrialRecord(string8, string9, surveyType3, ModelFactory.parseLocalDateTime(string10), ModelFactory.parseLocalDateTime(query4.isNull(columnIndexOrThrow19) ? null : query4.getString(columnIndexOrThrow19)), query4.isNull(columnIndexOrThrow20) ? null : query4.getString(columnIndexOrThrow20), ModelFactory.parseLocalTime(query4.isNull(columnIndexOrThrow21) ? null : query4.getString(columnIndexOrThrow21))));
                    }
                    // Returned as a raw ArrayList through call()'s Object return type.
                    return arrayList2;
                } finally {
                    query4.close();
                    roomSQLiteQuery3.release();
                }
        }
    }
}
