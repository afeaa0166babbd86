/*
 * Hands each delegated property its own new, empty WeakDelegate, so properties never share a weak
 * reference.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakDelegateProviderImpl<in T, V> : WeakDelegateProvider<T, V> {
    override operator fun provideDelegate(thisRef: T, prop: KProperty<*>): ReadWriteProperty<T, V?> = WeakDelegate<T, V>()
}
