/*
 * BiConsumer that appends a key and value to the StringBuilder b, choosing its helper by kind.
 * Kind 0 casts the value to a BaggageEntry and calls W3CBaggagePropagator.a. Any other kind casts
 * it to a String and calls W3CTraceContextEncoding.a. Keys are always cast to String, so a key or
 * value of the wrong type throws ClassCastException.
 */
package io.opentelemetry.api.baggage.propagation;

import io.opentelemetry.api.baggage.BaggageEntry;
import io.opentelemetry.api.trace.propagation.internal.W3CTraceContextEncoding;

import java.util.function.BiConsumer;

public final class a implements BiConsumer {
    public final int a;
    public final StringBuilder b;

    public a(StringBuilder sb, int kind) {
        this.a = kind;
        this.b = sb;
    }

    @Override
    public final void accept(Object key, Object value) {
        int kind = this.a;
        String name = (String) key;

        switch (kind) {
            case 0:
                BaggageEntry entry = (BaggageEntry)value;
                W3CBaggagePropagator.a(this.b, name, entry);
                break;
            default:
                String text = (String)value;
                W3CTraceContextEncoding.a(this.b, name, text);
        }
    }
}
