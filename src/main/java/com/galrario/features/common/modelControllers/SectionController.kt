package com.galrario.features.common.modelControllers

import android.content.Context
import app.callbacks2.EventCallback
import app.chart.ScreenId
import app.epoxy.listItemSectionConnectRemote
import app.epoxy.listItemSectionMyDranoNor
import app.epoxy.listItemSectionSleepGoal
import app.epoxy.nothingFoundItemModel
import app.screen.ContactDoctorScreen
import app.screen.FaqScreen
import app.screen.FindADrSection
import app.screen.HorizontalScrollSection
import app.screen.InspireDeviceScreen
import app.screen.InspireIntentScreen
import app.screen.LearnMoreScreen
import app.screen.MyDranoNorSection
import app.screen.SectionItem
import app.screen.SectionType.*
import app.screen.VelteNiaScreen
import app.screen.UpdateSleepGoalSection
import app.sections2.articleSectionView
import app.sections2.createAnAccountSectionView
import app.sections2.epworthSleepinessSectionModel
import app.sections2.faqSectionModel
import app.sections2.findADoctorSectionModel
import app.sections2.userJourneySectionViewModel
import app.sections2.virtualCheckInSectionViewModel
import app.callbacks2.SectionClick
import com.airbnb.epoxy.TypedEpoxyController
import timber.log.Timber
import java.util.UUID

class SectionController(private val context: Context,
                        private val onSectionClickListener: EventCallback) :
    TypedEpoxyController<List<SectionItem>>() {
    override fun buildModels(sections: List<SectionItem>?) {
        // An empty list shows a single placeholder. Its random id is new on every build, so Epoxy
        // never reuses the previous placeholder model.
        if (sections != null && sections.isEmpty()) {
            nothingFoundItemModel {
                id(UUID.randomUUID().toString())
            }
        } else {
            // Each section is rendered in list order. Its sectionType decides which concrete
            // SectionItem subclass it is cast to below.
            sections!!.forEach { sectionItem ->
                when (sectionItem.sectionType) {
                    // ALL is logged and produces no row.
                    ALL -> Timber.d("This section type is not supported")
                    NUMBERED_ARTICLES -> {
                        (sectionItem as HorizontalScrollSection).also {
                            articleSectionView(onSectionClickListener) {
                                // sectionId is the Epoxy id, so section ids must be unique within
                                // the list for diffing to work.
                                id(it.sectionId)
                                sectionId(it.sectionId)
                                title(it.title)
                                articles(it.articles)
                            }
                        }
                    }

                    // IN_LIVE_IMAGE is logged and produces no row.
                    IN_LIVE_IMAGE -> Timber.d("Not implemented yet")
                    INTENT -> {
                        (sectionItem as InspireIntentScreen).also { inspireIntentScreen ->
                            userJourneySectionViewModel(context, onSectionClickListener) {
                                id(inspireIntentScreen.sectionId)
                                sectionId(inspireIntentScreen.sectionId)
                                // The intent carried by the section picks which user journey is
                                // displayed.
                                userJourney(inspireIntentScreen.intent)
                            }
                            userJourneySectionViewModel(context, onSectionClickListener) {
                                id(sectionItem.sectionId)
                            }
                        }
                    }

                    // Each branch casts to the subclass expected for its type. A mismatch throws
                    // instead of being skipped.
                    FIND_A_DOCTOR -> (sectionItem as FindADrSection).also { findADocSection ->
                        findADoctorSectionModel {
                            id(findADocSection.sectionId)
                            sectionId(findADocSection.sectionId)
                            onSectionClickListener(onSectionClickListener)
                        }
                        findADoctorSectionModel {
                            id(sectionItem.sectionId)
                        }
                    }

                    CONTACT_A_DOCTOR -> (sectionItem as ContactDoctorScreen).also { section ->
                        listItemSectionConnectRemote {
                            id(section.sectionId)
                            // The route is fixed to ConnectRemote. It does not depend on any field
                            // of the section, only the id does.
                            sectionClick(
                                SectionClick(sectionType = ScreenId.ConnectRemote)
                            )
                            // Clicks are forwarded to the shared EventCallback given to the
                            // controller.
                            interaction(onSectionClickListener)
                        }
                    }

                    FAQ -> (sectionItem as FaqScreen).also { section ->
                        faqSectionModel {
                            id(section.sectionId)
                            sectionId(section.sectionId)
                            onSectionClickListener(onSectionClickListener)
                        }
                        faqSectionModel {
                            id(section.sectionId)
                        }
                    }

                    WHY_CI -> (sectionItem as LearnMoreScreen).also { section ->
                        epworthSleepinessSectionModel(context) {
                            id(section.sectionId)
                            onSectionClickListener(onSectionClickListener)
                        }
                        epworthSleepinessSectionModel(context) {
                            id(section.sectionId)
                        }
                    }
                    INSPIRE_DEVICE -> (sectionItem as InspireDeviceScreen).also { section ->
                        createAnAccountSectionView {
                            id(section.sectionId)
                            onSectionClickListener(onSectionClickListener)
                        }
                        createAnAccountSectionView {
                            id(section.sectionId)
                        }
                    }
                    MY_CARE_BOOK -> (sectionItem as MyDranoNorSection).also { section ->
                        listItemSectionMyDranoNor {
                            id(section.sectionId)
                            // Tapping this row always routes to MyDranoNor.
                            sectionClick(
                                SectionClick(sectionType = ScreenId.MyDranoNor)
                            )
                            interaction(onSectionClickListener)
                        }
                    }
                    NEED_APP_UPDATE -> (sectionItem as MyDranoNorSection).also { section ->
                        listItemSectionMyDranoNor {
                            id(section.sectionId)
                            sectionClick(
                                SectionClick(sectionType = ScreenId.MyDranoNor)
                            )
                            interaction(onSectionClickListener)
                        }
                    }
                    VCI01_CI_PS_BASIC_QUESTIONS_SCREEN -> (sectionItem as VelteNiaScreen).also { section ->
                        virtualCheckInSectionViewModel {
                            id(section.sectionId)
                            sectionClickListener(onSectionClickListener)
                            // The start and end times of the VelteNiaScreen are copied onto the
                            // check-in row.
                            startDate(section.startTime)
                            endDate(section.endTime)
                        }
                        virtualCheckInSectionViewModel {
                            id(sectionItem.sectionId)
                        }
                    }
                    FAQ_SLEEP_GOAL -> (sectionItem as UpdateSleepGoalSection).also { section ->
                        listItemSectionSleepGoal {
                            id(section.sectionId)
                            // This row always routes to UpdateSleepGoal.
                            sectionClick(
                                SectionClick(sectionType = ScreenId.UpdateSleepGoal)
                            )
                            interaction(onSectionClickListener)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
