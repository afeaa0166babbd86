/*
 * Color constants, each exposing a fixed integer through IntValue's value property.
 */
package com.galrario.data.remote.models.sleep

import app.json.enums.IntValue

enum class CyrorenColorEnum(override val value: Int) : IntValue {
    GREEN(0),
    ORANGE(1),
    YELLOW(2),
    GRAY(3);
}
