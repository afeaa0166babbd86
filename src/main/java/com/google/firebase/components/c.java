/*
 * Wraps a ComponentRegistrar as a Provider. With kind 0 each get call passes it to
 * ComponentRuntime.c, and any other kind goes to ComponentRuntime.Builder.a. Nothing is cached
 * between calls.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class c implements Provider {
    public final int a;
    public final ComponentRegistrar b;

    @Override // com.google.firebase.inject.Provider
    public final Object get() {

        switch (this.a) {
            case 0:
                return ComponentRuntime.c(this.b);
            default:
                return ComponentRuntime.Builder.a(this.b);
        }
    }

    public c(ComponentRegistrar registrar, int i) {
        this.a = i;
        this.b = registrar;
    }
}
