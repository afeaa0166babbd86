/*
 * Loads one achievement with its level and requirement progress and turns it into an
 * AchievementItem for display. handleEvent casts its input to AchievementActionInput and
 * delegates; a repository error comes back as Err. Otherwise the requirement progress of every
 * level is fetched and passed to clearSeen before the item is built. When requirement progress
 * exists and the modal is requested, the item gets completion texts from the first entry under
 * SortingComparator(14) plus the active level's tier. Otherwise it gets the active level's
 * description, progress, date and requirements. Both branches set the requirement ids.
 */
package achievement3

import achievement2.AchievementDataSource
import app.achievement.ui.TierUiItem
import app.achievements.AchievementItem
import app.ble.RemoteHelpers
import app.documentation.SortingComparator
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.BackgroundState
import com.galrario.data.remote.models.achievement.RequirementType
import com.galrario.data.remote.models.achievement.TierType
import com.galrario.data.remote.models.achievement.getBgDrawable
import com.galrario.data.remote.models.achievement.getTitle
import java.time.LocalDateTime
import java.time.ZonedDateTime

class GetAchievementDetailsUseCase(
    private val refactoredAchievementRepository: AchievementDataSource,
) : RemoteHelpers() {

    /**
     * Any input other than an AchievementActionInput makes this cast throw ClassCastException
     * instead of returning Err.
     */
    override suspend fun handleEvent(action: Any?): Result<AchievementItem, Exception> =
        getAchievementDetails(action as AchievementActionInput)

    private suspend fun getAchievementDetails(action: AchievementActionInput): Result<AchievementItem, Exception> {
        with(action) {
            val achievementResult =
                refactoredAchievementRepository.getCompleteAchievement(this.achievementId)

            if (achievementResult is Err) {
                return Err(achievementResult.error)
            }

            // The Err check above leaves Ok as the only case, so this cast cannot fail.
            val achievement = (achievementResult as Ok).value

            val levelIds =
                achievement.levelProgress.map { it.levelProgressId }
            val requirementProgress =
                refactoredAchievementRepository.getRequirementProgressByLevelIds(levelIds)
            val requirementProgressIds =
                requirementProgress.map { it.remoteRequirementProgressId }

            // True whenever any requirement progress exists for these levels; nothing else is
            // checked to decide completion.
            val isRequirementProgressCompleted = requirementProgress.isNotEmpty()

            // The active level drives both branches; when no level is flagged active this is null
            // and most level fields stay unset.
            val currentLevelProgress =
                achievement.levelProgress.firstOrNull { it.isActive == true }

            // Runs on every successful load, whichever branch is taken below, with the ids of the
            // progress just fetched.
            refactoredAchievementRepository.clearSeen(requirementProgressIds)

            return Ok(
                AchievementItem().apply {
                    this.shouldDisplayModal = action.shouldDisplayModal
                    if (isRequirementProgressCompleted && action.shouldDisplayModal) {

                        // isRequirementProgressCompleted guarantees a non-empty list, so first()
                        // always has an element here.
                        val requirementCompleted = requirementProgress.sortedWith(
                            SortingComparator(14),
                        ).first()

                        completedTitle =
                            requirementCompleted.completedTitle ?: ""
                        completedSubtitle =
                            requirementCompleted.completedSubtitle ?: ""
                        completedDescription =
                            requirementCompleted.completedDescription ?: ""
                        achievementTitle = achievement.achievementRecord.title

                        // Without an active level the tier, title and background all fall back to
                        // TierType.Unknown.
                        tier = TierUiItem(
                            tier = currentLevelProgress?.tier ?: TierType.Unknown,
                            titleRes = currentLevelProgress?.tier?.getTitle() ?: TierType.Unknown.getTitle(),
                            iconRes = R.drawable.common_ui_rounded_border_filled_list_item,
                            backgroundRes = currentLevelProgress?.tier?.getBgDrawable()
                                ?: TierType.Unknown.getBgDrawable(),
                        )
                        // False when there is no active level or its tier is null, as for Unknown.
                        hasTier = (currentLevelProgress?.tier ?: TierType.Unknown) != TierType.Unknown
                        // Prefers the icon uri and otherwise uses the icon value converted with
                        // toString().
                        imageUrl =
                            currentLevelProgress?.icon?.uri ?: currentLevelProgress?.icon?.value.toString()
                    } else {
                        currentLevelProgress?.let {
                            description = it.description ?: ""
                            imageUrl = it.icon?.uri ?: it.icon?.value.toString()
                            progressDescription = it.progressDescription ?: ""
                            requirementDescription = it.requirementDescription ?: ""
                            hasTier = (it.tier ?: TierType.Unknown) != TierType.Unknown
                            tier = TierUiItem(
                                tier = it.tier ?: TierType.Unknown,
                                titleRes = (it.tier ?: TierType.Unknown).getTitle(),
                                iconRes = R.drawable.common_ui_rounded_border_filled_list_item,
                                backgroundRes = (it.tier ?: TierType.Unknown).getBgDrawable(),
                            )
                            // A ZonedDateTime string is converted to local time and formatted by
                            // DateTimeUtils; with no date the current local time is formatted
                            // instead.
                            unlockedDate =
                                it.unlockedDate?.let {
                                    try {
                                        ZonedDateTime.parse(it).toLocalDateTime()
                                            .let(DateTimeUtils::formatDisplayDateTime)
                                    } catch (exception: Exception) {
                                        // An unparsable date is shown as received
                                        it
                                    }
                                }
                                    ?: DateTimeUtils.formatDisplayDateTime(LocalDateTime.now())
                            // Null progress counts as 0 and a null conditionLength as 1; e.g.
                            // progress 2 of 3 gives 66.67, truncated by toInt to 66.
                            progressPercent =
                                ((it.progress ?: 0).toDouble() / (it.conditionLength ?: 1)).times(100)
                                    .toInt()
                            // For InspireSetUp only 100 percent counts as complete; for every
                            // other type any nonzero percent does, so 66 is complete.
                            isComplete =
                                if (achievement.achievementRecord.achievementType == AchievementType.InspireSetUp) progressPercent == 100 else progressPercent != 0
                        }
                        currentLevelProgress?.relatedRequirements?.firstOrNull {
                            it.type == RequirementType.CompletedTask
                        }

                        // Clearing first leaves only this level's requirements in the item; with
                        // no active level the list ends up empty.
                        requirements.clear()
                        currentLevelProgress?.relatedRequirements.let { requirements.addAll(it ?: emptyList()) }
                        achievementTitle = achievement.achievementRecord.title
                        // Active whenever the record's state differs from the value of
                        // BackgroundState.INITIAL.
                        isBackgroundActive =
                            achievement.achievementRecord.state != BackgroundState.INITIAL.value
                    }
                    // Set in both branches, so the item carries the same ids that were passed to
                    // clearSeen.
                    requirementIds = requirementProgressIds
                },
            )
        }
    }
}
