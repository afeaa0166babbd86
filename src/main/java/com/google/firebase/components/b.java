/*
 * Defers one of two lookups until get is called. With kind 0 the stored object is cast to String
 * and passed to ComponentDiscovery.a, and any other kind casts it to FirebaseApp for
 * FirebaseInstallations.e. A wrong payload type throws ClassCastException.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class b implements Provider {
    public final int a;
    public final Object b;

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.a) {
            case 0:
                return ComponentDiscovery.a((String) this.b);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.b);
        }
    }

    public b(Object component, int i) {
        this.a = i;
        this.b = component;
    }
}
