/*
 * Turns each Outcome sent to the activity into on-screen UI: dialogs, snackbars, toasts, an inline
 * error bar, bottom sheets, permission requests and navigation. The observer holds only the
 * activity and works through the activity's shared fields. alertDialog holds the current general
 * dialog, which most dialog branches first dismiss when BaseActivity.isDialogDismissable agrees
 * and then replace. rationaleDialog holds the decision dialog that a DefaultOutcome closes.
 * Branches are tried top-down so the first matching type wins, and an outcome that no branch
 * claims goes to the activity's handleRequest.
 */
package app.base

import android.Manifest
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.galrario.features.sleep.peldeRo.PeldeRoActivity
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel
import app.R
import app.banners.BannersDialogFragment
import app.banners.LoadBannersAction
import app.callbacks2.HeightWeightInputView
import app.callbacks2.ValueListener
import app.chart.FeatureFlags
import app.databinding.RootBinding
import app.databinding.TextLayoutBinding
import app.dialog.ActivityDialogAction
import app.list.AlternateConfirmationModel
import app.list.CallbackOutcome
import app.list.CodedMessage
import app.list.ConfirmationDialogEvent
import app.list.DecisionDialogEvent
import app.list.DefaultOutcome
import app.list.EmptyOutcome
import app.list.FlagOutcome
import app.list.FlaggedOutcome
import app.list.InlineErrorEvent
import app.list.ListDialogUiModel
import app.list.MessageDialogUiModel
import app.list.OpenOutcome
import app.list.Outcome
import app.list.PendingOutcome
import app.list.ReadyOutcome
import app.list.RunningOutcome
import app.list.ShareContent
import app.list.SingleButtonDialogUiModel
import app.list.StoppedOutcome
import app.list.TypedValueEvent
import app.list.UnitPreferenceDialogUiModel
import app.list.ValueOutcome
import app.listener.EventListener
import app.listener.MultipleChoiceBottomSheet
import app.navigation.SimpleNavigation
import app.ui.AppUtils
import app.ui.DialogButtonListener
import app.ui.DialogShowListener2
import app.ui.showAlertDialog
import app.ui.showDatePicker
import app.ui.showListDialog
import app.ui.showSimpleDialog
import account.profile.CallbackListener
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the dialogs it shows are stored on the activity so that later
 * outcomes can dismiss them.
 */
