/*
 * Base fragment that inflates a data-binding layout, gets its view model through viewModelFactory
 * and turns three LiveData streams from it into UI. Load state goes to the overridable hooks, and
 * navigation events are attached to the host activity. User requests become dialogs, toasts,
 * header banners or calls on the activity. View-model access goes through createViewModel, which
 * by default returns the instance ViewModelProvider keeps for this fragment. Dialogs shown here
 * are tracked in the host BaseActivity's alertDialog, so a newer dialog or a FlagOutcome can
 * dismiss the older one.
 */
package app.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.BottomNavBinding
import app.databinding.TextLayoutBinding
import app.di4.ScreenContract
import app.chart.FeatureFlags
import app.list.DialogData
import app.list.EmptyOutcome
import app.list.FailureResult
import app.list.FlagOutcome
import app.list.FlaggedOutcome
import app.list.InlineErrorEvent
import app.list.ListDialogUiModel
import app.list.MessageDialogUiModel
import app.list.ObservableModel
import app.list.OpenOutcome
import app.list.Outcome
import app.list.RunningOutcome
import app.list.ShareContent
import app.list.SingleButtonDialogUiModel
import app.list.SuccessResult
import app.list.UiError
import app.list.ViewModelHolder
import app.ui.NetworkConnectivityHelper
import app.ui.actions.ActionHandler
import app.ui.binding.ConnectionViewBindings
import app.ui.showAlertDialog
import app.ui.showListDialog
import app.ui.showSimpleDialog
import com.galrario.features.base.BaseViewModel
import com.galrario.features.main.MainActivity
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Binding is the inflated layout, VM the view model class and IM the result type that a
 * SuccessResult delivers to onResultReceived.
 */
abstract class BaseBindingFragment<Binding : ViewDataBinding, VM : BaseViewModel, IM : ObservableModel> : Fragment(), ScreenContract {

    /**
     * Must be assigned before onCreateView, because createViewModel reads it and an unassigned
     * lateinit throws; isFactoryReady lets callers check for this first.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: Binding
    var appNavigator: NetworkConnectivityHelper? = null

    abstract fun getViewModelClass(): KClass<VM>

    /**
     * Layout resource that onCreateView inflates into binding.
     */
    abstract val layoutId: Int

    /**
     * Only nullness matters: onResume notifies the view model when this returns non-null, and the
     * route string itself is not used here.
     */
    abstract fun getInitialRoute(): String?

    open fun onLoadingStarted(loadingUiItem: ObservableModel) {}

    open fun onEmptyLoadingResult() {}

    open fun onResultReceived(result: IM) {}

    open fun onError(error: UiError) {}

    open fun onPreSetup() {}

    open fun onSetupComplete() {}

    open fun handleCustomUserRequest(requestModel: Outcome) {}

    open fun createViewModel(): VM {
        return ViewModelProvider(this, viewModelFactory)[getViewModelClass().java]
    }

    /**
     * Resolved again on each read, but ViewModelProvider returns the same stored instance for this
     * fragment and class, so repeated reads do not create new view models.
     */
    open val viewModel: VM get() = createViewModel()

