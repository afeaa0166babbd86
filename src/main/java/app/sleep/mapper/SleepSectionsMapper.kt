/*
 * Builds the ordered list of cards for a sleep session: badge, feeling, therapy, pauses and
 * amplitude sections always, then the why-not-rested section only when its mapper returns one. The
 * badge comes from cached completed achievements limited to the sleep-goal and therapy-on kinds.
 * In one case it is built here from sleep-goal progress; otherwise it is delegated to the badge
 * mapper. Each other section comes from its own injected mapper, given the same entity.
 */
package app.sleep.mapper

import achievement3.CreateFeelingSectionAction
import achievement3.TherapyProgressMapper
import app.chart.FeatureFlags
import base.Mapper
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.domain.entities.sleep.SleepSessionEntity
import java.math.BigDecimal
import java.math.RoundingMode
import sleep.BadgeSectionUiData
import sleep.SleepSection
import sleep.UiData

class SleepSectionsMapper(
    private val therapySectionMapper: TherapySectionMapper,
    private val pausesSectionMapper: PausesSectionMapper,
    private val amplitudeSectionMapper: AmplitudeSectionMapper,
    private val whyIDontFeelRestedMapper: WhyIDontFeelRestedMapper,
    private val createBadgeSectionAction: TherapyProgressMapper,
    private val createFeelingSectionAction: CreateFeelingSectionAction
) : Mapper<SleepSessionEntity, ArrayList<UiData>>() {
    override fun map(from: SleepSessionEntity): ArrayList<UiData> = with(from) {
        val list = ArrayList<UiData>()

        // badge section
        val hasTherapyOn = therapy.isNotEmpty()
        val achievementRepository = createBadgeSectionAction.achievementRepository
        // Only the first achievement of each kind is used; if the cache holds none, both lookups
        // are null.
        val achievements = achievementRepository.getCachedCompleteAchievements()
            .filter {
                it.achievementRecord.relatedPersonalBestType == PersonalBestType.SleepGoal || it.achievementRecord.relatedPersonalBestType == PersonalBestType.TherapyOn
            }.run {
                achievementRepository.mapFromCompleteAchievementToEntity(this)
            }
        val sleepGoalAchievement =
            achievements.firstOrNull { it.relatedPersonalBestType == PersonalBestType.SleepGoal }
        val currentTherapyAchievement =
            achievements.firstOrNull { it.relatedPersonalBestType == PersonalBestType.TherapyOn }

        // Demo mode skips the sleep-goal branch and always hands the therapy-on achievement to the
        // badge mapper.
        val badgeSection = if (FeatureFlags.demoMode) {
            createBadgeSectionAction.map(
                currentTherapyAchievement,
                hasTherapyOn
            )
        } else {
            // A night without therapy gets the badge mapper with no achievement.
            if (!hasTherapyOn) {
                createBadgeSectionAction.map(
                    null,
                    hasTherapyOn
                )
            } else if (sleepGoalAchievement != null && sleepGoalAchievement.activeLevelProgressEntity != null &&
                sleepGoalAchievement.activeLevelProgressEntity!!.progress > 0
            ) {
                val currentProgress = sleepGoalAchievement.activeLevelProgressEntity!!.progress

                // Progress is a share of the level's condition length scaled to percent. For
                // example, 3 of 7 gives 42.857…, which rounds half up to 43 and leaves 57 to the
                // next badge.
                val progress =
                    ((currentProgress.toDouble() / sleepGoalAchievement.activeLevelProgressEntity!!.conditionLength) * 100).toString()
                val percentage = BigDecimal(progress)
                    .setScale(0, RoundingMode.HALF_UP).toInt()

                BadgeSectionUiData(
                    descriptionStreakResourceId = R.string.sleep_section_day_count_current_badge,
                    imageStreakResourceId = R.drawable.ic_badge_2_days,
                    progressStreakCount = "${currentProgress.toString()}",
                    completedPercentage = percentage,
                    percentageToNextBadge = 100 - percentage,
                    type = PersonalBestType.SleepGoal,
                    isStreakCompleted = percentage == 100,
                    achievementId = sleepGoalAchievement.achievementId
                )
            } else {
                // Therapy ran but no sleep-goal progress above zero exists, so the therapy-on
                // achievement is used.
                createBadgeSectionAction.map(
                    currentTherapyAchievement,
                    hasTherapyOn
                )
            }
        }
        list.add(badgeSection)

        // mood section
        val feelingSection = createFeelingSectionAction.invoke(this)
        list.add(feelingSection)

        // therapy section
        val therapySection = therapySectionMapper.map(this)
        list.add(therapySection)

        // pauses
        val pausesSection = pausesSectionMapper.map(this)
        list.add(pausesSection)

        // amplitude
        val amplitudeSection = amplitudeSectionMapper.map(this)
        list.add(amplitudeSection)

        // why I dont feel rested
        val whyIDontFeelRestedSection = whyIDontFeelRestedMapper.map(this)
        // Null means the survey gave no reasons, so the list ends after the amplitude section.
        whyIDontFeelRestedSection?.let {
            list.add(whyIDontFeelRestedSection)
        }

        list
    }
}
