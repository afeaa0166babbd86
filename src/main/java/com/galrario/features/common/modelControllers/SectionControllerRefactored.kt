/*
 * Builds the Epoxy row list for a screen from one observable model: a resources screen shows
 * either its search results or its sections, and a home screen shows its sections. buildModels
 * picks the source by the runtime type of uiItem and hands the list to handleSearchResults or
 * handleSections, which turn each entry into rows added to this controller. Both handlers add a
 * single "nothing found" row when their list is null or empty. The two callbacks from the
 * constructor are passed into the rows so taps reach the caller, and rows that need the section
 * listener are skipped when it is null.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import app.article.ArticleEntity
import app.article.ContentKind
import app.article3.ArticleResultModel2
import app.article3.FaqViewModel2
import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback
import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.chart.toDetailModel
import app.epoxy.CompleteProfileSectionModel
import app.epoxy.ListItemSectionMyDranoNorModel
import app.epoxy.ListItemSectionSleepGoalModel
import app.epoxy.MyDevicesCardItemModel
import app.epoxy.NothingFoundItemModel
import app.io.serial.DetailModel
import app.list.ObservableModel
import app.resources.ResourcesUiItem
import app.list2.HomeUiItem
import app.screen.InspireIntent
import app.screen.SectionRecordUiItem
import app.sections2.ArticleSectionView
import app.sections2.CreateAnAccountSectionView
import app.sections2.EpworthSleepinessSectionModel
import app.sections2.FaqSectionModel
import app.sections2.FindADoctorSectionModel
import app.sections2.UserJourneySectionViewModel
import app.sections2.VirtualCheckInSectionViewModel
import com.airbnb.epoxy.EpoxyController
import com.galrario.R
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import java.time.LocalDateTime
import java.util.UUID
import timber.log.Timber

/**
 * uiItem is fixed at construction, but each build reads its current values, so changes in it
 * appear only after Epoxy builds the models again.
 */
