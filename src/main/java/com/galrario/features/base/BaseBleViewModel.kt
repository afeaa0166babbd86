/*
 * Base for view models that deal with BLE events; bleEventClasses lists the event types it works
 * with, and resume handling is sealed against subclasses.
 */
package com.galrario.features.base

import androidx.annotation.CallSuper
import app.ble.BleConnectionStatusChangedEvent
import app.ble.PairingEvent
import app.ble.RemoteEventBase
import app.ble.SyncFailedEvent
import kotlin.reflect.KClass

open class BaseBleViewModel : BaseViewModel() {

    val bleEventClasses: List<KClass<*>> = listOf(
            SyncFailedEvent::class
            , RemoteEventBase::class
            , PairingEvent::class
            , BleConnectionStatusChangedEvent::class
    )

    /**
     * The empty body overrides onStart without calling super, so BaseViewModel's onStart does not
     * run here.
     */
    override fun onStart() {
    }

    override fun onStop() {
        super.onStop()
    }

    @CallSuper
    final override fun onResumeBase() {
        super.onResumeBase()
    }
}
