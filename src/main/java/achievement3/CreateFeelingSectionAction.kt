package achievement3

import com.galrario.domain.entities.sleep.SleepSessionEntity
import sleep.FeelingSectionUiData

/**
 * Builds the "how did you sleep" card of a night's sections, with the same texts and image the
 * sleep tour shows for it.
 */
class CreateFeelingSectionAction {
    operator fun invoke(session: SleepSessionEntity): FeelingSectionUiData = FeelingSectionUiData(
        R.string.sleep_screen_how_slept_last_night_title,
        R.drawable.slide_left_neg_1,
        0,
        R.string.scale_title1,
    )
}
