/*
 * Shows the landing screen. When the activity is created it binds a LandingViewModel to the
 * layout, and it pushes each result the base class delivers into the binding as the view state.
 */
package com.galrario.features.landing

import android.os.Bundle
import app.base.BaseActivity
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.databinding.LandingBinding
import app.list.ObservableModel
import app.viewmodels.LandingUiItem
import kotlin.reflect.KClass

class LandingActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_landing

    override val viewModelClass: KClass<out BaseViewModel> get() = LandingViewModel::class
    override val screenName: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as LandingBinding).setViewModel(viewModel as LandingViewModel)
    }

    /**
     * Each result is cast to LandingUiItem, so any other model type throws ClassCastException.
     */
    override fun onResult(result: ObservableModel) {
        (binding as LandingBinding).setViewState(result as LandingUiItem)
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