class UiEventObserver(private val activity: BaseActivity) : Observer<Outcome> {
    override fun onChanged(outcome: Outcome) {
        when (outcome) {
            is MessageDialogUiModel -> {
                // An older dialog in alertDialog is closed only if isDialogDismissable allows it,
                // but the new dialog takes over the field either way.
                val msgEvent = outcome
                if (BaseActivity.isDialogDismissable(activity.alertDialog, msgEvent)) {
                    activity.alertDialog?.dismiss()
                }
                val listener = ConfirmationWithCancelListener(msgEvent)
                activity.alertDialog = showAlertDialog(
                    activity,
                    msgEvent.title,
                    msgEvent.message,
                    msgEvent.confirmText,
                    msgEvent.dismissText,
                    listener,
                    msgEvent.flag
                )
            }

            is ConfirmationDialogEvent -> {
                // This dialog is not stored in alertDialog, so the branches here that dismiss
                // alertDialog do not reach it; it closes through its buttons or the timer below.
                val outcome = outcome
                val title = outcome.title
                val listener = ConfirmationDialogCallback(outcome)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                builder.setTitle(title)
                builder.setMessage(outcome.message)
                builder.setCancelable(false)
                // Both buttons share one listener object and are told apart only by the codes 1
                // and 2.
                builder.setPositiveButton(outcome.positiveButton, DialogButtonListener(listener, 1))
                builder.setNegativeButton(outcome.negativeButton, DialogButtonListener(listener, 2))
                val alertDialog = builder.create()
                alertDialog.setOnShowListener(DialogShowListener2(alertDialog))
                // Cancelling is switched off on the builder and on the dialog, and outside touches
                // are ignored, so only a button or the timer can close it.
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
                // the confirmation closes itself after four seconds
                Handler(Looper.getMainLooper()).postDelayed({
                    // When the delay ends, a button may already have closed the dialog, or the
                    // activity may be finishing or destroyed; in those cases nothing is dismissed.
                    if (alertDialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                        alertDialog.dismiss()
                    }
                }, 4000)
            }

            is DecisionDialogEvent -> {
                val outcome = outcome
                val title = outcome.title
                val listener = ConfirmationDialogListener(outcome)
                // The custom title is 20 sp bold black text, centred, with 40 px of padding above
                // and 20 px below.
                val textView = TextView(activity)
                textView.text = title
                textView.gravity = Gravity.CENTER
                textView.textSize = 20f
                textView.setPadding(0, 40, 0, 20)
                textView.setTextColor(Color.BLACK)
                textView.setTypeface(null, Typeface.BOLD)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                // A null or empty title leaves the dialog without any title rather than with an
                // empty custom view.
                if (title != null && title.isNotEmpty()) {
                    builder.setCustomTitle(textView)
                }
                builder.setMessage(outcome.message)
                // Unlike the confirmation dialog, this one can be cancelled with back, which
                // closes it without calling either button code.
                builder.setCancelable(true)
                // Codes 3 and 4 tell the positive and negative buttons apart within the shared
                // ConfirmationDialogListener.
                builder.setPositiveButton(outcome.positiveButton, DialogButtonListener(listener, 3))
                builder.setNegativeButton(outcome.negativeButton, DialogButtonListener(listener, 4))
                // Stored in rationaleDialog, not alertDialog, so a DefaultOutcome can close it
                // without touching the general dialog.
                activity.rationaleDialog = builder.create()
                activity.rationaleDialog?.show()
            }

            is SingleButtonDialogUiModel -> {
                val msgEvent = outcome
                if (BaseActivity.isDialogDismissable(activity.alertDialog, msgEvent)) {
                    activity.alertDialog?.dismiss()
                }
                val rowListener = InfoDialogListener(msgEvent)
                activity.alertDialog = showSimpleDialog(
                    activity,
                    msgEvent.title,
                    msgEvent.message,
                    msgEvent.button,
                    rowListener
                )
            }

            is FlaggedOutcome -> {
                if (BaseActivity.isDialogDismissable(activity.alertDialog, outcome)) {
                    activity.alertDialog?.dismiss()
                }
                // The alert text comes from resources, not from the outcome, and the screen is
                // tracked before the alert is built.
                activity.viewModel.trackScreen("Alert - Something went wrong. Please try again later", "")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.alert)
                builder.setMessage(activity.getString(R.string.errorGeneric))
                builder.setPositiveButton(R.string.ok, ActivityDialogAction(activity, 2))
                // Because the dialog is not cancellable, the OK button with ActivityDialogAction
                // code 2 is the only way to close it.
                builder.setCancelable(false)
                val alertDialog = builder.create()
                alertDialog.show()
                activity.alertDialog = alertDialog
            }

            is RunningOutcome -> {
                with(FeatureFlags.Companion.ViewScope) { activity.hideKeyboard() }
            }

            is DefaultOutcome -> {
                // Nothing happens if no decision dialog was ever created.
                if (activity.rationaleDialog != null) {
                    activity.rationaleDialog!!.dismiss()
                }
            }

            is OpenOutcome -> {
                activity.requestBluetoothPermissions()
            }

            is ReadyOutcome -> {
                // app permissions
                activity.requestMissingPermissions(153, BaseActivity.storagePermissions)
            }

            is PendingOutcome -> {
                // The tag lookup keeps at most one banner dialog attached. The same tag is used
                // when showing the dialog, so the next lookup finds it.
                val fragment = activity.supportFragmentManager.findFragmentByTag("BannersDialogFragment") as? BannersDialogFragment
                if (fragment == null) {
                    val dialog = BannersDialogFragment()
                    // Back presses and outside touches cannot close the banner dialog.
                    dialog.isCancelable = false
                    dialog.show(activity.supportFragmentManager, "BannersDialogFragment")
                } else {
                    // the dialog is already shown, so only its banners are loaded again
                    val viewModel = fragment.viewModel
                    // The reload runs in the fragment view model's scope, so it is cancelled when
                    // that view model is cleared.
                    viewModel.viewModelScope.launch { LoadBannersAction(viewModel)() }
                }
            }

            is StoppedOutcome -> {
                // The confirm text is null and OK is the dismiss label. Unlike most dialogs here,
                // the returned dialog is not stored in alertDialog.
                showAlertDialog(activity, null, activity.getString(R.string.could_not_import_banner_image), null, activity.getString(R.string.ok), AppComponent(activity))

            }

            is ValueOutcome -> {
                // A null value falls back to request code 101 in the permission request below.
                val requestCode = outcome.value

                val notificationManagerCompat = NotificationManagerCompat.from(activity)
                val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()

                // Example: on Android 13 with notifications off and no rationale due, a
                // ValueOutcome with value null requests POST_NOTIFICATIONS with code 101. With
                // notifications already on, a PeldeRoActivity navigates instead, and any other
                // activity does nothing.
                if (AppUtils.isAndroid13OrLater()) {
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )

                    // The permission is only asked for directly when notifications are off and no
                    // rationale is due. Otherwise, the guided tour moves on to
                    // screen 22 instead.
                    if (!notificationsEnabled && !shouldShowRationale) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            requestCode ?: 101
                        )
                    } else {
                        // The cast requires the viewModel of a PeldeRoActivity to be a
                        // PeldeRoViewModel; otherwise it throws ClassCastException.
                        if (activity is PeldeRoActivity) {
                            (activity.viewModel as PeldeRoViewModel).navigate(SimpleNavigation(22))
                        }
                    }
                } else {
                    // Before Android 13, notifications need no runtime permission, so no request
                    // is made here and only the navigation runs.
                    if (activity is PeldeRoActivity) {
                        (activity.viewModel as PeldeRoViewModel).navigate(SimpleNavigation(22))
                    }
                }
            }

            is CodedMessage -> {
                val outcome = outcome
                val message = outcome.code
                // The snackbar is created with empty text and only carries the custom layout that
                // is added below.
                val snackbar = Snackbar.make(
                    activity.findViewById<View>(android.R.id.content)!!,
                    "",
                    Snackbar.LENGTH_LONG
                )

                // The root layout is passed only for layout parameters; with attachToRoot false,
                // the inflated view goes into the snackbar, not the screen.
                val textLayout = DataBindingUtil.inflate<RootBinding>(
                    activity.layoutInflater,
                    R.layout.custom_toast_message,
                    activity.findViewById<ViewGroup>(R.id.constraintlayout_root),
                    false
                )
                // The user sees the outcome's code; its message is used only for tracking.
                textLayout.textLabel.setText(message)
                val snackbarLayout = snackbar.view as? ViewGroup
                if (snackbarLayout != null) {
                    // Colour 0 is fully transparent, so only the custom layout's background shows,
                    // and removing the padding lets the layout fill the bar.
                    snackbarLayout.setBackgroundColor(0)
                    snackbarLayout.setPadding(0, 0, 0, 0)
                    // Index 0 makes the custom view the first child of the snackbar view.
                    snackbarLayout.addView(textLayout.root, 0)
                }
                val layoutParams = snackbar.view.layoutParams
                // The type of the params depends on the snackbar's parent:
                // CoordinatorLayout.LayoutParams for a CoordinatorLayout; otherwise they are cast
                // to FrameLayout.LayoutParams, which throws for any other type.
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.TOP
                } else {
                    (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
                }
                // Assigning the params back makes the TOP gravity take effect, so the bar shows at
                // the top of the screen.
                snackbar.view.layoutParams = layoutParams
                snackbar.show()

                // log event if it's toast
                outcome.message?.let {
                    // A null message skips tracking; otherwise the message is logged under
                    // category Information with action Toast.
                    activity.viewModel.trackEvent("Information", "Toast", it, null)
                }
            }

            is EmptyOutcome -> {
                // Item and callback are cleared as well as the bar being hidden, so nothing from
                // the previous error stays bound.
                val inlineErrorBidning = activity.baseBinding.inlineError
                inlineErrorBidning.actionItem = null
                inlineErrorBidning.actionCallback = null
                inlineErrorBidning.root.visibility = View.GONE
            }

            is InlineErrorEvent -> {
                val actionItem = outcome.inlineError
                val inlineErrorBidning = activity.baseBinding.inlineError
                inlineErrorBidning.actionItem = actionItem
                // The retry callback comes from the outcome and stays bound until an EmptyOutcome
                // clears it.
                inlineErrorBidning.actionCallback = outcome.onRetry
                inlineErrorBidning.root.visibility = View.VISIBLE
            }

            is UnitPreferenceDialogUiModel -> {
                var model = activity.viewModel
                // If the activity's view model is not a ValueListener, the outcome is dropped
                // without any UI.
                if(model is ValueListener) {
                    if (BaseActivity.isDialogDismissable(activity.alertDialog, outcome)) {
                        activity.alertDialog?.dismiss()
                    }

                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    val unitView = HeightWeightInputView(activity,
                        outcome.value, outcome.isMetric, outcome.unitPreference)
                    // Values entered in the view are reported to the activity's view model, which
                    // is why the ValueListener check above is needed.
                    unitView.callback = model
                    builder.setView(unitView)
                    val alertDialog = builder.create()
                    activity.alertDialog = alertDialog
                    alertDialog.setCancelable(false)
                    // The keyboard is forced open when the dialog shows, and with cancelling off,
                    // back presses do not close it.
                    alertDialog.window!!
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

                    alertDialog.show()
                }
            }

            is ListDialogUiModel -> {
                // isDialogDismissable is not consulted here; the new list dialog simply takes over
                // alertDialog.
                activity.alertDialog = showListDialog(
                    activity,
                    outcome.negativeButton,
                    ListSelectionDialogListener(outcome),
                    outcome.flag,
                    items = outcome.list.map { it.toString() },
                    itemLayoutResource = R.layout.list_item,
                    titleText = outcome.title,
                    selectedItem = null
                )
            }

            is AlternateConfirmationModel -> {
                val msgEvent = outcome
                if (BaseActivity.isDialogDismissable(activity.alertDialog, msgEvent)) {
                    activity.alertDialog?.dismiss()
                }
                val title = msgEvent.title
                val listener = AlternateConfirmationListener(msgEvent)
                val view = TextView(activity)
                view.text = title
                view.textSize = 20f
                val margin = 66
                // Padding is in pixels: 66 on each side, 40 above and 20 below the title.
                view.setPadding(margin, 40, margin, 20)
                view.gravity = Gravity.CENTER_HORIZONTAL
                view.setTextColor(view.resources.getColor(R.color.ui_event_observer, null))
                view.setTypeface(null, Typeface.BOLD)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                if (title != null && title.isNotEmpty()) {
                    builder.setCustomTitle(view)
                }
                builder.setMessage(outcome.message)
                val cancelable = msgEvent.cancelable
                // The cancelable flag controls back-press cancelling and outside-touch cancelling
                // together.
                builder.setCancelable(cancelable)
                // The three buttons share one listener and are told apart by the codes 0, 1 and 2.
                builder.setPositiveButton(outcome.positiveButton, DialogButtonListener(listener, 0))
                builder.setNeutralButton(outcome.neutralButton, DialogButtonListener(listener, 1))
                builder.setNegativeButton(outcome.negativeButton, DialogButtonListener(listener, 2))
                val alertDialog = builder.create()
                alertDialog.setCanceledOnTouchOutside(cancelable)
                alertDialog.show()
                // getButton only returns the buttons once show() has built the dialog, so the
                // two-line limit for long labels is set afterwards.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).maxLines = 2
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).maxLines = 2
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).maxLines = 2
                activity.alertDialog = alertDialog
            }

            is CallbackOutcome -> {
                val msgEvent = outcome
                if (BaseActivity.isDialogDismissable(activity.alertDialog, msgEvent)) {
                    activity.alertDialog?.dismiss()
                }
                // The earliest date is 1900-01-01 00:00 UTC, which is -2208988800000 ms from the
                // epoch. The latest is the current time, so no future date can be picked.
                // Locale.US and the code 11 go to the picker and its CallbackListener.
                showDatePicker(activity, Locale.US, LocalDateTime.of(1900, 1, 1, 0, 0, 0).toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli(), System.currentTimeMillis(), activity.getString(R.string.default_date_label), CallbackListener(outcome, 11))
            }

            is ShareContent -> {
                val text = outcome.content
                // getIdentifier returns 0 when the platform has no status_bar_height dimension,
                // and getDimensionPixelSize then throws Resources.NotFoundException.
                val resourceId: Int = activity.applicationContext.resources
                    .getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight: Int = activity.applicationContext.resources.getDimensionPixelSize(resourceId)
                val inflater = activity.layoutInflater
                // The base content view is passed only for layout params, and the cast requires
                // simple_text_notification to produce a TextLayoutBinding.
                val textLayout = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.simple_text_notification,
                    activity.baseBinding.content,
                    false
                ) as TextLayoutBinding
                textLayout.setText(text)
                val toast = Toast(activity.applicationContext)
                // The toast sits at the top, offset down by the status bar height so that the bar
                // does not cover it.
                toast.setGravity(Gravity.TOP, 0, statusBarHeight)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = textLayout.root
                toast.show()
            }

            is TypedValueEvent -> {
                val type = outcome.type

                val bottomSheet =
                    activity.supportFragmentManager.findFragmentByTag("MultipleChoiceBottomSheetFragment") as? MultipleChoiceBottomSheet
                // The view model is only tested for EventListener here and is not handed to the
                // sheet.
                val listener = activity.viewModel as? EventListener

                // the bottom sheet is only opened once and only for view models that listen to it
                if (listener != null && bottomSheet == null) {
                    val dialog = MultipleChoiceBottomSheet(type, outcome.value)
                    dialog.isCancelable = true
                    dialog.show(activity.supportFragmentManager, "MultipleChoiceBottomSheetFragment")
                }
            }

            // Dialog models (list, message, confirmation, date picker, ...) are FlagOutcomes with
            // their own branches above; a plain FlagOutcome only dismisses the dialog shown.
            is FlagOutcome -> {
                if (activity.alertDialog != null) {
                    activity.alertDialog!!.dismiss()
                }
            }

            else -> {
                // Any outcome that no branch above claims is passed to the activity's
                // handleRequest.
                activity.handleRequest(outcome)
            }
        }
    }
}
