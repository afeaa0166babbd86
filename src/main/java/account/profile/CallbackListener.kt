/*
 * Routes dialog, task-success, inverse-binding and date-time callbacks to one of several owners,
 * picking the handling by the integer type given at construction. The parent is stored untyped and
 * cast inside each branch, so the type and the parent's class must agree or the cast throws a
 * ClassCastException when the callback fires. The secondary constructors fix the type for three
 * parent kinds, and every other pairing is passed in directly. Each callback method checks only
 * the types it knows, and any other type falls to its else branch.
 */
package account.profile

import account.setup.ListAdapterBridge
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.BaseActivity
import app.createpatient.CreateNewPatientFragment
import app.databinding.DiagnosticLogsBindingImpl
import app.databinding.CreateNewPatientBinding
import app.databinding.ItemTitledEditTextBinding
import app.databinding.NotificationsSettingsBinding
import app.databinding.RadioOptionBinding2
import app.databinding.ResourcesBindingImpl
import app.databinding.SelectPracticeBinding
import app.clinician.connection.ConnectionUiItem
import app.clinician.connection.ClinicianPracticeUiItem
import app.launch.CallbackLambda
import app.list.CallbackOutcome
import app.db.ClinicalTrialDao
import app.ui.DateTimeCallback
import app.ui.DialogEventListener
import com.google.android.gms.tasks.OnSuccessListener
import java.time.LocalDateTime

class CallbackListener(val parent: Any, val type: Int) : DialogEventListener, OnSuccessListener<Any>, InverseBindingListener,
    DateTimeCallback {

    /**
     * Types 2, 14 and 1 match no explicit branch in any callback here, so these parents reach only
     * the else branches or onSuccess.
     */
    constructor(function: CallbackLambda) : this(function, 2)

    constructor(remoteSource: ListAdapterBridge) : this(remoteSource, 14)

    constructor(clinicalTrialDao: ClinicalTrialDao) : this(clinicalTrialDao, 1)

    /**
     * Type 0 re-fetches account data through the fragment's view model; any other type treats the
     * click as the update prompt and needs a BaseActivity parent.
     */
    override fun onButtonClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                parent as AccountFragment
                parent.createViewModel().refreshData()

            }
            else -> {// update app
                // Closes the prompt before the store page is opened.
                dialog?.dismiss()
                parent as BaseActivity
                parent.viewModel.trackEvent("Interaction",
                    "Button Press",
                    "Update",
                    null)
                // Tries the store app's market scheme first; if no activity can handle it, the
                // ActivityNotFoundException leads to the same listing opened in a browser.
                try {
                    parent.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galrario")))
                } catch (e: ActivityNotFoundException) {
                    parent.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galrario")))
                }

            }
        }

    }

    /**
     * Cancelling mirrors onButtonClick: type 0 still refreshes the account data, while other types
     * log a Later press before dismissing.
     */
    override fun onCancel(dialog: DialogInterface?) {
        when(type) {
            0 -> {
                parent as AccountFragment
                parent.createViewModel().refreshData()

            }
            else -> { // dismiss dialog
                parent as BaseActivity
                parent.viewModel.trackEvent("Interaction",
                    "Button Press",
                    "Later",
                    null)
                dialog?.dismiss()

            }
        }

    }

    /**
     * Ignores type: the parent must be a one-argument function, and the task's result, possibly
     * null, is passed straight to it.
     */
    override fun onSuccess(result: Any?) {
        parent as Function1<Any?, Unit>
        parent.invoke(result)
    }

    /**
     * Inverse-binding hook: reads the current widget value from the binding chosen by type and
     * writes it back into that binding's observable model; a null model skips the write.
     */
    override fun onChange() {
        when(type) {
            3 -> {
                parent as ResourcesBindingImpl
                val newVal = TextViewBindingAdapter.getTextString(parent.inputField)
                parent.formActions?.searchQuery?.set(newVal)
            }
            4 -> {
                parent as DiagnosticLogsBindingImpl
                val newVal = TextViewBindingAdapter.getTextString(parent.inputField)
                parent.mUiState?.text?.set(newVal)
            }
            5 -> {
                parent as NotificationsSettingsBinding
                val newVal = parent.notificationsSwitch.isChecked
                parent.settingsState?.isSwitchChecked?.set(newVal)
            }
            6 -> {
                parent as CreateNewPatientBinding
                val newVal = TextViewBindingAdapter.getTextString(parent.nameInput)
                // The form data is a plain observable object, so the text is assigned and a
                // property change is raised by hand instead of through an observable field.
                parent.formData?.let {
                    it.text = newVal
                    it.notifyPropertyChanged(13)
                }
            }
            7 -> {
                parent as ResourcesBindingImpl
                val newVal = TextViewBindingAdapter.getTextString(parent.inputField)
                parent.formActions?.searchQuery?.set(newVal)
            }
            8 -> {
                parent as ItemTitledEditTextBinding
                val newVal = TextViewBindingAdapter.getTextString(parent.inputField)
                parent.item?.text?.set(newVal)
            }
            9 -> {
                parent as RadioOptionBinding2
                // The radio button's checked state is copied into the selected flag of the
                // practice item bound to this option.
                val newVal = (parent.optionButton as RadioButton).isChecked
                (parent.item as ClinicianPracticeUiItem?)?.isSelected?.set(newVal)
            }
            else -> {
                // Any type not listed above, including 0, 1, 2 and 14, lands here and must carry a
                // SelectPracticeBinding.
                parent as SelectPracticeBinding
                val newVal = TextViewBindingAdapter.getTextString(parent.secondaryView as EditText)
                (parent.mConnectionState as ConnectionUiItem?)?.statusMessage?.set(newVal)
            }
        }
    }

    /**
     * Type 11 forwards the chosen time to the outcome's optional callback; any other type sets the
     * new patient's birth date.
     */
    override fun onDateTimeSelected(localDateTime: LocalDateTime) {
        when(type) {
            11 -> {
                parent as CallbackOutcome
                parent.callback?.invoke(localDateTime)
            }
            else -> {
                parent as CreateNewPatientFragment
                parent.createViewModel().setBirthDate(localDateTime)
            }
        }

    }

    /**
     * For types other than 11, cancelling sets the birth date to null instead of keeping the
     * previous value; type 11 calls the optional dismiss handler.
     */
    override fun onCancelled() {
        when(type) {
            11 -> {
                parent as CallbackOutcome
                parent.onDismiss?.invoke()
            }
            else -> {
                parent as CreateNewPatientFragment
                parent.createViewModel().setBirthDate(null)
            }
        }

    }
}
