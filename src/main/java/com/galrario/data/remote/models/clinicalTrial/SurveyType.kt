/*
 * Survey kinds, each carrying an integer code exposed through IntValue.
 */
package com.galrario.data.remote.models.clinicalTrial

import app.json.enums.IntValue

enum class SurveyType(override val value:Int):IntValue {
    Sleep(0),
    VirtualCheckIn(2),
    EpworthSleepinessScale(3)
}
