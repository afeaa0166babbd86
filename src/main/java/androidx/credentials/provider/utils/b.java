package androidx.credentials.provider.utils;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * R8's Predicate adapter for a Kotlin predicate passed to removeIf (ActionHandler passes kind 4
 * with a SleepFilters): an element is removed when the predicate holds for it.
 */
public final class b implements Predicate {
    public final int a;
    public final Object b;

    public b(int kind, Object predicate) {
        this.a = kind;
        this.b = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) ((Function1) this.b).invoke(obj);
    }
}
