package app.shared;

import com.galrario.data.remote.services.qualifiers.SerializeNulls;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Shared Moshi factory registered after the date and collection adapters: it serves the types
 * qualified @SerializeNulls (PatchUserRequest's activeIpgRemoteType) with the next adapter for the
 * type, writing nulls; every other type falls through to the factories added after it.
 */
public final class SharedDefaults implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Set<? extends Annotation> others = Types.nextAnnotations(annotations, SerializeNulls.class);
        return others == null ? null : moshi.nextAdapter(this, type, others).serializeNulls();
    }
}
