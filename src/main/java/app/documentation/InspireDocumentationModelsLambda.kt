/*
 * Builds list rows for several screens from one function object whose integer tag picks the branch
 * to run. Each branch casts the two values captured at construction, and the single call argument,
 * to the types that branch expects. Most branches treat the argument as an EpoxyController and add
 * models to it. Branch 1 instead pushes device upload details into a view model, and branch 17
 * loads sleep summaries into a history screen's state. Callers must pair a tag with matching
 * captured values, because a mismatch only fails at the cast when the function runs, not when it
 * is created.
 */
package app.documentation

import androidx.databinding.ObservableArrayList
import app.achievements.AchievementItem
import app.achievement.ui.AchievementCardsAchievementDashboardSection
import app.achievement.ui.AchievementDashboardCardUiData
import app.achievement.ui.AchievementDashboardUiItem
import app.achievement.ui.PersonalBestAchievementDashboardSection
import app.achievement.ui.SleepGoalAchievementDashboardSection
import app.agreement.ServiceAgreementUiItem
import app.article.ArticleEntity
import app.article3.ArticleViewModel
import app.article4.ArticleContentModel
import app.article4.ArticleView
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import app.careteam.CareTeamUiItem
import app.chart.ScreenId
import app.chart.FeatureFlags.Companion.addConnectionStepModel
import app.chart.FeatureFlags.Companion.setUploadState
import app.databinding.GuestAccountBinding
import app.databinding.InspireDocumentationBinding
import app.epoxy.AchievementCardsSectionModel
import app.epoxy.ConnectRemoteArticleListItemModel
import app.epoxy.InspireDocumentationModel
import app.epoxy.ListItemAccountAgreementsModel
import app.epoxy.ListItemAchievementCardBindingModel
import app.epoxy.ListItemArticleModel
import app.epoxy.ListItemBannerModel
import app.epoxy.ListItemCarePracticeModel
import app.epoxy.ListItemRequirementBindingModel
import app.epoxy.ListItemSectionSleepGoalModel
import app.epoxy.ListItemVirtualCheckInArticleModel
import app.epoxy.NoConnectionsFoundItemModel
import app.epoxy.PersonalBestBindingModel
import app.epoxy.PracticeBindingModel
import app.epoxy.SleepDateEpoxyModel
import app.epoxy.SleepDateItemModel
import app.epoxy.SleepRingSummaryEpoxyModel
import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.ArticleInteraction
import app.guest.ui.GuestAccountUiItem
import app.list.BannersDialogUiModel
import app.list.Marker
import rallarex.BaseRallaRexActivity
import app.rallarex.RallaRexState
import app.sections2.ArticleSectionModel
import app.sleep.history.Interval
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.upload.DeviceStatusViewModel
import app.util.DateTimeUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.achievements.AchievementDashboardActivity
import com.galrario.features.achievements.AchievementDashboardViewModel
import com.galrario.features.careTeam.CareTeamActivity
import com.galrario.features.careTeam.CareTeamViewModel
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import com.galrario.features.rallaRex.patient.RallaRexActivity
import com.galrario.features.sleep.history.SleepHistoryViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import app.clinician.connection.BaseConnectionActivity
import app.clinician.connection.ClinicianPracticeUiItem
import app.clinician.connection.ConnectionUiItem
import app.clinician.connection.SetupWizardView
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem
import timber.log.Timber

/**
 * captured1 and captured2 have no fixed types; their meaning depends on tag, and a value of the
 * wrong type surfaces as a ClassCastException inside invoke. Tags 0 through 17 have their own
 * branches, and every other value, negative ones included, falls to the article-section branch.
 */
