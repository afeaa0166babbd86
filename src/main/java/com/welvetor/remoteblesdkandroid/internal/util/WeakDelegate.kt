/*
 * Provides a property delegate that holds its value only through a WeakReference, so reading
 * returns null once the referent has been garbage-collected or was set to null.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakDelegate<in T, V>(reference: V? = null) : ReadWriteProperty<T, V?> {
    private var weakReference: WeakReference<V>? = WeakReference(reference)

    override fun getValue(thisRef: T, property: KProperty<*>): V? {
        return weakReference?.get()
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V?) {
        weakReference?.clear()
        // A null value keeps no reference at all, and getValue's safe call then returns null.
        weakReference = if (value != null) WeakReference(value) else null
    }
}
