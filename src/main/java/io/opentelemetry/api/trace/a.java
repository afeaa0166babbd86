/*
 * BiConsumer that forwards each attribute key and value to the stored target, chosen by kind. Kind
 * 0 treats the target as a Span and calls Span.a. Any other kind treats it as a SpanBuilder and
 * calls SpanBuilder.a. Keys must be AttributeKey instances, or the cast throws.
 */
package io.opentelemetry.api.trace;

import io.opentelemetry.api.common.AttributeKey;

import java.util.function.BiConsumer;

public final class a implements BiConsumer {
    public final int a;
    public final Object b;

    public a(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void accept(Object key, Object value) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                Span.a((Span) target, (AttributeKey) key, value);
                break;
            default:
                SpanBuilder.a((SpanBuilder) target, (AttributeKey) key, value);
        }

    }
}
