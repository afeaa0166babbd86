/*
 * Declares provideDelegate, so `by` on an implementation gives each property a nullable read-write
 * delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface WeakDelegateProvider<in T, V> {
    operator fun provideDelegate(thisRef: T, prop: KProperty<*>): ReadWriteProperty<T, V?>
}
