/*
 * Lists the personal-best categories, each tied to a fixed integer through its value property.
 */
package com.galrario.data.remote.models.achievement

import app.json.enums.IntValue

enum class PersonalBestType(override val value: Int) : IntValue {
    SleepGoal(0),
    TherapyOn(1),
    ConsistentBedTime(2),
    AverageDailyUsage(3),
    VelteNia(4),
    Unknown(-1);
}
