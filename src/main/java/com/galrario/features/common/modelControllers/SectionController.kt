/*
 * Turns a list of SectionItem values into Epoxy rows for a section-based screen. The list arrives
 * as TypedEpoxyController data. buildModels maps each item by its sectionType to one or more row
 * models, first casting the item to the subtype that type expects. An empty list yields a single
 * placeholder row instead. Interactive rows are given the one EventCallback from the constructor,
 * so taps from different sections reach the same listener, and some rows tag the tap with a fixed
 * SectionClick naming their section type.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import app.callbacks2.EventCallback
import app.chart.ScreenId
import app.epoxy.ListItemSectionConnectRemoteBindingModel
import app.epoxy.ListItemSectionMyDranoNorModel
import app.epoxy.ListItemSectionSleepGoalModel
import app.epoxy.NothingFoundItemModel
import app.screen.ConnectedScreen
import app.screen.FaqScreen
import app.screen.FindADrSection
import app.screen.HorizontalScrollSection
import app.screen.InspireDeviceScreen
import app.screen.InspireIntentScreen
import app.screen.LearnMoreScreen
import app.screen.MyDranoNorSection
import app.screen.SectionItem
import app.screen.VelteNiaScreen
import app.screen.UpdateSleepGoalSection
import app.sections2.ArticleSectionView
import app.sections2.CreateAnAccountSectionView
import app.sections2.EpworthSleepinessSectionModel
import app.sections2.FaqSectionModel
import app.sections2.FindADoctorSectionModel
import app.sections2.UserJourneySectionViewModel
import app.sections2.VirtualCheckInSectionViewModel
import app.callbacks2.SectionClick
import com.airbnb.epoxy.TypedEpoxyController
import timber.log.Timber
import java.util.UUID

/**
 * The context is used only by the user journey and Epworth models, which take it in their
 * constructors.
 */
