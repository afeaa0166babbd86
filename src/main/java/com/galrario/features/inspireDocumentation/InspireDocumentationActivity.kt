/*
 * Shows the Inspire documentation screen. Once content is bound it installs the toolbar as action
 * bar, sets the subtitle text and hands the view model to the data binding. A result arriving
 * through onResult is cast to InspireDocumentationUiItem and passed to modelListBinding. That
 * method binds the item's observable list to the recycler view and registers a models callback
 * built from the item and the binding. The home menu item acts as back.
 */
package com.galrario.features.inspireDocumentation

import android.view.MenuItem
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.util.ObservableBindings
import com.galrario.R
import app.databinding.InspireDocumentationBinding
import app.documentation.InspireDocumentationModelsLambda
import app.documentation.InspireDocumentationUiItem
import kotlin.reflect.KClass
import app.list.ObservableModel
import app.factory.AppUtils

class InspireDocumentationActivity : BaseActivity() {

    override val screenName: String? get() = "inspire_documentation"

    override val layoutResId: Int get() = R.layout.activity_inspire_documentation

    override val viewModelClass: KClass<out BaseViewModel> get() = InspireDocumentationViewModel::class

    override fun onContentBound() {
        val screenBinding = binding as InspireDocumentationBinding
        setSupportActionBar(screenBinding.toolbar)
        // configureActionBar runs only when an action bar exists after setSupportActionBar.
        supportActionBar?.let {
                AppUtils.configureActionBar(
                    it,
                    home = true,
                    up = true,
                    showTitle = false
                )
        }

        // The subtitle is set in code instead of through the data (binding as InspireDocumentationBinding).
        screenBinding.subtitleText.setText(getString(R.string.inspire_models_subtitle))

        (binding as InspireDocumentationBinding)
            .setViewModel((viewModel as InspireDocumentationViewModel))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val homeButton = android.R.id.home
        val handled: Boolean
        // The home item triggers back and is consumed; other items go to the superclass, whose
        // result is returned.
        handled = if (item.itemId == homeButton) {

            onBackPressed()
            true
        } else {

            super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onResult(r: ObservableModel) {
        val screenBinding = binding as InspireDocumentationBinding
        // Any result that is not an InspireDocumentationUiItem fails here with ClassCastException.
        val result = r as InspireDocumentationUiItem

        InspireDocumentationActivity.modelListBinding(result, screenBinding)
    }

    companion object {
        @JvmStatic
        private fun modelListBinding(
            result: InspireDocumentationUiItem,
            binding: InspireDocumentationBinding
        ) {
            // The callback is created once per result, wrapping that result and binding with index
            // 0, and the same instance is invoked inside the withModels block.
            val modelsCallback = InspireDocumentationModelsLambda(result, binding, 0)

            val recyclerView = (binding as InspireDocumentationBinding).recyclerView


            // The item's observable list is bound first. Then withModels gets a block that calls
            // the callback with the block's receiver.
            ObservableBindings.bindToRecyclerView(
                result.inspireDocumentationObservable,
                recyclerView
            )
            recyclerView.withModels { modelsCallback.invoke(this) }
        }
    }
}
