/*
 * Wraps one of several deferred actions in a Runnable, where the int kind picks which static
 * method run calls on the stored target. Kinds 0 to 4 cast target to QueryInterceptorStatement and
 * call e, b, c, a or d. Any other kind casts it to InvalidationTracker and calls
 * onAutoCloseCallback. A target of the wrong type fails with ClassCastException only when run
 * executes, not at construction.
 */
package androidx.room;

public final class AutoCloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AutoCloseRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((InvalidationTracker)this.target).onAutoCloseCallback();
                return;
            }
            case 4: {
                QueryInterceptorStatement.d((QueryInterceptorStatement)this.target);
                return;
            }
            case 3: {
                QueryInterceptorStatement.a((QueryInterceptorStatement)this.target);
                return;
            }
            case 2: {
                QueryInterceptorStatement.c((QueryInterceptorStatement)this.target);
                return;
            }
            case 1: {
                QueryInterceptorStatement.b((QueryInterceptorStatement)this.target);
                return;
            }
            // Case 0 has an empty body, so it leaves the switch and reaches the call to e below.
            case 0: 
        }
        QueryInterceptorStatement.e((QueryInterceptorStatement)this.target);
    }
}
