/*
 * Binds a banners dialog: a title view that shows a clear-button label underlined, and a recycler
 * rebuilt from the dialog state and a list model. setState registers the state object as
 * observable, and each executeBindings pass registers that state's clearButtonTextRes field. A
 * change on either one fires onFieldChange, sets a dirty bit and leads to a new pass. Bits are 0x1
 * label resource, 0x2 state, 0x4 list model and 0x8 full refresh. clickListener is handed to the
 * analytics adapter with the title, and its callback is onItemClick.
 */
package app.databinding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.banners.ClearBannersAction
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.documentation.InspireDocumentationModelsLambda
import app.list.BannersDialogUiModel
import app.list.Marker
import app.ui.binding.bindTextResource
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.banners.BannersDialogViewModel
import kotlinx.coroutines.launch

public class BannersDialogBinding2 private constructor(
    _bindingComponent: DataBindingComponent,
    _root: View,
    _bindings: Array<Any?>,
) : BannersDialogBinding(_root, _bindings[2] as TextView, _bindings[1] as EpoxyRecyclerView, _bindingComponent), ItemClickCallback {

    /**
     * Listener with callback id 1 that calls back into onItemClick. It is declared before the init
     * block, so it already exists when the first pass hands it to the analytics adapter.
     */
    @JvmField
    public val clickListener: ClickListener = ClickListener(this, 1)

    /**
     * Every bit is set until invalidateAll in init narrows the flags to 0x8.
     */
    @JvmField
    public var dirtyFlags: Long = -1L

    init {
        // The binding component must be present, because executeBindings reads analyticsAdapter
        // from mBindingComponent.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // Clears the tags that mapBindings used to find the views. It then tags the root with this
        // binding before invalidateAll schedules the first full pass.
        this.titleView.setTag(null)
        (_bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Maps the three tagged views of the root into slots 0 to 2. Slot 0 is the root layout, 1 the
     * recycler and 2 the title, matching the casts in the primary constructor.
     */
    public constructor(_bindingComponent: DataBindingComponent, _root: View) : this(
            _bindingComponent,
            _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateRegistration: 0 is the label resource field and
        // 1 is the dialog state.
        when (localFieldId) {
            0 -> {
                return onChangeDetailClearButtonTextRes((`object` as ObservableField<Int>?), fieldId)
            }
            1 -> {
                return onChangeState((`object` as BannersDialogUiModel?), fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks a change. Any other property id reported by the state returns false and
     * schedules nothing.
     */
    private fun onChangeState(Detail: BannersDialogUiModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeDetailClearButtonTextRes(ClearButtonTextRes: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            34 -> {
                setViewModel(variable as Marker?)
            }
            41 -> {
                setState(variable as BannersDialogUiModel?)
            }
            else -> {
                variableSet = false
            }
        }
            return variableSet
    }

    /**
     * The list model is stored without registering a listener. Changes inside it do not trigger a
     * rebind; only a new call to this setter does.
     */
    public override fun setViewModel(Model: Marker?) {
        this.listModel = Model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }
    public override fun setState(Detail: BannersDialogUiModel?) {
        // Registration moves the listener from the previous state to this one, so changes on an
        // old state stop reaching onFieldChange.
        updateRegistration(1, Detail)
        this.detailModel = Detail
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val model: Marker? = listModel
        val detail: BannersDialogUiModel? = detailModel
        val DetailClearButtonTextRes: ObservableField<Int?>?
        val DetailClearButtonTextResGet: Int?
        val DetailClearButtonTextResUnbox: Int
        // 0xb = 0x8 | 0x2 | 0x1. Registering slot 0 again on every pass keeps the listener on the
        // field of the current state. With a null state or field, get() gives null and safeUnbox
        // gives 0.
        if ((dirtyFlagsLocal and 0xbL) != 0L) {
            // read Detail.clearButtonTextRes
            DetailClearButtonTextRes = detail?.clearButtonTextRes
            updateRegistration(0, DetailClearButtonTextRes)


            // read Detail.clearButtonTextRes.get()
            DetailClearButtonTextResGet = DetailClearButtonTextRes?.get()
            // read safeUnbox(Detail.clearButtonTextRes.get())
            DetailClearButtonTextResUnbox = ViewDataBinding.safeUnbox(DetailClearButtonTextResGet)
        }
        else {
            DetailClearButtonTextRes = null
            DetailClearButtonTextResGet = null
            DetailClearButtonTextResUnbox = 0
        }
        // bindTextResource runs first. The underlined copy then overwrites that text when the
        // resource id is non-null and non-zero. Example: a null field gives null and 0, so only
        // bindTextResource(titleView, 0) runs and no span is built.
        if ((dirtyFlagsLocal and 0xbL) != 0L) {
            bindTextResource(this.titleView, DetailClearButtonTextResUnbox)

            // show the text resource underlined
            if (DetailClearButtonTextResGet != null ) {
                if (DetailClearButtonTextResGet != 0 ) {
                    val text = titleView.resources.getString(DetailClearButtonTextResGet)

                    val spannableString = SpannableString(text)

                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    this.titleView.setText(spannableString)
                }
            }
        }
        // Only invalidateAll sets 0x8, so the title reaches the analytics adapter only on full
        // passes, such as the first one from init.
        if ((dirtyFlagsLocal and 0x8L) != 0L) {
            mBindingComponent.analyticsAdapter.track(this.titleView, null, this.clickListener)
        }
        // 0xe = 0x8 | 0x4 | 0x2, so the list is rebuilt when the state or list model changes,
        // while a label change (0x1) alone leaves it. detail may be null when passed.
        if ((dirtyFlagsLocal and 0xeL) != 0L) {
            this.recyclerView.withModels(InspireDocumentationModelsLambda(detail, model, 9))
        }
    }

    /**
     * Both arguments are ignored, and a null list model does nothing. Otherwise the list model
     * must be a BannersDialogViewModel or the cast throws. The action runs in viewModelScope, so
     * it is cancelled when that view model is cleared.
     */
    public override fun onItemClick(wedgeOneId: Int, mView: View?) {
    val model = listModel
    if (model != null) {
        val viewModel = model as BannersDialogViewModel
        viewModel.viewModelScope.launch { ClearBannersAction(viewModel).invoke() }
    } }
}
