/*
 * Binds a form field model and several flags to a single-input form: an EditText, three labels and
 * their layout. Each setter stores its value, ORs a bit into mDirtyFlags under the instance lock,
 * notifies a property id and requests a rebind; changes inside the registered FieldUiModel reach
 * the same bits through onFieldChange. executeBindings then takes and clears the bits and updates
 * only the views whose masks they hit. Text appearances, the tracker and the text-change callback
 * are installed only by a pass carrying the full-rebind bit that invalidateAll sets.
 */
package app.databinding

import android.graphics.Typeface
import android.text.InputType
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import account.profile.CallbackListener
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.form.model.FieldUiModel
import app.form.model.InputFieldType
import app.list.EnabledOutcome
import app.list.VisibleOutcome
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.PatientFocusListener
import app.ui.binding.bindTextResource
import com.galrario.features.base.BaseViewModel
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel

/**
 * Slots 0 to 4 of the mapped view array go to the superclass in the order its constructor expects.
 */
class CreateNewPatientBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : NewPatientFormBinding(bindingComponent, root, bindings[3] as EditText, bindings[0] as ConstraintLayout, bindings[4] as TextView, bindings[2] as TextView, bindings[1] as TextView), ItemClickCallback {

    /**
     * Built with this binding and the value 6; a full rebind hands it to
     * TextViewBindingAdapter.setTextWatcher as the last argument, the text-attribute-changed
     * listener.
     */
    val textChangeCallback = CallbackListener(this, 6)

