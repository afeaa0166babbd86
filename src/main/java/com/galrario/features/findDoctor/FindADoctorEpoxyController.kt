/*
 * Turns a FindADoctorUiItem into Epoxy models, and buildModels picks one of two layouts. Without
 * search text it shows a titled list of the user's doctors (only if non-empty), an optional care
 * team entry, a near-location title, and then either the nearby doctor cards or an empty-state
 * message. With search text it shows only a titled list of search results. Every doctor card goes
 * through setupDoctorCard with the same ServiceContract, which handles the card's actions. Card
 * ids join the doctor id and clinic id with a section suffix, so one doctor can appear in more
 * than one section.
 */
package com.galrario.features.findDoctor

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import java.util.UUID
import app.contract.FindADoctorDataUiItem
import app.contract.FindADoctorUiItem
import app.contract.ServiceContract
import app.epoxy.DoctorCompactCardEpoxyModel
import app.epoxy.EmptyNearbyOrFavouriteDoctorsModel
import app.epoxy.MyCareTeamItemModel
import app.epoxy.TitleTextViewListItemBindingModel
import app.ui.DoctorCollection
import com.galrario.R

class FindADoctorEpoxyController(private var item: FindADoctorUiItem,
                                 private val interaction: ServiceContract,
                                 private val context: Context) : EpoxyController() {
    /**
     * An empty list adds nothing, not even the section title.
     */
    private fun loadMyDoctors(listOfMyDoctors: DoctorCollection) {
        if (!listOfMyDoctors.isEmpty()) {
            add(TitleTextViewListItemBindingModel().apply {
                withId(UUID.randomUUID().toString())
                title = (context.resources.run {
                    getString(R.string.my_doctors)
                })
            })

            listOfMyDoctors.forEach { doctor ->
                add(DoctorCompactCardEpoxyModel().apply {
                    // The id is the doctor id followed directly by the clinic id, with no
                    // separator. For example, doctor "12" at clinic "7" gives "127".
                    withStringId("${doctor.id}${doctor.clinicId}")
                    setupDoctorCard(this, doctor, interaction)
                })
            }
        }
    }

    private fun loadNearMeDoctors(listOfDoctorsNearbyDoctors: DoctorCollection) {
        if (!listOfDoctorsNearbyDoctors.isEmpty()) {
            listOfDoctorsNearbyDoctors.forEach { doctor ->
                add(DoctorCompactCardEpoxyModel().apply {
                    // The "+Nearby" suffix keeps a nearby card's id apart from the same doctor's
                    // card in my doctors, for example "127+Nearby" versus "127". Without it the
                    // activity's duplicate filter would drop the second card.
                    withStringId("${doctor.id}${doctor.clinicId}$UNIQUE_NEARBY_ID")
                    setupDoctorCard(this, doctor, interaction)
                })
            }
        } else {
            // An empty nearby list still gets a model, so a message appears under the
            // near-location title that buildModels has already added.
            add(EmptyNearbyOrFavouriteDoctorsModel().apply {
                withId(toString())
                message = context.getString(R.string.no_doctors_nearby_text)
            })
        }
    }

    /**
     * As with my doctors, empty results add no title and no cards here.
     */
    private fun loadSearchedDoctors(listOfSearchedDoctors: DoctorCollection) {
        if (!listOfSearchedDoctors.isEmpty()) {
            add(
                TitleTextViewListItemBindingModel().apply {
                    withId(UUID.randomUUID().toString())
                    title = (context.resources.run {
                        getString(R.string.search_result)
                    })
                }
            )
            listOfSearchedDoctors.forEach { doctor ->
                add(DoctorCompactCardEpoxyModel().apply {
                    // The current search text is part of the id, so each new query gives new ids.
                    // For example, "cardio" turns "127" into "127+Searchcardio".
                    withStringId("${doctor.id}${doctor.clinicId}$UNIQUE_SEARCH_ID${item.searchText.get()}")
                    setupDoctorCard(this, doctor, interaction)
                })
            }
        }
    }

    /**
     * Sets the doctor data and the action target on the card model, using the model's generated
     * property names.
     */
    private fun setupDoctorCard(doctorCardView: DoctorCompactCardEpoxyModel, doctor: FindADoctorDataUiItem, actionInteraction: ServiceContract) {
        with(doctorCardView) {
            doctorEntity_FindADoctorDataUiItem = doctor
            interaction_ServiceContract = actionInteraction
        }
    }

    override fun buildModels() {

        //Split into search vs standard screen

        val searching = item.hasSearchText()
        // A null flag counts as false, so the care team entry is hidden.
        val showMyCareTeam = (item.showMyCareTeam.get() ?: false)

        // Order in the standard layout: my doctors, then the care team entry, then the
        // near-location title, then the nearby cards or the empty message.
        if (!searching) {

            // add my doctors list
            loadMyDoctors(item.listOfMyDoctorsObservable)

            if (showMyCareTeam) {
                add(MyCareTeamItemModel().apply {
                    withId(UUID.randomUUID().toString())
                    this.interaction = this@FindADoctorEpoxyController.interaction
                })
            }

            // add near me dr list
            add(TitleTextViewListItemBindingModel().apply {
                withId(UUID.randomUUID().toString())
                title = (context.resources.getString(R.string.doctors_near_location))
            })

            loadNearMeDoctors(item.listOfDoctorsNearbyObservable)
        } else {
            loadSearchedDoctors(item.listOfSearchedDoctorsObservable)
        }
    }

    companion object {
        /**
         * These suffixes separate card ids by section; the search suffix is followed by the query
         * text.
         */
        const val UNIQUE_NEARBY_ID = "+Nearby"
        const val UNIQUE_SEARCH_ID = "+Search"
    }
}
