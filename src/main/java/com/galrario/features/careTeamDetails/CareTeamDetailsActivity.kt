/*
 * Shows the details of one care team in two lists, contacts and notes, both fed from the same
 * CareTeamDetailsUiItem that the view model publishes. The id arrives as the CARE_TEAM_ID extra
 * and is stored in the view model's state during onContentBound, where loadData picks it up. A
 * successful result for request code 123 closes the screen through the view model's navigation.
 */
package com.galrario.features.careTeamDetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base.BaseActivity
import app.careteam.details.CareTeamDetailsUiItem
import app.careteam.details.EpoxyModelsBuilder
import com.galrario.R
import app.databinding.CareTeamDetailsBinding2
import app.list.ObservableModel
import app.navigation.FragmentAttacher
import app.util.bindToRecyclerView
import kotlin.reflect.KClass

class CareTeamDetailsActivity :
    BaseActivity() {

    override val layoutResId: Int
        get() = R.layout.activity_care_team_details

    override val viewModelClass: KClass<CareTeamDetailsViewModel>
        get() = CareTeamDetailsViewModel::class

    override val screenName: String
        get() = "care_team_details"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onContentBound() {
        setSupportActionBar((binding as CareTeamDetailsBinding2).toolbar)
        supportActionBar?.apply {
            // Unlike the list screen, no up arrow is shown here.
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // A missing extra becomes an empty string, which is then used as the id to fetch.
        val name = intent.getStringExtra("CARE_TEAM_ID") ?: ""
        (viewModel as CareTeamDetailsViewModel).state.selectedName = name
    }



    override fun onResult(result: ObservableModel) {
        val screenItem = result as CareTeamDetailsUiItem
        (binding as CareTeamDetailsBinding2).setUiState(screenItem)
        (binding as CareTeamDetailsBinding2).setViewModel(viewModel as CareTeamDetailsViewModel)
        screenItem.favoriteDoctorsObservable.bindToRecyclerView((binding as CareTeamDetailsBinding2).contactsList)
        screenItem.careTeamMembersObservable.bindToRecyclerView((binding as CareTeamDetailsBinding2).notesList)
        (binding as CareTeamDetailsBinding2).contactsList.withModels(EpoxyModelsBuilder(screenItem, this, 0))
        (binding as CareTeamDetailsBinding2).notesList.withModels(EpoxyModelsBuilder(screenItem, this, 1))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Finishing needs RESULT_OK and a non-null Intent; a cancelled or empty
                        // result keeps the screen open.
                        data?.let {
                            (viewModel as CareTeamDetailsViewModel).navigate(object : FragmentAttacher() {
                                override fun attachTo(fragmentActivity: FragmentActivity) = fragmentActivity.finish()
                            })
                        }
                    }
                }
            }
        }
    }
}
