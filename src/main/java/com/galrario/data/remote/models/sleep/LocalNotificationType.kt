/*
 * Kinds of notification, each carrying the Int code required by IntValue.
 */
package com.galrario.data.remote.models.sleep

import app.json.enums.IntValue

enum class LocalNotificationType(override val value: Int): IntValue {
    CyrorenMattressOrder(1),
    CyrorenMattressDeliveredOrder(2)
}
