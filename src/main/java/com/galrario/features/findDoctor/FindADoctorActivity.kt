/*
 * Runs the find-a-doctor screen on top of FindADoctorViewModel. It reads the is_diagnosed extra
 * into the view model's screen state and sets up the toolbar. onViewReady starts with the search
 * field disabled. onResult enables it again after it binds the result model and its three doctor
 * lists to a new list controller. Back and up both go through onSupportNavigateUp, which clears an
 * active search before it leaves the screen.
 */
package com.galrario.features.findDoctor

import android.app.Activity
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.contract.FindADoctorUiItem
import app.databinding.FindADoctorBindingBase
import app.list.InlineErrorEvent
import app.list.ObservableModel
import app.navigation.SimpleNavigation
import app.resources.FocusClearListener
import app.util.ObservableBindings
import com.galrario.R
import kotlin.reflect.KClass

class FindADoctorActivity : BaseActivity() {

    override fun onContentBound() {
        // The extra defaults to false when the launching intent does not carry it.
        findDoctorViewModel.screenState.isDiagnosed.set(intent.getBooleanExtra("is_diagnosed", false))
        setSupportActionBar(getBinding<FindADoctorBindingBase>().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        getBinding<FindADoctorBindingBase>().titleText.text = getString(R.string.doctors_helper_connect_title)
    }

    override val layoutResId: Int get() = R.layout.activity_find_a_doctor

    override val viewModelClass: KClass<out BaseViewModel> get() = FindADoctorViewModel::class

    override val screenName: String? get() = "find_doctor"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result for any of these three request codes reloads the doctors. Other codes
        // and cancelled results leave the current lists untouched.
        when (requestCode) {
            999,
            888,
            2233 -> {
                if (resultCode == Activity.RESULT_OK) {
                    findDoctorViewModel.loadDoctors()
                }
            }
        }
    }

    /**
     * The hardware back button runs the same logic as the toolbar up arrow, so back also clears a
     * search before it leaves the screen.
     */
    override fun onBackPressed() {
        onSupportNavigateUp()
    }

    override fun onSupportNavigateUp(): Boolean {
        val viewModel = findDoctorViewModel

        // Leaving takes two presses while a search is active: the first press clears the search
        // and reloads, and the second one navigates away. When an InlineErrorEvent is the current
        // alert, the press navigates away at once, even if search text exists.
        if ((viewModel as FindADoctorViewModel).screenState.hasSearchText() && (viewModel as FindADoctorViewModel).alerts.value !is InlineErrorEvent) {
            (viewModel as FindADoctorViewModel).clearSearch()
        } else {
            (viewModel as FindADoctorViewModel).navigate(SimpleNavigation(3))
        }

        // Both branches report the event as handled.
        return true
    }
    /**
     * This is looked up through getViewModel on each access rather than stored in a field.
     */
    private val findDoctorViewModel: FindADoctorViewModel
        get() = getViewModel<FindADoctorViewModel>()

    override fun onViewReady() {
        with(getBinding<FindADoctorBindingBase>()) {

            // This is the starting state: the content group is shown, the recycler view is hidden
            // and the search input is disabled until a result arrives.
            contentGroup.visibility = VISIBLE

            with(recyclerView) {
                visibility = GONE
            }

            searchEditText.isEnabled = false
        }
    }

    override fun onResult(result: ObservableModel) {
        // The cast throws ClassCastException for any other ObservableModel type.
        val model = result as FindADoctorUiItem

        with(getBinding<FindADoctorBindingBase>()) {
            setPresenter(model)
            setListener(findDoctorViewModel)
            // With duplicate filtering on, Epoxy drops a model whose id repeats one already added
            // in the same build. It does not fail the build.
            val controller = FindADoctorEpoxyController(model, findDoctorViewModel, applicationContext).apply {
                setFilterDuplicates(true)
            }
            recyclerView.setController(controller)

            with(FindADoctorEpoxyController) {
                model.apply {
                    // All three lists are bound because the controller's buildModels reads each of
                    // them, though it shows the searched list only while search text exists.
                    ObservableBindings.bindController(listOfMyDoctorsObservable, controller)
                    ObservableBindings.bindController(listOfDoctorsNearbyObservable, controller)
                    ObservableBindings.bindController(listOfSearchedDoctorsObservable, controller)
                }
            }
        }
        // The search field, disabled in onViewReady, opens once a result is bound.
        getBinding<FindADoctorBindingBase>().searchEditText.isEnabled = true
    }

    override fun onPostContentChanged() {
        with(getBinding<FindADoctorBindingBase>()) {
            with(recyclerView) {
                // This is reattached each time the content changes, with the activity passed as
                // its context.
                setOnTouchListener(FocusClearListener(this@FindADoctorActivity, 3))
            }
        }
    }
}
