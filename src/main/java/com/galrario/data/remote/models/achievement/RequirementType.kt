/*
 * Requirement kinds, each paired with the integer value exposed through IntValue.
 */
package com.galrario.data.remote.models.achievement

import app.json.enums.IntValue

enum class RequirementType(
    override val value: Int,
) : IntValue {
    Unknown(-1),
    CompletedTask(0),
    ConsecutiveDays(1);
}
