/*
 * Three states with Int values 0 to 2, typing AchievementResponse.state.
 */
package com.galrario.data.remote.models.achievement

import app.json.enums.IntValue

enum class BackgroundState(override val value: Int) : IntValue {
    INITIAL(0),
    IN_PROGRESS(1),
    COMPLETED(2)
}
