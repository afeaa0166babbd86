/*
 * Captures a database, a query string and its argument list so a QueryInterceptorDatabase static
 * method can run later on another thread or executor. Kind 0 calls h and every other kind calls d,
 * each with all three values.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class QueryListRunnable implements Runnable {
    public final int kind;
    public final List bindArgs;
    public final QueryInterceptorDatabase database;
    public final String query;

    /**
     * The list is stored by reference and not copied, so changes made to it before run executes
     * are what h or d receive.
     */
    public QueryListRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String string, ArrayList arrayList, int n) {
        this.kind = n;
        this.database = queryInterceptorDatabase;
        this.query = string;
        this.bindArgs = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                QueryInterceptorDatabase.d(this.database, this.query, this.bindArgs);
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase.h(this.database, this.query, this.bindArgs);
    }
}
