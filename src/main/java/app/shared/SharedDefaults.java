package app.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Shared Moshi factory registered after the date and collection adapters. It supplies no adapter
 * of its own, so every type falls through to the factories added after it and to Moshi's built-ins.
 */
public final class SharedDefaults implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return null;
    }
}
