/*
 * Runs a batch insert of the given items as a Callable, writing them through one of the DAO's two
 * insert adapters inside a single Room transaction and returning Kotlin's Unit.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkInsertTask implements Callable {
    public final int variant;
    public final OrderedReferencesDao dao;
    public final List items;

    public BulkInsertTask(OrderedReferencesDao dao, ArrayList items, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any nonzero variant, not only 1, selects referenceInsertAlt; zero falls through to
        // referenceInsert below.
        if (this.variant != 0) {
            OrderedReferencesDao orderedReferencesDao = this.dao;
            List list = this.items;
            RoomDatabase roomDatabase = orderedReferencesDao.database;
            roomDatabase.beginTransaction();
            try {
                ((EntityUpsertAdapter) orderedReferencesDao.referenceInsertAlt).insert(list);
                // Marking success before endTransaction is what commits; if insert throws, this
                // line is skipped and the finally block rolls the whole batch back, so no partial
                // list is written.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        }
        OrderedReferencesDao orderedReferencesDao2 = this.dao;
        List list2 = this.items;
        RoomDatabase roomDatabase2 = orderedReferencesDao2.database;
        roomDatabase2.beginTransaction();
        try {
            ((EntityUpsertAdapter) orderedReferencesDao2.referenceInsert).insert(list2);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
