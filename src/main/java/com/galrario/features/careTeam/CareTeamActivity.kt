/*
 * Hosts the care team list screen. Once content is bound, it sets up the toolbar and subtitle and
 * hands the view model to the layout. Each result from the view model is cast to a
 * CareTeamScreenUiItem, whose observable list feeds the RecyclerView. Both back and up navigation
 * pass through onBackPressed, so each records a Back interaction before closing.
 */
package com.galrario.features.careTeam

import android.app.Activity
import android.content.Intent
import app.base.BaseActivity
import app.careteam.CareTeamScreenUiItem
import app.epoxy.ListItemCarePracticeModel
import com.galrario.R
import app.databinding.CareTeamBinding2
import app.list.ObservableModel
import app.util.bindToRecyclerView
import kotlin.reflect.KClass

class CareTeamActivity : BaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_care_team

    override val viewModelClass: KClass<CareTeamViewModel>
        get() = CareTeamViewModel::class

    override val screenName: String
        get() = "my_care_team"


    override fun onBackPressed() {
        (viewModel as CareTeamViewModel).trackInteraction("Interaction", "Button Press", "Back", null)
        super.onBackPressed()
    }


    override fun onSupportNavigateUp(): Boolean {
        // Up reports RESULT_OK with an empty Intent and then reuses onBackPressed, so it is also
        // tracked as a Back press.
        setResult(Activity.RESULT_OK, Intent())
        onBackPressed()
        return true
    }

    override fun onContentBound() {
        setSupportActionBar((binding as CareTeamBinding2).toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        (binding as CareTeamBinding2).subtitleText.text = getString(R.string.we_know_how_important_trusted_care)
        (binding as CareTeamBinding2).setViewModel(viewModel as CareTeamViewModel)
    }

    override fun onResult(uiItem: ObservableModel) {
        val screenItem = uiItem as CareTeamScreenUiItem
        (binding as CareTeamBinding2).setClickHandler(screenItem)
        screenItem.careTeamObservable.bindToRecyclerView((binding as CareTeamBinding2).careTeamList)
        (binding as CareTeamBinding2).careTeamList.withModels {
            screenItem.careTeamObservable.forEachIndexed { index, careTeamUiItem ->
                ListItemCarePracticeModel().apply {
                    // Ids follow list position, so after a filter change a different member can
                    // take the same id.
                    id(index.toLong())
                    model = careTeamUiItem
                    interaction = viewModel as CareTeamViewModel
                }.addTo(this)
            }
        }
    }
}
