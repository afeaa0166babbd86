package com.galrario.features.landing

import android.os.Bundle
import base.BaseActivity
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.databinding.LandingBinding
import app.viewmodels.LandingUiItem
import kotlin.reflect.KClass

/**
 * Landing screen; its view state is pushed into the binding by onResult, so the layout holds no
 * state of its own.
 */
class LandingActivity : BaseActivity<LandingBinding, LandingViewModel, LandingUiItem>() {

    override fun getLayoutResId(): Int = R.layout.landing

    override fun getViewModelClass(): KClass<out BaseViewModel> = LandingViewModel::class
    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be bound before any result arrives, since the layout's actions call
        // into it.
        binding.setViewModel(viewModel)
    }

    override fun onResult(result: LandingUiItem) {
        binding.setViewState(result)
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