class InspireDocumentationModelsLambda(private val captured1: Any?, private val captured2: Any?, private val tag: Int) : Function1<Any, Unit> {
    /**
     * Returns Unit in every branch, so results exist only as side effects on the controller passed
     * as p1 or on the captured view models.
     */
    override fun invoke(p1: Any): Unit {
        when (tag) {
            0 -> {
                val data = captured1 as InspireDocumentationUiItem
                val binding = captured2 as InspireDocumentationBinding
                val controller = p1 as EpoxyController

                // Adds one InspireDocumentationModel per service agreement, keyed by
                // serviceAgreementId, so two agreements sharing an id give duplicate model ids; an
                // empty list adds nothing.
                data.inspireDocumentationObservable.forEach {
                    InspireDocumentationModel().apply {
                        id(it.serviceAgreementId)
                        model = it
                        interaction = binding.viewModel
                    }.addTo(controller)
                }
            }
            1 -> {
                // Branch 1 ignores p1 entirely and only pushes values into the captured
                // DeviceStatusViewModel.
                val actual = captured1 as DeviceStatusViewModel
                val deviceDetailsViewModel = captured2 as DeviceDetailsViewModel

                val pairedSerial = deviceDetailsViewModel.remoteBleController.getPairedSerialNumber()
                val repository = deviceDetailsViewModel.remoteBleController
                // Yields an empty string both when the stored upload time equals LocalDateTime.MIN
                // and when parsing throws, so the screen shows no date rather than failing; only a
                // parseable, non-MIN value is formatted for display.
                val formattedDate = try {
                    val localDateTime = LocalDateTime.parse(repository.miscPrefs.lastDataUpload)
                    if (localDateTime == LocalDateTime.MIN) {
                        ""
                    } else {
                        DateTimeUtils.formatDisplayDateTime(localDateTime)
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to parse last data upload")
                    ""
                }
                val uploadStatus = deviceDetailsViewModel.remoteBleController.getUploadStatus()
                // Serial number, formatted date and upload status are read from the remote
                // controller each time this branch runs, then handed over together.
                actual.setUploadState(pairedSerial, formattedDate, uploadStatus)
            }
            2 -> {
                val data = captured1 as GuestAccountUiItem
                val binding = captured2 as GuestAccountBinding
                val controller = p1 as EpoxyController

                data.acceptedAgreementsObservable.forEach {
                    ListItemAccountAgreementsModel().apply {
                        // Each element is cast to ServiceAgreementUiItem to read its id, so an
                        // element of any other type fails here.
                        id((it as ServiceAgreementUiItem).serviceAgreementId)
                        model = it
                        interaction = binding.mViewModel
                    }.addTo(controller)
                }
            }
            3 -> {
                val connectionUiItem = captured1 as ConnectionUiItem
                val activity = captured2 as BaseConnectionActivity
                val controller = p1 as EpoxyController

                // The activity's view model must implement SetupWizardView, or this cast throws.
                val callbacks = activity.viewModel as SetupWizardView
                // Fills the clinician-flow slots and leaves the patient-state slots null. The as?
                // casts pass null for whichever of the two activity subclasses this activity is
                // not, and the last argument is false, the mirror of branch 4's call.
                controller.addConnectionStepModel(
                    null,
                    connectionUiItem,
                    null,
                    callbacks,
                    null,
                    activity as? ClinicianConnectionActivity,
                    null,
                    activity as? DemoClinicianConnectionActivity,
                    false
                )
            }
            4 -> {
                val rallaRexUiItem = captured1 as RallaRexState
                val activity = captured2 as BaseRallaRexActivity
                val controller = p1 as EpoxyController

                val callbacks = activity.viewModel as BaseRallaRexViewModel
                // Same helper with the patient slots filled instead: state first,
                // BaseRallaRexViewModel third, the RallaRex activity subclasses in the fifth and
                // seventh slots, and true as the last argument.
                controller.addConnectionStepModel(
                    rallaRexUiItem,
                    null,
                    callbacks,
                    null,
                    activity as? RallaRexActivity,
                    null,
                    activity as? DemoRallaRexActivity,
                    null,
                    true
                )
            }
            5 -> {
                val activity = captured1 as AchievementDashboardActivity
                val dashboardUiItem = captured2 as AchievementDashboardUiItem
                val controller = p1 as EpoxyController

                // The activity's view model must be an AchievementDashboardViewModel; it serves as
                // the interaction target for every section row.
                val callbacks = activity.viewModel as AchievementDashboardViewModel
                val sections = dashboardUiItem.achievementSectionListObservable
                // Sections of any type other than the three matched below add no row, since the
                // when has no else branch. Ids come from the section type's name, so two sections
                // of the same type get the same id.
                sections.forEach {
                    when (it) {
                        is PersonalBestAchievementDashboardSection -> {
                            PersonalBestBindingModel().apply {
                                id(it.dashboardSectionType.name)
                                isCollapsed_Boolean = it.isCollapsed
                                model_Boolean = it.personalBestUiData
                                interaction_Listener = callbacks
                            }.addTo(controller)
                        }

                        is AchievementCardsAchievementDashboardSection -> {
                            AchievementCardsSectionModel().apply {
                                id(it.dashboardSectionType.name)
                                cardData = it.achievementDashboardCardList
                                interaction = callbacks
                            }.addTo(controller)
                        }

                        is SleepGoalAchievementDashboardSection -> {
                            ListItemSectionSleepGoalModel().apply {
                                id(it.dashboardSectionType.name)
                                interaction = callbacks
                                // The sleep-goal row carries a click target for
                                // ScreenId.UpdateSleepGoal, with the other three SectionClick
                                // fields null.
                                sectionClick = SectionClick(ScreenId.UpdateSleepGoal, null, null, null)
                            }.addTo(controller)
                        }
                    }
                }
            }
            6 -> {
                val controller = p1 as EpoxyController
                val cardUiData = captured1 as List<AchievementDashboardCardUiData>
                val callbacks = captured2 as AchievementDashboardViewModel

                // Adds one card model per entry, keyed by achievementId; an empty list adds no
                // models in this branch.
                cardUiData.forEach { data ->
                    ListItemAchievementCardBindingModel().apply {
                        id(data.achievementId)
                        model = data
                        interaction = callbacks
                    }.addTo(controller)
                }
            }
            7 -> {
                val recyclerView = captured1 as EpoxyRecyclerView
                val achievementItem = captured2 as AchievementItem
                val controller = p1 as EpoxyController

                // Spacing is set on every build, even when no requirement rows follow.
                recyclerView.setItemSpacingDp(4)
                // Rows appear only for two or more requirements; with zero or one requirement the
                // list stays empty.
                if (achievementItem.requirements.size > 1) {
                    achievementItem.requirements.forEach { requirementRecord ->
                        ListItemRequirementBindingModel()
                            .apply {
                                id(requirementRecord.localRequirementProgressId)
                                description = requirementRecord.description
                                // A requirement counts as seen once it has a completedDate; a null
                                // date shows it as not seen.
                                isSeen = requirementRecord.completedDate != null
                            }.addTo(controller)
                    }
                }
            }
            8 -> {
                val controller = p1 as EpoxyController
                val viewStates = captured1 as ObservableArrayList<ArticleDetailsState>
                val callbacks = captured2 as ArticleInteraction

                viewStates.forEach { viewState ->
                    ListItemArticleModel().apply {
                        // Null ids, thumbnails and titles become empty strings, so two articles
                        // with null ids both get the id "".
                        id(viewState.articleId.get() ?: "")
                        itemId = viewState.articleId.get() ?: ""
                        url = viewState.thumbnail.get() ?: ""
                        title = viewState.title.get() ?: ""
                        interaction = callbacks
                    }.addTo(controller)
                }
                // Turns on Epoxy's duplicate-id filtering for this controller, so models that
                // repeat an id are removed from the built list.
                controller.setFilterDuplicates(true)
            }
            9 -> {
                val controller = p1 as EpoxyController
                // A null dialog item or a null banner list adds nothing. captured2 is cast to
                // Marker once per banner, so with no banners a wrong type never surfaces.
                val dialogUiItem = captured1 as BannersDialogUiModel?
                dialogUiItem?.banners?.forEach { banner ->
                    ListItemBannerModel().apply {
                        id(banner.id)
                        item = banner
                        interaction = captured2 as Marker
                    }.addTo(controller)
                }
            }
            10 -> {
                val controller = p1 as EpoxyController
                val article = captured1 as ArticleEntity
                val callbacks = captured2 as EventCallback
                // Adds exactly one row, whose click target names STDHorizontalScroll and carries
                // the article's type and id.
                ConnectRemoteArticleListItemModel().apply {
                    id(article.articleId)
                    this.article = article
                    articleClick =
                        SectionClick(
                            ScreenId.STDHorizontalScroll,
                            article.articleType,
                            article.articleId,
                            null
                        )
                    articleInteraction = callbacks
                }.addTo(controller)
            }
            11 -> {
                val controller = p1 as EpoxyController
                val listData = captured1 as ObservableArrayList<ClinicianPracticeUiItem>
                val callbacks = captured2 as SetupWizardView

                listData.forEach {
                    PracticeBindingModel().apply {
                        // Ids are random, so each rebuild gives every practice a new id even when
                        // the list is unchanged.
                        id(UUID.randomUUID().toString())
                        model_Boolean = it
                        interaction_Listener = callbacks
                    }.addTo(controller)
                }
            }
            12 -> {
                val controller = p1 as EpoxyController
                // Unlike branch 8 and the final branch, duplicate filtering is switched on before
                // any model is added here.
                controller.setFilterDuplicates(true)
                // A null list adds nothing. Rows are keyed by nextDate as text, so two items with
                // the same nextDate share an id.
                val listData = captured1 as List<SleepDateUiItem>?
                listData?.forEach {
                    SleepDateItemModel().apply {
                        id(it.nextDate.toString())
                        item = it
                        // captured2 is cast to FeatureCallbacks for each item, so it is never
                        // checked when the list is null or empty.
                        sleepUiInteraction = captured2 as FeatureCallbacks
                    }.addTo(controller)
                }
            }
            13 -> {
                val controller = p1 as EpoxyController
                controller.setFilterDuplicates(true)
                val dataEntries = captured1 as WeekSleepState
                val callbacks = captured2 as TooltipView?
                SleepRingSummaryEpoxyModel().apply {
                    // Adds exactly one summary model. If selectedDay holds null, the id is the
                    // text "null", because toString is called on the null endDate.
                    id(dataEntries.selectedDay.get()?.endDate.toString())
                    // The model receives the ObservableField itself rather than its current value.
                    item_ObservableField = dataEntries.selectedDay
                    sleepUiInteraction_TooltipView = callbacks
                }.addTo(controller)
            }
            14 -> {
                val controller = p1 as EpoxyController
                controller.setFilterDuplicates(true)
                val listData = captured1 as ObservableArrayList<CyrorenSleepDateUiItem>?
                val callbacks = captured2 as TooltipView?
                listData?.forEach {
                    SleepDateEpoxyModel().apply {
                        // Rows are keyed by endDate as text. A null list adds nothing, and all
                        // rows share one TooltipView, which may itself be null.
                        id(it.endDate.toString())
                        item_CyrorenSleepDateUiItem = it
                        sleepUiInteraction_TooltipView = callbacks
                    }.addTo(controller)
                }
            }
            15 -> {
                val controller = p1 as EpoxyController
                val itemModel = captured1 as ArticleContentModel
                val callbacks = captured2 as ArticleView
                ListItemVirtualCheckInArticleModel().apply {
                    // Keyed by title, so two articles with the same title share an id.
                    id(itemModel.title)
                    model = itemModel
                    interaction = callbacks
                }.addTo(controller)
            }
            16 -> {
                val controller = p1 as EpoxyController
                val listData = captured1 as ObservableArrayList<CareTeamUiItem>

                // An empty list shows a single placeholder row with a random id in place of
                // practice rows.
                if (listData.isEmpty()) {
                    NoConnectionsFoundItemModel().apply {
                        id(UUID.randomUUID().toString())
                    }.addTo(controller)
                } else {
                    listData.forEach {
                        ListItemCarePracticeModel().apply {
                            id(it.id)
                            model = it
                            // The address line shows when any of city, state or zip has text; with
                            // all three empty, it is hidden.
                            shouldCityStateZipBeVisible = it.city.isNotEmpty() || it.state.isNotEmpty() || it.zip.isNotEmpty()
                            // captured2 must be a CareTeamActivity whose view model is a
                            // CareTeamViewModel. It is only cast when at least one practice
                            // exists, once per practice.
                            interaction = (captured2 as CareTeamActivity).viewModel as CareTeamViewModel
                        }.addTo(controller)
                    }
                }
            }
            17 -> {
                val viewModel = captured1 as SleepHistoryViewModel

                // In this branch p1 is the list of loaded summaries, not a controller, and
                // captured2 is the date to select.
                val sleepSummaries = p1 as List<CyrorenSleepDateUiItem>

                // The week tab is selected even when the list is empty; in that case nothing else
                // changes.
                viewModel.uiItem.selectTab(Interval.Week)

                if (sleepSummaries.isNotEmpty()) {
                    with(viewModel.uiItem) {
                        // selectedDate is set and weekEntries is emptied before flags are set on
                        // the new items and they are added, so weekEntries never holds old and new
                        // entries at once.
                        selectedDate.set(captured2 as LocalDate)
                        weekEntries.clear()
                        // Marks the first summary as selected, and expands the one whose endDate
                        // equals initialDate, if any; both can be the same item.
                        sleepSummaries.firstOrNull()?.selectedFlag?.set(true)

                        sleepSummaries.find { it.endDate == initialDate.get() }?.expanded?.set(true)

                        // After the entries are added, showEmpty becomes true only when progress
                        // is at least 1.0 and the captured date is today. For example, with
                        // progress 0.5, or with a past date, it stays false.
                        weekEntries.addAll(sleepSummaries)

                        // A missing progress value counts as -1.0
                        showEmpty.set(
                            (requests.progress.get() ?: -1.0) >= 1.0 && (captured2 as LocalDate).isEqual(
                                LocalDate.now()
                            )
                        )
                    }
                }
            }

            else -> {
                val controller = p1 as EpoxyController
                val viewStates = captured1 as ArticleSectionModel
                val recyclerView = captured2 as EpoxyRecyclerView

                // Adds one ArticleViewModel per article, built with the recycler view's context. A
                // null thumbnail leaves thumbnailUrl at the model's initial value, while a null
                // title becomes empty.
                viewStates.articles.forEach { viewState ->
                    ArticleViewModel(recyclerView.context)
                        .apply {
                            viewState.thumbnail?.let { thumbnailUrl = it }
                            idFrom(viewState.articleId)
                            title = viewState.title.orEmpty()
                            articleType = viewState.articleType
                            articleId = viewState.articleId
                            // Every article in the section shares the section's click listener.
                            onSectionClickListener = viewStates.onSectionClickListener
                        }.addTo(controller)
                }
                controller.setFilterDuplicates(true)
            }
        }
        return Unit
    }
}
