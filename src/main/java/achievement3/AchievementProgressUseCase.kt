/*
 * Builds the achievement dashboard model: refresh reads the current user and the achievement data
 * source, collects up to three sections in a fixed order (personal bests, achievement cards, sleep
 * goal) and returns them wrapped in Ok. Personal bests show in demo mode only when records exist,
 * and otherwise only for users whose journey is the connected-device intent. The sleep goal
 * section follows the same demo-or-connected rule, while the achievement cards section is always
 * added. Two private extension mappers turn each stored record into its UI data, choosing string
 * resources and formatting dates for display.
 */
package achievement3

import achievement2.AchievementDataSource
import app.achievement.ui.AchievementCardsAchievementDashboardSection
import app.achievement.ui.AchievementDashboardCardUiData
import app.achievement.ui.AchievementDashboardUiItem
import app.achievement.ui.AchievementItem
import app.achievement.ui.PersonalBestAchievementDashboardSection
import app.achievement.ui.PersonalBestUiData
import app.achievement.ui.SleepGoalAchievementDashboardSection
import app.achievement.ui.Streak
import app.achievement.ui.TierUiItem
import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import app.inject.UserRepository
import app.screen.InspireIntent
import app.sync.CompleteAchievementRecord
import app.sync.PersonalBestRecord
import app.util.DateTimeUtils
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.BackgroundState
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.achievement.TierType
import com.galrario.data.remote.models.achievement.getBgDrawable
import com.galrario.data.remote.models.achievement.getTitle
import java.time.ZonedDateTime
import java.util.Locale

class AchievementProgressUseCase constructor(
    val achievementRepository: AchievementDataSource,
    val userRepository: UserRepository,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<AchievementDashboardUiItem, Exception> {

        val sections = mutableListOf<AchievementItem>()

        val item = AchievementDashboardUiItem()

        // get() yields null for an Err, so a failed user fetch leaves user null and
        // isUserConnected false rather than failing the refresh.
        val user = userRepository.getUserOrFetch().get()
        val isUserConnected =
            user?.userJourney == InspireIntent.IAmConnectedToInspireDevice

        if (FeatureFlags.demoMode) {
            // In demo mode an empty personal-best list drops the section, but outside demo mode a
            // connected user gets the section even when the list is empty.
            if (achievementRepository.getPersonalBests().isNotEmpty()) {
                sections += (PersonalBestAchievementDashboardSection(
                    isCollapsed = false,
                    personalBestUiData = achievementRepository.getPersonalBests().map { it.toPersonalBestItem() },
                ))
            }
        } else {
            if (isUserConnected) {
                sections += (PersonalBestAchievementDashboardSection(
                    isCollapsed = false,
                    personalBestUiData = achievementRepository.getPersonalBests().map { it.toPersonalBestItem() },
                ))
            }
        }

        sections += (AchievementCardsAchievementDashboardSection(
            achievementDashboardCardList = achievementRepository.getCompleteAchievements()
                .map { miniAchievement -> miniAchievement.toAchievementItem() },
        ))

        if (FeatureFlags.demoMode || isUserConnected) {
            sections += SleepGoalAchievementDashboardSection()
        }

        // The sections are added in one batch after they are all built, so they keep the order
        // personal best, cards, sleep goal.
        item.achievementSectionListObservable.addAll(sections)
        return Ok(item)
    }

    private fun CompleteAchievementRecord.toAchievementItem(): AchievementDashboardCardUiData {
        // The active level is the first one with isActive true; with none, progress and levelMax
        // fall back to 0 and the tier to Unknown.
        val currentLevel = this.levelProgress.firstOrNull { it.isActive == true }
        val progress = currentLevel?.progress?.toDouble() ?: 0.0
        val levelMax = currentLevel?.conditionLength ?: 0
        val currentTierType = currentLevel?.tier ?: TierType.Unknown
        val achievementRecord = this.achievementRecord
        // Prefers the remote uri and falls back to the local uri turned into a string.
        val imageUrl = icon?.uri ?: icon?.localUri.toString()
        // isNew is true whenever the record's state differs from the value of
        // BackgroundState.INITIAL, and it feeds isUnlocked on the card.
        val isNew = achievementRecord.state != BackgroundState.INITIAL.value
        val dateCompleted = currentLevel?.unlockedDate?.let {
            DateTimeUtils.formatDisplayDateTime(
                ZonedDateTime.parse(
                    it,
                ).toLocalDateTime(),
            )
        }
        val tierUiItem = TierUiItem(
            tier = currentTierType,
            titleRes = currentTierType.getTitle(),
            iconRes = R.drawable.ic_large_profile,
            backgroundRes = currentTierType.getBgDrawable(),
        )
        val showTier =
            currentTierType != com.galrario.data.remote.models.achievement.TierType.Unknown
        var requirementMet = false
        currentLevel?.let {
            // For example, progress 3 of levelMax 5 gives 60. When levelMax is 0 the double
            // division gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val progressPercentage = (progress / levelMax * 100).toInt()
            // Set-up achievements count as met only when complete; others once any progress exists
            requirementMet = when (achievementRecord.achievementType) {
                // For example, at 60% with no unlock date an InspireSetUp card is not met while
                // other types are met; any unlock date makes every type met.
                AchievementType.InspireSetUp -> !(it.unlockedDate == null && progressPercentage != 100)
                else -> !(it.unlockedDate == null && progressPercentage == 0)
            }
        }
        return AchievementDashboardCardUiData(
            achievementId = achievementRecord.achievementId,
            achievementIconUrl = imageUrl,
            title = achievementRecord.title,
            isUnlocked = isNew,
            unlockedDate = dateCompleted,
            tier = tierUiItem,
            tierVisibility = showTier,
            unlockedDateVisibility = requirementMet,
            achievementType = achievementRecord.achievementType ?: AchievementType.Unknown,
        )
    }

    private fun PersonalBestRecord.toPersonalBestItem(): PersonalBestUiData {
        // The stored type is matched against each enum value; an unmatched value becomes Unknown,
        // whose description resource is 0.
        val personalBestType = PersonalBestType.values().firstOrNull {
            it.value == this.personalBestType
        } ?: PersonalBestType.Unknown

        val personalBestDescription = when (personalBestType) {
            PersonalBestType.Unknown -> 0
            PersonalBestType.SleepGoal -> R.string.personal_best_three_night_in_a_row
            PersonalBestType.TherapyOn -> R.string.personal_best_five_night_in_a_row
            PersonalBestType.ConsistentBedTime -> R.string.personal_best_10_nights_in_a_row
            PersonalBestType.AverageDailyUsage -> R.string.personal_best_average_nightly_use
            PersonalBestType.VelteNia -> R.string.personal_best_20_nights_in_a_row
        }
        // AverageDailyUsage shows usage with one decimal in the default locale (7.25 becomes 7.3,
        // or 7,3 where a comma is the decimal mark); every other type shows the longest streak in
        // days.
        val streak = when (personalBestType) {
            PersonalBestType.AverageDailyUsage -> Streak(
                R.string.personal_best_hour,
                String.format(Locale.getDefault(), "%.1f", this.averageDailyUsage),
            )
            else -> Streak(
                R.string.personal_best_days,
                this.longestStreakInDays.toString(),
            )
        }
        return PersonalBestUiData(
            description = personalBestDescription,
            streak = streak,
            endDate = DateTimeUtils.formatDisplayDateTime(
                ZonedDateTime.parse(
                    this.streakEndDate,
                ).toLocalDateTime(),
            ) ?: "",
        )
    }
}
