/*
 * Adapts one of two three-argument static calls to a java.util.function.Function, chosen by the
 * int passed last to the constructor. Mode 0 calls StringSeparatedMultiTypeNameValueStorage.a with
 * the stored storage, the stored string and the input string. Any other mode calls Context.e with
 * the stored context, the stored function and the input.
 */
package com.microsoft.identity.common.java.storage;

import io.opentelemetry.context.Context;

import java.util.function.Function;

public final class a implements Function {
    public final int a;
    public final Object b;
    public final Object c;

    public a(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return StringSeparatedMultiTypeNameValueStorage.a(
                        (StringSeparatedMultiTypeNameValueStorage) this.b,
                        (String) this.c,
                        (String) obj);
            default:
                return Context.e((Context) this.b, (Function) this.c, obj);
        }
    }
}