class SectionControllerRefactored(
    private val context: Context,
    private val uiItem: ObservableModel?,
    private val onSectionClickListener: EventCallback?,
    private val onFaqArticleClickListener: ResultCallback?
) : EpoxyController() {

    override fun buildModels() {
        // When uiItem is null or neither of these types, no branch matches and the list is left
        // empty.
        when (uiItem) {
            is ResourcesUiItem -> {
                // While a search is active (the view model's isSearchActive) the list shows the
                // search results instead of sections; a null value counts as not searching.
                if ((uiItem as ResourcesUiItem).isSearchActive.get() == true) {
                    handleSearchResults((uiItem as ResourcesUiItem).searchResults)
                } else {
                    handleSections((uiItem as ResourcesUiItem).sections)
                }
            }

            is HomeUiItem -> {
                // Home sections go through the same handler as resource sections, so both screens
                // share one set of section rows.
                handleSections((uiItem as HomeUiItem).sectionItems as List<SectionRecordUiItem>)
            }
        }
    }

    /**
     * Results are grouped by kind rather than kept in their original order: all FAQ entries come
     * first, then articles and videos, each group in result order, and any other kind is dropped.
     * For example, [Article A, Faq B, Video C] renders as B, A, C.
     */
    private fun handleSearchResults(searchResults: List<ArticleEntity>?) {
        if (searchResults.isNullOrEmpty()) {
            NothingFoundItemModel().apply {
                // A random id makes this placeholder a new model on every build, so Epoxy replaces
                // it each time rather than updating it in place.
                id(UUID.randomUUID().toString())
            }.also(::add)
        } else {
            val faqs = searchResults.filter { it.articleType == ContentKind.Faq }
            faqs.forEach { faq ->
                val assetList = faq.assetList
                FaqViewModel2(
                    context = context
                ).apply {
                    // Deriving the id from articleId keeps the row's identity stable across
                    // rebuilds so Epoxy can diff it; two results with the same articleId would get
                    // the same id.
                    idFrom(faq.articleId)
                    articleType = faq.articleType
                    articleId = faq.articleId
                    // FAQ results need a non-null title; a null one throws NullPointerException
                    // and stops the build.
                    title = faq.title!!
                    this.assetList = assetList
                    this.onSectionClickListener = this@SectionControllerRefactored.onSectionClickListener
                    this.onFaqArticleClickListener = this@SectionControllerRefactored.onFaqArticleClickListener
                    // Whether the FAQ opens expanded comes from the entity, so it is decided by
                    // the data on each build.
                    this.itemExpanded = faq.isExpanded
                }.addTo(this)
            }
            val articles =
                searchResults.filter {
                    it.articleType == ContentKind.Article ||
                    it.articleType == ContentKind.Video
                }
            articles.forEach { article ->
                ArticleResultModel2(
                    context = context
                ).also {
                    it.idFrom(article.articleId)
                    it.articleType = article.articleType
                    it.articleId = article.articleId
                    it.title = article.title!!
                    // A missing thumbnail leaves thumbnailUrl at the model's own value instead of
                    // setting it to null.
                    article.thumbnail?.let { thumbnail ->
                        it.thumbnailUrl = thumbnail
                    }
                    // Article rows get only the section listener; unlike FAQ rows, they are given
                    // no FAQ callback.
                    it.onSectionClickListener = onSectionClickListener
                }.addTo(this)
            }
        }
    }

    /**
     * Sections are handled in list order, and each one adds zero or more rows chosen by
     * sectionType; a type with no branch, or whose condition fails, adds nothing.
     */
    private fun handleSections(sections: List<SectionRecordUiItem>?) {
        if (sections.isNullOrEmpty()) {
            NothingFoundItemModel().apply {
                id(UUID.randomUUID().toString())
            }.also(::add)
        } else {
            sections.forEach { item ->
                val sectionId = item.sectionId
                when (item.sectionType) {
                    ScreenId.Unsupported, ScreenId.StartSleepTracking -> {
                        // No sections to show
                        Timber.d("This section type is not supported")
                    }
                    ScreenId.STDHorizontalScroll -> {
                        // The carousel is built only when a section listener exists, because it is
                        // passed to the view's constructor.
                        onSectionClickListener?.let {
                            ArticleSectionView(
                                onSectionClickListener = onSectionClickListener
                            ).apply {
                                // The random suffix gives the carousel a new id on every build, so
                                // Epoxy rebinds it each time instead of matching it by section.
                                applyId(sectionId + UUID.randomUUID())
                                this.sectionId = sectionId
                                this.title = item.title
                                // groups is cast to a list of ArticleEntity and copied; a null
                                // groups yields an empty carousel.
                                this.articles = (item.groups as List<ArticleEntity>?)?.toMutableList() ?: emptyList()
                            }.addTo(this)
                        }
                    }
                    ScreenId.FindADrSection -> {
                        val doctorModel = FindADoctorSectionModel().withId(sectionId)

                        FindADoctorSectionModel().apply {
                            assignId(sectionId)
                            this.sectionId = sectionId
                            this.onSectionClickListener = this@SectionControllerRefactored.onSectionClickListener
                        }.addTo(this)
                        add(doctorModel)
                    }
                    ScreenId.Faq -> {
                        val faqModel = FaqSectionModel().withId(sectionId)
                        FaqSectionModel().apply {
                            assignId(sectionId)
                            this.sectionId = sectionId
                            this.onSectionClickListener = this@SectionControllerRefactored.onSectionClickListener
                        }.addTo(this)
                        add(faqModel)
                    }
                    ScreenId.InspireJourneyLocation -> {
                        // Like the carousel, the journey row needs a non-null section listener for
                        // its constructor; without one this section adds nothing.
                        onSectionClickListener?.let {
                            val journeyModel = UserJourneySectionViewModel(
                                context = context,
                                onSectionClickListener = onSectionClickListener,
                            ).withSectionId(sectionId)

                            UserJourneySectionViewModel(
                                context = context,
                                onSectionClickListener = onSectionClickListener
                            ).apply {
                                setSectionId(sectionId)
                                this.sectionId = sectionId
                                // A section without sectionDetails falls back to the
                                // IWantToLearnAboutInspire journey.
                                this.userJourney =
                                    item.sectionDetails ?: InspireIntent.IWantToLearnAboutInspire
                            }.addTo(this)
                            add(journeyModel)
                        }
                    }
                    ScreenId.Video -> {
                        Timber.d("Not implemented yet")
                    }
                    ScreenId.CreateAnAccount -> {
                        val newUserModel = CreateAnAccountSectionView().withId(sectionId)
                        CreateAnAccountSectionView().apply {
                            applyId(sectionId)
                            this.onSectionClickListener = this@SectionControllerRefactored.onSectionClickListener
                        }.addTo(this)
                        add(newUserModel)
                    }
                    ScreenId.VirtualCheckIn -> {
                        val checkInModel = VirtualCheckInSectionViewModel()
                            .withSectionId(sectionId)
                        VirtualCheckInSectionViewModel().apply {
                            setSectionId(sectionId)
                            this.sectionClickListener = onSectionClickListener
                            // Missing start or end times fall back to LocalDateTime.MIN, so the
                            // row always receives non-null dates.
                            this.startDate = item.startTime ?: LocalDateTime.MIN
                            this.endDate = item.endTime ?: LocalDateTime.MIN
                        }.addTo(this)
                        add(checkInModel)
                    }
                    ScreenId.InspireRemoteCard -> {
                        // Only the ConnectRemote status produces a card; any other status,
                        // including null, maps to null and the let block adds nothing.
                        if (item.statusItem == InspireRemoteStatus.ConnectRemote) {
                            DetailModel(
                                typeLabel = R.string.connect_your_inspire_remote,
                                status = InspireRemoteStatus.ConnectRemote
                            )
                        } else {
                            null
                        }?.let { item ->
                            MyDevicesCardItemModel().apply {
                                // The id is the string resource id of the card's label, so it
                                // stays the same across rebuilds.
                                id(item.typeLabel)
                                this.item = item
                                this.interaction = onSectionClickListener
                            }.also(::add)
                        }
                    }
                    ScreenId.UpdateSleepGoal -> {
                        ListItemSectionSleepGoalModel().apply {
                            this.withStringId(item.sectionId)
                            // Each list-item row gets a SectionClick tagged with its own ScreenId,
                            // along with the shared listener.
                            this.sectionClick = SectionClick(sectionType = ScreenId.UpdateSleepGoal)
                            this.interaction = onSectionClickListener
                        }.addTo(this)
                    }
                    ScreenId.EpworthSleepinessScale -> {
                        val epworthModel = EpworthSleepinessSectionModel(context).withId(item.sectionId)
                        EpworthSleepinessSectionModel(context).apply {
                            this.assignId(item.sectionId)
                            this.onSectionClickListener = this@SectionControllerRefactored.onSectionClickListener
                        }.addTo(this)
                        add(epworthModel)
                    }
                    ScreenId.MyDranoNor -> {
                        ListItemSectionMyDranoNorModel().apply {
                            this.id(item.sectionId)
                            this.sectionClick = SectionClick(sectionType = ScreenId.MyDranoNor)
                            this.interaction = onSectionClickListener
                        }.addTo(this)
                    }
                    ScreenId.CompleteAccountCreation -> {
                        // The card shows only while expanded is exactly false (null hides it too)
                        // and sortOrder is not 100. sortOrder also becomes the shown percentage
                        // and the id suffix: sectionId "x" with sortOrder 60 gives id "x60" and 60
                        // percent, while sortOrder 100 hides the card.
                        if (item.sectionType == ScreenId.CompleteAccountCreation &&
                            item.expanded == false &&
                            item.sortOrder != 100
                        ) {
                            CompleteProfileSectionModel().apply {
                                this.withId(item.sectionId + item.sortOrder)
                                this.sectionClick = SectionClick(
                                    sectionType = ScreenId.CompleteAccountCreation
                                )
                                this.interaction = onSectionClickListener
                                this.percentage = item.sortOrder
                            }.also(::add)
                        }
                    }
                    ScreenId.CyrorenMatCard -> {
                        // Cards show only for Cyroren mat states other than Unknown, Connected
                        // and Disassociated. Null and any InspireRemoteStatus are excluded,
                        // leaving remote states to the MyDevices branch.
                        if (item.statusItem !in listOf(
                                CyrorenMatStatus.Unknown,
                                CyrorenMatStatus.Connected,
                                CyrorenMatStatus.Disassociated,
                                null
                            ) &&
                            item.statusItem !is InspireRemoteStatus
                        ) {
                            MyDevicesCardItemModel().apply {
                                // The id is the status label produced by toDetailModel, so cards
                                // with the same status share an id; toDetailModel runs twice, once
                                // for the id and once for the bound item.
                                id(item.toDetailModel().statusLabel)
                                this.item = item.toDetailModel()
                                this.interaction = onSectionClickListener
                            }.also(::add)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
