/*
 * Event kinds, each exposing a fixed integer through the value property of IntValue.
 */
package com.galrario.data.remote.models.user.event

import app.json.enums.IntValue

enum class UserEventType(override val value: Int) : IntValue {
    GeneratorReprogramRequired(0),
    RemoteCriticalBatteryLow(-10)
}
