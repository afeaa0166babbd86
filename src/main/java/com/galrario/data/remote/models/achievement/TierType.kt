/*
 * Badge tiers from Bronze to Platinum, each carrying an integer value.
 */
package com.galrario.data.remote.models.achievement

import app.json.enums.IntValue

enum class TierType(
    override val value: Int,
) : IntValue {
    Unknown(-1),
    Bronze(0),
    Silver(1),
    Gold(2),
    Platinum(3);
}
