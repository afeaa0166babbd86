/*
 * Shows the achievement dashboard as a list under a toolbar whose close icon acts as Up. When the
 * content is bound, the view model's dashboard item is posted again. Each result binds the item's
 * observable section list to the recycler view and builds the models with
 * InspireDocumentationModelsLambda.
 */
package com.galrario.features.achievements

import app.achievement.ui.AchievementDashboardUiItem
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.databinding.ListToolbarBinding
import app.documentation.InspireDocumentationModelsLambda
import app.list.ObservableModel
import app.list.SuccessResult
import app.util.bindToRecyclerView
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class AchievementDashboardActivity : BaseActivity() {
    override fun onContentBound() {
        setSupportActionBar((binding as ListToolbarBinding).toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_circle)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val model = viewModel as AchievementDashboardViewModel
        // Re-posts the same item that the view model set in its init; postValue delivers it to
        // onResult on the main thread.
        model.viewModelScope.launch {
            model.viewState.postValue(SuccessResult(model._achievementDashboardViewModelState))
        }
    }

    override val layoutResId: Int get() = R.layout.activity_achievement_dashboard

    override val viewModelClass: KClass<out BaseViewModel> get() = AchievementDashboardViewModel::class

    override val screenName: String? get() = "achievements"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close icon arrives as the home item and is handled as a back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResult(result: ObservableModel) {
        val item = result as AchievementDashboardUiItem

        // rebuilds the list whenever the observable sections change
        item.achievementSectionListObservable.bindToRecyclerView((binding as ListToolbarBinding).recyclerView)
        (binding as ListToolbarBinding).recyclerView.withModels {
            InspireDocumentationModelsLambda(this@AchievementDashboardActivity, item, 5).invoke(this)
        }
    }
}
