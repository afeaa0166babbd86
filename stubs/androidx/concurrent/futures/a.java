// Stands in for the R8 string-concatenation outline class androidx.concurrent.futures.a that the
// data-binding mappers call; it is not part of any served library.
package androidx.concurrent.futures;

public final class a {
    private a() {
    }

    /** Returns the message followed by the value, e.g. "The tag for x is invalid. Received: " + tag. */
    public static String h(Object value, String message) {
        return message + value;
    }
}