class SectionController(private val context: Context,
                        private val onSectionClickListener: EventCallback) :
    TypedEpoxyController<List<SectionItem>>() {
    override fun buildModels(sections: List<SectionItem>?) {
        // An empty list gets a placeholder whose id is a fresh random UUID. The id therefore
        // differs on every build, and Epoxy treats the placeholder as a new row each time.
        if (sections != null && sections.isEmpty()) {
            NothingFoundItemModel().apply {
                id(UUID.randomUUID().toString())
            }.addTo(this)
        } else {
            // Items are handled in list order, so rows keep the order of the sections. A
            // sectionType with no branch here falls to the empty else and adds nothing.
            sections!!.forEach { sectionItem ->
                when (sectionItem.sectionType) {
                    // Unsupported is logged and produces no row.
                    ScreenId.Unsupported -> Timber.d("This section type is not supported")
                    // Each branch casts with as, so an item whose sectionType does not match its
                    // class throws ClassCastException during the build. For example, a
                    // STDHorizontalScroll item that is not a HorizontalScrollSection would fail
                    // here.
                    ScreenId.STDHorizontalScroll -> {
                        (sectionItem as HorizontalScrollSection).also {
                            ArticleSectionView(onSectionClickListener).apply {
                                // The sectionId serves both as the row's Epoxy id and as data kept
                                // by the model, alongside the section title and its article list.
                                id(it.sectionId)
                                sectionId = it.sectionId
                                title = it.title
                                articles = it.articles
                            }.addTo(this)
                        }
                    }

                    // Video is logged and produces no row.
                    ScreenId.Video -> Timber.d("Not implemented yet")
                    // The intent carried by the InspireIntentScreen becomes the journey shown by
                    // the row. The row reports its events to the shared callback passed to its
                    // constructor.
                    ScreenId.InspireJourneyLocation -> {
                        (sectionItem as InspireIntentScreen).also { inspireIntentScreen ->
                            UserJourneySectionViewModel(context, onSectionClickListener).apply {
                                id(inspireIntentScreen.sectionId)
                                sectionId = inspireIntentScreen.sectionId
                                userJourney = inspireIntentScreen.intent
                            }.addTo(this)
                            UserJourneySectionViewModel(context, onSectionClickListener).apply {
                                id(sectionItem.sectionId)
                            }.addTo(this)
                        }
                    }

                    ScreenId.FindADrSection -> (sectionItem as FindADrSection).also { findADocSection ->
                        FindADoctorSectionModel().apply {
                            id(findADocSection.sectionId)
                            sectionId = findADocSection.sectionId
                            // The model has its own property called onSectionClickListener. An
                            // unqualified name here would resolve to that property, so the
                            // this@SectionController label is needed to pass the controller's
                            // callback.
                            this.onSectionClickListener = this@SectionController.onSectionClickListener
                        }.addTo(this)
                        FindADoctorSectionModel().apply {
                            id(sectionItem.sectionId)
                        }.addTo(this)
                    }

                    ScreenId.ConnectRemote -> (sectionItem as ConnectedScreen).also { section ->
                        ListItemSectionConnectRemoteBindingModel().apply {
                            id(section.sectionId)
                            // The click payload is fixed to ConnectRemote rather than built from
                            // the item, so the callback is told which kind of section was tapped.
                            sectionClick = (
                                SectionClick(sectionType = ScreenId.ConnectRemote)
                            )
                            interaction = this@SectionController.onSectionClickListener
                        }.addTo(this)
                    }

                    ScreenId.Faq -> (sectionItem as FaqScreen).also { section ->
                        FaqSectionModel().apply {
                            id(section.sectionId)
                            sectionId = section.sectionId
                            this.onSectionClickListener = this@SectionController.onSectionClickListener
                        }.addTo(this)
                        FaqSectionModel().apply {
                            id(section.sectionId)
                        }.addTo(this)
                    }

                    // The Epworth branch expects its item to be a LearnMoreScreen, and it passes
                    // the shared callback in as onSurveyClickListener.
                    ScreenId.EpworthSleepinessScale -> (sectionItem as LearnMoreScreen).also { section ->
                        EpworthSleepinessSectionModel(context).apply {
                            id(section.sectionId)
                            onSurveyClickListener = this@SectionController.onSectionClickListener
                        }.addTo(this)
                        EpworthSleepinessSectionModel(context).apply {
                            id(section.sectionId)
                        }.addTo(this)
                    }
                    // CreateAnAccount items must be InspireDeviceScreen values. Only the id and
                    // the listener are set, so the row shows no other data from the item.
                    ScreenId.CreateAnAccount -> (sectionItem as InspireDeviceScreen).also { section ->
                        CreateAnAccountSectionView().apply {
                            id(section.sectionId)
                            this.onSectionClickListener = this@SectionController.onSectionClickListener
                        }.addTo(this)
                        CreateAnAccountSectionView().apply {
                            id(section.sectionId)
                        }.addTo(this)
                    }
                    // MyDranoNor items must be MyDranoNorSection values. The row carries only the
                    // section id, a fixed click payload and the shared callback.
                    ScreenId.MyDranoNor -> (sectionItem as MyDranoNorSection).also { section ->
                        ListItemSectionMyDranoNorModel().apply {
                            id(section.sectionId)
                            // Tapping this row always routes to MyDranoNor.
                            sectionClick = (
                                SectionClick(sectionType = ScreenId.MyDranoNor)
                            )
                            interaction = this@SectionController.onSectionClickListener
                        }.addTo(this)
                    }
                    ScreenId.MyDranoNor -> (sectionItem as MyDranoNorSection).also { section ->
                        ListItemSectionMyDranoNorModel().apply {
                            id(section.sectionId)
                            sectionClick = (
                                SectionClick(sectionType = ScreenId.MyDranoNor)
                            )
                            interaction = this@SectionController.onSectionClickListener
                        }.addTo(this)
                    }
                    ScreenId.VirtualCheckIn -> (sectionItem as VelteNiaScreen).also { section ->
                        VirtualCheckInSectionViewModel().apply {
                            id(section.sectionId)
                            // This is the only branch that assigns the listener without the
                            // this@SectionController label.
                            sectionClickListener = onSectionClickListener
                            // The start and end times of the VelteNiaScreen are copied onto the
                            // check-in row.
                            startDate = section.startTime
                            endDate = section.endTime
                        }.addTo(this)
                        VirtualCheckInSectionViewModel().apply {
                            id(sectionItem.sectionId)
                        }.addTo(this)
                    }
                    // Like the ConnectRemote and MyDranoNor rows, the sleep goal row reports a
                    // fixed SectionClick for its own type through the shared callback.
                    ScreenId.UpdateSleepGoal -> (sectionItem as UpdateSleepGoalSection).also { section ->
                        ListItemSectionSleepGoalModel().apply {
                            id(section.sectionId)
                            sectionClick = (
                                SectionClick(sectionType = ScreenId.UpdateSleepGoal)
                            )
                            interaction = this@SectionController.onSectionClickListener
                        }.addTo(this)
                    }
                    else -> {}
                }
            }
        }
    }
}
