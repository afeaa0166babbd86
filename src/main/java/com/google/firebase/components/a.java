/*
 * Wraps a stored object as a ComponentFactory. Each create call passes that object and the
 * container to one static Component method, chosen by the int given to the constructor: kinds 0 to
 * 3 each map to a fixed method, and any other value, negative ones included, goes to Component.a.
 */
package com.google.firebase.components;

public final class a implements ComponentFactory {
    public final int a;
    public final Object b;

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object payload = this.b;

        // The kind passed to the constructor selects which Component factory to run.
        switch (this.a) {
            case 0:
                return Component.c(payload, componentContainer);
            case 1:
                return Component.e(payload, componentContainer);
            case 2:
                return Component.d(payload, componentContainer);
            case 3:
                return Component.b(payload, componentContainer);
            default:
                return Component.a(payload, componentContainer);
        }
    }

    public a(Object component, int i) {
        this.a = i;
        this.b = component;
    }
}
