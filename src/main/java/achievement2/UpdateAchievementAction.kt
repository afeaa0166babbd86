/*
 * Sends a progress update for one achievement id through the API with a default-built request. A
 * non-String id throws ClassCastException at the cast.
 */
package achievement2

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.achievement.UpdateAchievementRequest

class UpdateAchievementAction(private val inspireService: InspireApi2) : FeatureFlags() {
    override suspend fun handle(achievementId: Any?): Any? {
        return inspireService.updateAchievementProgress(
            achievementId as String,
            UpdateAchievementRequest()
        )
    }
}