    // Bit 1: formData, 2: flagTwo, 4: pageNumber, 8: flagOne, 16: viewModel, 32: flagThree,
    // 64/128: formData text/error changes, 256: full rebind.
    var mDirtyFlags: Long = -1
    /**
     * Holds the watcher from the last formData pass, which is the only handle for removing it from
     * nameInput later.
     */
    private var boundWatcher: TextWatcher? = null
    val focusCallback: ClickListener = ClickListener(this, 1)

    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds))

    /**
     * invalidateAll replaces the starting value -1 with just bit 256, and every mask in
     * executeBindings includes 256, so the first pass runs every masked branch once.
     */
    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        nameInput.tag = null
        rootLayout.tag = null
        titleLabel.tag = null
        subtitleLabel.tag = null
        footerLabel.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Ignores index and item. It needs both formData and viewModel, and posts VisibleOutcome for
     * an EMAIL field or EnabledOutcome for a PASSWORD field to uiEvents, with nothing for other
     * types. Both fields are read at click time, so a setter's value applies here before any
     * rebind.
     */
    override fun onItemClick(index: Int, item: View) {
        val uiModel: FieldUiModel? = this.formData
        val viewModel: BaseViewModel? = this.viewModel

        if (viewModel != null && uiModel != null) {
            val data = viewModel.uiEvents
            uiModel.type!!.let { type ->
                when (type) {
                    InputFieldType.EMAIL -> data.setValue(VisibleOutcome.INSTANCE)
                    InputFieldType.PASSWORD -> data.setValue(EnabledOutcome.INSTANCE)
                    else -> {}
                }
            }
        }
    }

    /**
     * Like every setter here, it marks its bit under the lock before requesting a rebind: a pass
     * already running either saw the bit in its snapshot or leaves it for the next pass.
     */
    override fun setFlagOne(flagValue: Boolean?) {
        flagTwo = flagValue
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * The value becomes nameInput's input type directly, and null falls back to TYPE_CLASS_TEXT.
     */
    override fun setPageNumber(pageNumber: Int?) {
        this.pageNumber = pageNumber
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * The only view work a new view model causes is rebuilding the focus listener (mask 273).
     */
    override fun setViewModel(viewModel: CreateNewPatientViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Reads every variable once into locals and derives values only for the masks that hit. When
     * formData is null, the derived locals keep null, false or 0, and the view branches still
     * apply those values.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var nameInputText: String? = null
        var isRequired = false
        var watcher: TextWatcher? = null
        var inputValidationLabel: String? = null
        var requiredLabelResId = 0
        var useNewBackground = false
        var type: InputFieldType? = null

        // Setters take the same lock, so a change made during this pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val formData = this.formData
        val flagTwo = this.flagTwo
        val pageNumber = this.pageNumber
        val flagOne = this.flagOne
        val viewModel = this.viewModel
        val flagThree = this.flagThree

        // 465 is formData, viewModel, text change, error change and full rebind, and each inner
        // mask narrows it. For example, an error change alone (128) hits 385 but not 273, 257 or
        // 321, so only the error and background flag are re-read.
        if ((dirtyFlags and 465L) != 0L) {
            if (dirtyFlags and 385L != 0L && formData != null) {
                inputValidationLabel = formData.error
                useNewBackground = formData.shouldUseNewBackground
            }

            if (dirtyFlags and 273L != 0L && formData != null) {
                type = formData.type
            }

            if (dirtyFlags and 257L != 0L && formData != null) {
                isRequired = formData.isRequired
                watcher = formData.watcher
                requiredLabelResId = formData.title
            }

            if (dirtyFlags and 321L != 0L && formData != null) {
                nameInputText = formData.text
            }
        }

        // safeUnbox turns null into false, so a null flag leaves nameInput focusable; the enabled
        // state on the next step works the same way.
        val bit = if (dirtyFlags and 258L != 0L) safeUnbox(flagTwo).not() else false
        val focusValue = if (dirtyFlags and 264L != 0L) safeUnbox(flagOne).not() else false

        if (dirtyFlags and 321L != 0L) {
            TextViewBindingAdapter.setText(nameInput, nameInputText)
        }
        if (dirtyFlags and 260L != 0L) {
            nameInput.inputType = pageNumber ?: InputType.TYPE_CLASS_TEXT
        }
        if (dirtyFlags and 264L != 0L) {
            nameInput.isEnabled = focusValue
        }
        if (dirtyFlags and 258L != 0L) {
            nameInput.isFocusable = bit
        }
        // Runs only on a full rebind: appearances, the tracker with focusCallback and the
        // text-change callback are installed once per invalidateAll, not on each variable change.
        if ((dirtyFlags and 256L) != 0L) {
            val appearance = TextAppearance.Paragraph
            ConnectionViewBindings.applyTextAppearance(nameInput, appearance)
            mBindingComponent.analyticsAdapter.track(nameInput, null, focusCallback)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, textChangeCallback)
            ConnectionViewBindings.applyTextAppearance(titleLabel, appearance)
            ConnectionViewBindings.applyTextAppearance(subtitleLabel, TextAppearance.Heading3)
        }
        // Only true applies bold; false or null leaves the current typeface as it is.
        if (dirtyFlags and 288L != 0L) {
            if (flagThree == true) {
                nameInput.setTypeface(nameInput.typeface, Typeface.BOLD)
            }
        }
        // 257 is formData or full rebind. With null formData the old watcher is removed, the
        // subtitle gets resource id 0 and the footer gets false.
        if (dirtyFlags and 257L != 0L) {
            boundWatcher?.let { nameInput.removeTextChangedListener(it) }
            boundWatcher = watcher
            if (watcher != null) {
                // The previously added watcher is removed first, so only the current one stays
                // attached.
                nameInput.addTextChangedListener(watcher)
            }
            bindTextResource(subtitleLabel, requiredLabelResId)
            ConnectionViewBindings.setVisibleOrGone(footerLabel, isRequired)
        }
        // Four backgrounds come from two inputs. For example, shouldUseNewBackground true with a
        // non-null error picks ic_create_new_patient_binding_4, while false with no error picks
        // ic_create_new_patient_binding.
        if ((dirtyFlags and 385L) != 0L) {
            val drawableArg: Int = if (useNewBackground) {
                if (inputValidationLabel != null) R.drawable.ic_create_new_patient_binding_4 else R.drawable.ic_create_new_patient_binding_3
            } else {
                if (inputValidationLabel != null) R.drawable.ic_create_new_patient_binding_2 else R.drawable.ic_create_new_patient_binding
            }

            nameInput.setBackgroundResource(drawableArg)

            // INVISIBLE rather than GONE keeps titleLabel's space, so the layout does not shift
            // when an error appears or clears.
            if (inputValidationLabel != null) {
                titleLabel.text = inputValidationLabel
                titleLabel.visibility = View.VISIBLE
            } else {
                titleLabel.visibility = View.INVISIBLE
            }
        }
        if (dirtyFlags and 273L != 0L) {
            // 273 = formData | viewModel | full rebind; a null type leaves no focus listener.
            nameInput.onFocusChangeListener = type?.let { PatientFocusListener(viewModel, it) }
        }
    }



    override fun setFlagTwo(isSelectedAccount: Boolean?) {
        flagThree = isSelectedAccount
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setFlagThree(flagValue: Boolean?) {
        flagOne = flagValue
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * updateRegistration(0, …) moves the property observer to the new model, which is how its
     * changes arrive in onFieldChange as field index 0.
     */
    override fun setFormData(formData: FieldUiModel?) {
        updateRegistration(0, formData)
        this.formData = formData
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(47)
        super.requestRebind()
    }
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags == 0L }.not()

    /**
     * Replaces rather than ORs the flags, since bit 256 alone satisfies every mask.
     */
    override fun invalidateAll(): Unit = synchronized(this) {
        mDirtyFlags = 256L
    }.let { requestRebind() }


    /**
     * Only registration 0, the formData model, is handled. Change id 0 marks the whole model (bit
     * 1), while 13 and 21 mark only bits 64 and 128. A 13 therefore reaches the 321 branch and
     * resets nameInput's text without touching the background. Any other id returns false, and no
     * bit is set.
     */
    public override fun onFieldChange(fieldIndex: Int, arg1: Any?, arg2: Int): Boolean {
        if (fieldIndex != 0) return false
        arg1 as FieldUiModel?
        when (arg2) {
            0 ->  synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            13 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
            21 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
            else -> return false
        }

        return true
    }


    /**
     * Routes a variable id to its typed setter and returns false for unknown ids. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?) = when (variableId) {
        47 -> {
            setFormData(variable as FieldUiModel?)
            true
        }
        35 -> {
            setFlagTwo(variable as Boolean?)
            true
        }
        38 -> {
            setFlagThree(variable as Boolean?)
            true
        }
        18 -> {
            setFlagOne(variable as Boolean?)
            true
        }
        33 -> {
            setPageNumber(variable as Int?)
            true
        }
        34 -> {
            setViewModel(variable as CreateNewPatientViewModel?)
            true
        }

        else -> false
    }

    companion object {
        /**
         * Static map, filled once for all instances, that places the one id-matched view at slot 5
         * of the mapped array.
         */
        val sViewsWithIds = SparseIntArray()
        init { sViewsWithIds.put(R.id.create_new_patient_binding, 5) }
    }

}