    fun isFactoryReady(): Boolean { return ::viewModelFactory.isInitialized }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container, as onCreateView expects; the root is returned
        // at the end.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            container,
            false
        )

        lifecycle.addObserver(createViewModel())

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        createViewModel().alertLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                if (result is ViewModelHolder) {
                    // A holder with a model means loading has started, and a null model is
                    // reported as an empty result.
                    result.model?.let {
                        onLoadingStarted(it)
                    } ?: onEmptyLoadingResult()
                } else if (result is FailureResult) {
                    onError(result.error)
                } else if (result is SuccessResult) {
                    // The cast is unchecked, so a SuccessResult carrying something other than IM
                    // is not caught at this point.
                    @Suppress("UNCHECKED_CAST")
                    onResultReceived(result.result as IM)
                }
            }
        )

        createViewModel().navigationEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Events that arrive while the fragment is detached, with activity null, are
                // dropped.
                activity?.let { activity -> it.attachTo(activity) }
            }
        )

        createViewModel().userRequest.observe(
            viewLifecycleOwner, Observer {
                // Types are tested in order and the first match wins; anything unmatched falls
                // through to the else branch.
                when {
                    it is MessageDialogUiModel ->{
                        // Each dialog branch builds its dialog and passes it, with its model, to
                        // showDialog, which records it as the activity's current dialog.
                        showDialog(
                            showAlertDialog(
                                requireActivity(), it.title, it.message,
                                it.confirmText, it.dismissText,
                                ConfirmationWithCancelListener(it), it.flag
                            ),it
                        )
                    }

                    it is SingleButtonDialogUiModel ->  {
                        showDialog(
                            showSimpleDialog(
                                requireActivity(),
                                it.title, it.message,
                                it.button, InfoDialogListener(it)
                            ),it
                        )
                    }
                    // This branch only hides the soft keyboard.
                    it is RunningOutcome -> onLogout()

                    it is ListDialogUiModel -> {
                        showDialog(
                            showListDialog(
                                requireActivity(),
                                it.negativeButton, ListSelectionDialogListener(it),
                                it.flag, it.list.map { item -> item.toString() }, R.layout.list_item_dialog_list_choice,
                                it.title, it.message
                            ),it
                        )
                    }

                    it is ShareContent -> {
                        // The toast uses a custom view inflated from a layout, with the request's
                        // content bound as its text, and is shown at the top of the screen.
                        val toastBinding = DataBindingUtil.inflate<TextLayoutBinding>(layoutInflater, R.layout.sleep_progress_bar_minimized, null, false).apply {
                            setText(it.content)
                        }
                        Toast(requireContext()).apply {
                            setGravity(Gravity.TOP, 0, 0)
                            duration = Toast.LENGTH_SHORT
                            view = toastBinding.root
                            show()
                        }
                    }
                    it is FlaggedOutcome -> {
                        BaseBindingFragment.showErrorDialog(this)
                    }

                    // Requires the host to be a BaseActivity, since the hard cast throws
                    // otherwise; it dismisses whatever dialog that activity is tracking.
                    it is FlagOutcome -> {
                         (activity as BaseActivity).alertDialog?.dismiss()
                    }

                    it is DialogData -> {
                        // This dialog is shown directly and never stored in alertDialog, so
                        // neither showDialog nor FlagOutcome dismisses it.
                        DialogFactory.createDynamicDialogBuilder(
                            requireContext(),
                            it.title,
                            it.items
                        ).show()
                    }
                    it is InlineErrorEvent -> {
                        // Only a MainActivity host has this header; with any other host the event
                        // is ignored.
                        val header = ((activity as? MainActivity)?.binding as BottomNavBinding?)?.headerView
                        header?.apply {
                            actionItem = it.inlineError
                            // The request's onRetry becomes the header's action callback until
                            // hideLoadingOverlay clears it.
                            actionCallback = ActionHandler(this@BaseBindingFragment, it.onRetry, 10)
                            ConnectionViewBindings.setVisibleOrInvisible(root, true)
                        }
                    }

                    it is OpenOutcome -> {
                        Timber.w("Delegating Bluetooth permission request to $activity")
                        (activity as? BaseActivity)?.requestBluetoothPermissions()
                    }

                    it is EmptyOutcome -> {
                        // Hides the header banner that the InlineErrorEvent branch set up.
                        hideLoadingOverlay()
                    }
                    else -> {
                        Timber.w("Unhandled request $it, delegating to handleCustomUserRequest")
                        // Values that are not an Outcome are only logged.
                        if (it is Outcome) handleCustomUserRequest(it)
                    }
                }
            }
        )
        return binding.root
    }


    /**
     * Does nothing while detached; otherwise it hides the keyboard through the ViewScope
     * extension.
     */
    fun onLogout() {
        activity?.let {
            with(FeatureFlags.Companion.ViewScope) { it.hideKeyboard() }
        }
    }

    /**
     * Reverses the InlineErrorEvent branch by hiding the header and clearing its item and
     * callback, and acts only when the host is a MainActivity.
     */
    fun hideLoadingOverlay() {
        val activity: MainActivity? = activity as? MainActivity
        ((activity as? BaseActivity)?.binding as BottomNavBinding?)?.headerView?.apply {
            ConnectionViewBindings.setVisibleOrInvisible(root, false)
            actionItem = null
            actionCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        getInitialRoute()?.let {
            createViewModel().onScreenResumed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and the observers already exist, and pre-setup
        // always runs before completion.
        onPreSetup()
        onSetupComplete()
    }

    companion object {
        /**
         * Shows a non-cancelable error dialog and records it under FlaggedOutcome as the
         * activity's current dialog, so a later FlagOutcome can dismiss it.
         */
        fun showErrorDialog(activity: BaseBindingFragment<*, *, *>) {
            val builder = AlertDialog.Builder(activity.requireActivity())
            with(builder) {
                setTitle(R.string.permissions_title)
                setMessage(activity.getString(R.string.error_occurred_message))
                setPositiveButton(R.string.err) { dialogInterface: DialogInterface, _: Int ->
                    if (dialogInterface is AlertDialog) {
                        activity.showDialog(dialogInterface, FlaggedOutcome.INSTANCE)
                    }

                }
                setCancelable(false)
                val dialog = create().apply { show() }
                activity.showDialog(dialog, FlaggedOutcome.INSTANCE)
            }
        }
    }

    /**
     * Whether the old dialog is dismissed is up to BaseActivity.isDialogDismissable, but the
     * reference is replaced either way, so an old dialog that stays open is no longer tracked; the
     * host must be a BaseActivity.
     */
    fun showDialog(dialog: AlertDialog, model: Outcome) = (activity as BaseActivity).run {
        if (BaseActivity.isDialogDismissable(alertDialog, model)) {
            alertDialog?.dismiss()
        }
        alertDialog = dialog
    }
}
