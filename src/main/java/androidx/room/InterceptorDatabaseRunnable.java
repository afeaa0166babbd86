/*
 * Defers one action on a QueryInterceptorDatabase as a Runnable chosen by kind. Kinds 0 to 4 call
 * the static j, k, c, a or f, and every other kind calls g. The database reference is fixed at
 * construction and passed unchanged to whichever method runs.
 */
package androidx.room;

public final class InterceptorDatabaseRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    public InterceptorDatabaseRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int n) {
        this.kind = n;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                QueryInterceptorDatabase.g(this.database);
                return;
            }
            case 4: {
                QueryInterceptorDatabase.f(this.database);
                return;
            }
            case 3: {
                QueryInterceptorDatabase.a(this.database);
                return;
            }
            case 2: {
                QueryInterceptorDatabase.c(this.database);
                return;
            }
            case 1: {
                QueryInterceptorDatabase.k(this.database);
                return;
            }
            // Case 0 exits the switch and runs j below.
            case 0: 
        }
        QueryInterceptorDatabase.j(this.database);
    }
}
