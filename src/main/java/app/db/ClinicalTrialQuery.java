/*
 * Runs a pooled Room query on the owning ClinicalTrialDao's database and turns each row's seven
 * named columns into a ClinicalTrialRecord, using the DAO's __converters and __dateConverter
 * fields. kind 0 returns the first row's record, or null when there are no rows; kind 1 and any
 * other value return an ArrayList with one record per row. Text columns map NULL to null; the type
 * column is an enum ordinal; the start, end and delivery times pass through static ModelFactory
 * parsers. Every branch closes its cursor and releases its query in finally, so an instance serves
 * one call.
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

public final class ClinicalTrialQuery implements Callable {
    /**
     * 0 yields a single record or null; any other value yields a list.
     */
    public final int kind;
    public final ClinicalTrialDao owner;
    public final RoomSQLiteQuery query;

    /**
     * Stores the DAO, the pooled query and the variant; nothing runs until call().
     */
    public ClinicalTrialQuery(ClinicalTrialDao owner, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ClinicalTrialDao clinicalTrialDao = owner;
                // The database and converters are read from the owning DAO when call() runs.
                RoomDatabase roomDatabase = clinicalTrialDao.__db;
                ModelFactory modelFactory = clinicalTrialDao.__dateConverter;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Queries without copying the cursor and without a cancellation signal of its own.
                Cursor query2 = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Indexes are found by name once, so the mapping does not depend on the
                    // SELECT's column order; CursorUtil fails if a name is absent.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "parentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "clinicalTrialType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "startDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "endDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "configurationId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "deliveryTime");
                    // Stays null when the query returns no rows.
                    ClinicalTrialRecord clinicalTrialRecord = null;
                    // Only the first row counts; any others are ignored.
                    if (query2.moveToFirst()) {
                        String string = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                        String string2 = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        // The type is stored as an enum ordinal. values()[typeOrdinal] throws
                        // ArrayIndexOutOfBoundsException for a number outside the enum, and a NULL
                        // column reads as 0, the first constant.
                        int typeOrdinal = query2.getInt(columnIndexOrThrow3);
                        // getClass() only throws NullPointerException when the converters field is
                        // null; the conversion happens inline below.
                        clinicalTrialDao.__converters.getClass();
                        SurveyType2 surveyType = SurveyType2.values()[typeOrdinal];
                        String string3 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                        // The same null check for the date converter, whose parse methods are
                        // called statically.
                        modelFactory.getClass();
                        // Start and end each go through parseLocalDateTime, with NULL columns
                        // passed as null.
                        LocalDateTime parseLocalDateTime = ModelFactory.parseLocalDateTime(string3);
                        LocalDateTime parseLocalDateTime2 = ModelFactory.parseLocalDateTime(query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5));
                        String string4 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        // Delivery time is kept as text here and parsed to a LocalTime when the
                        // record is built.
                        String string5 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        // Arguments go in the order id, parentId, type, start, end,
                        // configurationId, delivery time.
                        clinicalTrialRecord = new ClinicalTrialRecord(string, string2, surveyType, parseLocalDateTime, parseLocalDateTime2, string4, ModelFactory.parseLocalTime(string5));
                    }
                    return clinicalTrialRecord;
                } finally {
                    // Runs on return or exception; after release Room may reuse the pooled query,
                    // so this instance is not called again.
                    query2.close();
                    roomSQLiteQuery.release();
                }
            // Maps every row into a list, with the same handling per column as case 0.
            case 1:
                ClinicalTrialDao clinicalTrialDao2 = owner;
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
                    // Capacity is preset from the row count; zero rows yield an empty list rather
                    // than null.
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String string6 = query3.isNull(columnIndexOrThrow8) ? null : query3.getString(columnIndexOrThrow8);
                        String string7 = query3.isNull(columnIndexOrThrow9) ? null : query3.getString(columnIndexOrThrow9);
                        // The raw int picks the enum constant by position, so 1 selects the second
                        // one.
                        int typeOrdinal = query3.getInt(columnIndexOrThrow10);
                        clinicalTrialDao2.__converters.getClass();
                        SurveyType2 surveyType2 = SurveyType2.values()[typeOrdinal];
                        String string8 = query3.isNull(columnIndexOrThrow11) ? null : query3.getString(columnIndexOrThrow11);
                        modelFactory2.getClass();
                        // The nested reads follow the constructor's parameter order, turning NULL
                        // text into null before each parse.
                        arrayList.add(new ClinicalTrialRecord(string6, string7, surveyType2, ModelFactory.parseLocalDateTime(string8), ModelFactory.parseLocalDateTime(query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12)), query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13), ModelFactory.parseLocalTime(query3.isNull(columnIndexOrThrow14) ? null : query3.getString(columnIndexOrThrow14))));
                    }
                    return arrayList;
                } finally {
                    query3.close();
                    // Released after the cursor is closed, whether the loop finished or threw.
                    roomSQLiteQuery2.release();
                }
            // Covers kind 2 and every value other than 0 and 1, with the same list mapping as case
            // 1.
            default:
                ClinicalTrialDao clinicalTrialDao3 = owner;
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
                    // Preset to the cursor's row count; zero rows give an empty list.
                    ArrayList arrayList2 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string9 = query4.isNull(columnIndexOrThrow15) ? null : query4.getString(columnIndexOrThrow15);
                        String string10 = query4.isNull(columnIndexOrThrow16) ? null : query4.getString(columnIndexOrThrow16);
                        int typeOrdinal = query4.getInt(columnIndexOrThrow17);
                        clinicalTrialDao3.__converters.getClass();
                        SurveyType2 surveyType3 = SurveyType2.values()[typeOrdinal];
                        String string11 = query4.isNull(columnIndexOrThrow18) ? null : query4.getString(columnIndexOrThrow18);
                        modelFactory3.getClass();
                        // Builds each record from the same seven columns as the branches above.
                        arrayList2.add(new ClinicalTrialRecord(string9, string10, surveyType3, ModelFactory.parseLocalDateTime(string11), ModelFactory.parseLocalDateTime(query4.isNull(columnIndexOrThrow19) ? null : query4.getString(columnIndexOrThrow19)), query4.isNull(columnIndexOrThrow20) ? null : query4.getString(columnIndexOrThrow20), ModelFactory.parseLocalTime(query4.isNull(columnIndexOrThrow21) ? null : query4.getString(columnIndexOrThrow21))));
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
