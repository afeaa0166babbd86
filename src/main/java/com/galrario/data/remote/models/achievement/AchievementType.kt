/*
 * Lists achievement kinds with their Int values; Unknown holds -1, while the others run from 0 to
 * 6.
 */
package com.galrario.data.remote.models.achievement

import app.json.enums.IntValue

enum class AchievementType(override val value: Int) : IntValue {
    Unknown(-1),
    InspireSetUp(0),
    InspireEducationPreImplant(1),
    InspireEducationPostImplant(2),
    SleepGoal(3),
    VelteNia(4),
    TherapyOn(5),
    ConsistentBedTime(6),
}
