/*
 * Hosts the remote-type choice screen and binds its layout to SelectRemoteTypeViewModel. Once
 * content is bound, it sets up the toolbar and titles. In demo mode it also reads a patient flag
 * and a preselected DemoMode from the launch intent and replays that choice into the view model as
 * a toggle. The view model's loaded state comes back through onResult, which hands the state item,
 * the view model and the demo flag to the binding. A result for request 889 either makes Bluetooth
 * the active remote and moves on, or navigates away.
 */
package com.galrario.features.myDevices.selectRemoteType

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.di3.ActiveRemoteUpdateInput
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.ui.AppUtils
import app.chart.FeatureFlags
import app.databinding.ActivitySelectRemoteTypeBinding
import app.launch.IntentExtras
import app.list.ObservableModel
import app.navigation.SimpleNavigation
import app.remote.demo.DemoMode
import app.remote.demo.SelectRemoteTypeUiItem
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class SelectRemoteTypeActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_select_remote_type

    override val viewModelClass: KClass<out BaseViewModel> get() = SelectRemoteTypeViewModel::class

    override val screenName: String? get() = "remote_selection_step"

    override fun onContentBound() {
        val binding = getBinding<ActivitySelectRemoteTypeBinding>()
        setSupportActionBar((binding as ActivitySelectRemoteTypeBinding).toolbar)
        // The titles are set inside this block, so they are filled in only when
        // setSupportActionBar left a non-null action bar.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
            (binding as ActivitySelectRemoteTypeBinding).secondaryTitleText.setText(com.galrario.R.string.iOS_pairing_title)
            (binding as ActivitySelectRemoteTypeBinding).secondarySubtitleText.setText(com.galrario.R.string.remote_selection_prompt)
        }

        // Outside demo mode nothing is preselected and the patient flag keeps its default.
        if (FeatureFlags.demoMode) {
            val viewModel = getViewModel<SelectRemoteTypeViewModel>()
            // Missing extras and a missing key both give false.
            val isPatient = intent.extras?.getBoolean("is_patient", false) ?: false
            // A missing extra or one of another type ends up null, so it falls back to
            // NothingSelected.
            val preselectedState = (if (AppUtils.isAndroid13OrLater()) {
                IntentExtras.getDemoPreselectedState(intent)
            } else {
                intent.getSerializableExtra("demo_preselected_state") as? DemoMode
            } as DemoMode?)
                ?: DemoMode.NothingSelected // Default if not provided

            (viewModel as SelectRemoteTypeViewModel).configureDemoMode(isPatient)

            // For example, DemoBluetoothRemote calls onToggled(true), which updates the selection,
            // hides the error and logs the "Button Model 2580" label.
            when (preselectedState) {
                DemoMode.NothingSelected -> return

                DemoMode.NoDemoRemote -> (viewModel as SelectRemoteTypeViewModel).onToggled(false)
                DemoMode.DemoBluetoothRemote -> (viewModel as SelectRemoteTypeViewModel).onToggled(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code is left to super and has no effect here.
        if (requestCode == 889) {
            val viewModel = getViewModel<SelectRemoteTypeViewModel>()
            // Navigation is issued right after launching the coroutine, so it does not wait for
            // the active-remote update to finish.
            if (resultCode == RESULT_OK) {
                (viewModel as SelectRemoteTypeViewModel).viewModelScope.launch {
                    // A successful pairing makes the Bluetooth remote the active, connected one.
                    (viewModel as SelectRemoteTypeViewModel).updateActiveRemoteTypeAction.updateActiveRemoteType(
                        ActiveRemoteUpdateInput(ActiveIpgRemoteType.Bluetooth, true)
                    )
                }
                (viewModel as SelectRemoteTypeViewModel).navigate(SimpleNavigation(16))
            } else {
                (viewModel as SelectRemoteTypeViewModel).navigate(SimpleNavigation(3))
            }
        }
    }

    /**
     * The cast throws if any result other than a SelectRemoteTypeUiItem arrives here.
     */
    override fun onResult(result: ObservableModel) {
        val item = result as SelectRemoteTypeUiItem
        super.onResult(item)
        val binding = getBinding<ActivitySelectRemoteTypeBinding>()
        val viewModel = getViewModel<SelectRemoteTypeViewModel>()
        (binding as ActivitySelectRemoteTypeBinding).setRemoteSelectionState(item)
        (binding as ActivitySelectRemoteTypeBinding).setViewModel(viewModel)
        (binding as ActivitySelectRemoteTypeBinding).setDemoFlag(FeatureFlags.demoMode)
    }
}
