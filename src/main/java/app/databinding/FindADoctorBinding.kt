/*
 * Binds a search screen to a presenter made of observable fields, a ServiceContract listener and
 * three included child bindings. Setters and observed field changes set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings reads only the presenter fields whose bits are
 * set, re-registers each one so later changes come back through onFieldChange, and writes only the
 * views those bits touch. Search text flows both ways: the presenter's text is written into the
 * field, and edits return through mboundView2androidTextAttrChanged. Invalidation and the
 * lifecycle owner are passed down to the child bindings, which run at the end of each pass.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import app.binding.listeners.ItemClickCallback
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.contract.FindADoctorUiItem
import app.contract.ServiceContract
import app.util3.RetryTimer
import androidx.databinding.InverseBindingListener
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.EditTextActionListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.findDoctor.FindADoctorViewModel

/**
 * Binding for the find-a-doctor screen: the search field, the initial, error and care team
 * includes and the results list.
 */
class FindADoctorBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FindADoctorBindingBase(
    component,
    view,
    bindings[3] as ImageView,
    bindings[2] as EditText,
    bindings[7] as Group,
    bindings[6] as ConstraintLayout,
    bindings[5] as ConstraintLayout,
    bindings[8] as Group,
    bindings[11] as TitleSubtitleBinding,
    bindings[9] as TextPairBinding2,
    bindings[10] as TwoTextBinding,
    bindings[4] as EpoxyRecyclerView,
    bindings[12] as Toolbar,
    bindings[1] as TextView
), ItemClickCallback {

    /**
     * Passed to the text watcher set up during a full rebind, so edits made in the search field go
     * back into the presenter.
     */
    @JvmField
    val mboundView2androidTextAttrChanged = InverseBindingListener {
        // Writes the edited search text back into the presenter's searchText.
        presenter?.searchText?.set(TextViewBindingAdapter.getTextString(searchEditText))
    }

    // Bits 0-13 track the observed fields, 0x4000 the listener and 0x8000 a full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    // The presenter watcher currently attached to the search field, if any.
    private var attachedSearchWatcher: RetryTimer? = null

    /**
     * Built in init with this binding as its callback, and handed to the binding component's
     * analytics adapter together with the avatar on each full rebind.
     */
    @JvmField
    val iconClickListener: ClickListener

    /**
     * Maps the inflated view tree into 15 slots, using sIncludes for the included layouts and
     * sViewsWithIds for views found by id; the primary constructor then casts those slots into the
     * base class's views and child bindings.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds)
    )

    init {
        // Fails at once when no binding component was supplied, since each full rebind reads the
        // analytics adapter from it.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        avatar.tag = null
        searchEditText.tag = null
        topPanelContainer.tag = null
        findScreen.tag = null
        recyclerView.tag = null
        empty.tag = null
        setContainedBinding(searchScreen)
        setContainedBinding(footerBinding)
        setContainedBinding(sectionBinding)
        (bindings[0] as ConstraintLayout).tag = null
        contentGroup.tag = null
        titleText.tag = null
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view)
        iconClickListener = ClickListener(this, 1)
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass sets every
        // view even before a presenter or listener is set.
        invalidateAll()
    }

    /**
     * The sourceId is not checked, so every click delivered here clears the search. Nothing
     * happens before a listener is set, and a listener that is not a FindADoctorViewModel fails
     * the cast.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        val localViewModel = viewModelField
        if (localViewModel != null) {
            (localViewModel as FindADoctorViewModel).clearSearch()
        }
    }

    /**
     * Sets only bit 0x4000, which reaches just the editor action listener and the care team
     * section's state; 0xbddd does not include it, so no presenter fields are read unless other
     * bits are set too.
     */
    override fun setListener(listener: ServiceContract?) {
        this.viewModelField = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setPresenter(presenter: FindADoctorUiItem?) {
        // Every field mask below includes bit 1, so a new presenter, or a whole-object change of
        // the presenter, rereads all of its fields.
        updateRegistration(0, presenter)
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are taken and cleared under the lock in one step, so a change that arrives
        // while views are being written sets fresh bits for the next pass instead of being lost.
        var currFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localPresenter: FindADoctorUiItem? = presenter
        val localViewModel: ServiceContract? = viewModelField
        var isInputEnabled = false
        val isCareTeamVisible: Boolean
        val isActionIconVisible: Boolean
        val headerVisibility: Int
        val errorTitle: String?
        val isErrorVisible: Boolean
        val isResultsVisible: Boolean
        val isInitialVisible: Boolean
        val isLoading: Boolean
        val searchEdittextTextWatcher: RetryTimer?
        val errorMessage: String?
        val searchText: String?
        if ((currFlags and 0xbdddL) != 0L) {
            // Each test combines 0x8000, bit 1 and that field's own bit. For example, when
            // showMyCareTeam changes, onFieldChange(2, _, 0) sets 0x4; 0x4 and 0x8005 is non-zero,
            // so only this value is read again and only the care team section's visibility is
            // updated below.
            if ((currFlags and 0x8005L) != 0L) {
                val careTeamField = localPresenter?.showMyCareTeam
                // Registering again on every read moves the observer to the current presenter's
                // field, so a replaced presenter's fields stop triggering rebinds.
                updateRegistration(2, careTeamField)
                // safeUnbox turns a missing field or a null value into false.
                isCareTeamVisible = ViewDataBinding.safeUnbox(careTeamField?.get())
            } else {
                isCareTeamVisible = false
            }
            if ((currFlags and 0x8009L) != 0L) {
                val actionIconField = localPresenter?.searchActive
                updateRegistration(3, actionIconField)
                isActionIconVisible = ViewDataBinding.safeUnbox(actionIconField?.get())
            } else {
                isActionIconVisible = false
            }
            val headerFlags = currFlags and 0x8011L
            if (headerFlags != 0L) {
                val headerField = localPresenter?.isListVisible
                updateRegistration(4, headerField)
                val isHeaderVisible = ViewDataBinding.safeUnbox(headerField?.get())
                if (headerFlags != 0L) {
                    currFlags = currFlags or (if (isHeaderVisible) 131072L else 65536L)
                }
                // INVISIBLE rather than GONE keeps the header's space in the layout while the list
                // is hidden.
                headerVisibility = if (isHeaderVisible) View.VISIBLE else View.INVISIBLE
            } else {
                headerVisibility = View.VISIBLE
            }
            if ((currFlags and 0x8041L) != 0L) {
                val errorTitleField = localPresenter?.errorTitle
                updateRegistration(6, errorTitleField)
                errorTitle = errorTitleField?.get()
            } else {
                errorTitle = null
            }
            if ((currFlags and 0x8081L) != 0L) {
                val errorVisibleField = localPresenter?.showError
                updateRegistration(7, errorVisibleField)
                isErrorVisible = ViewDataBinding.safeUnbox(errorVisibleField?.get())
            } else {
                isErrorVisible = false
            }
            if ((currFlags and 0x8101L) != 0L) {
                val resultsVisibleField = localPresenter?.hasResults
                updateRegistration(8, resultsVisibleField)
                isResultsVisible = ViewDataBinding.safeUnbox(resultsVisibleField?.get())
            } else {
                isResultsVisible = false
            }
            if ((currFlags and 0x8401L) != 0L) {
                val initialVisibleField = localPresenter?.isEmptyStateVisible
                updateRegistration(10, initialVisibleField)
                isInitialVisible = ViewDataBinding.safeUnbox(initialVisibleField?.get())
            } else {
                isInitialVisible = false
            }
            if ((currFlags and 0x8801L) != 0L) {
                val loadingField = localPresenter?.loading
                updateRegistration(11, loadingField)
                isLoading = ViewDataBinding.safeUnbox(loadingField?.get())
                // Input is disabled exactly while loading: with loading true, the search field is
                // disabled and the view held as empty is shown.
                isInputEnabled = ViewDataBinding.safeUnbox(!isLoading)
            } else {
                isLoading = false
            }
            // The presenter's paginator serves as the search field's text watcher; it is not
            // observed, so it is picked up again only for a new presenter or a full rebind.
            if ((currFlags and 0x8001L) != 0L && localPresenter != null) {
                searchEdittextTextWatcher = localPresenter.paginator
            } else {
                searchEdittextTextWatcher = null
            }
            if ((currFlags and 0x9001L) != 0L) {
                val errorMessageField = localPresenter?.errorMessage
                updateRegistration(12, errorMessageField)
                errorMessage = errorMessageField?.get()
            } else {
                errorMessage = null
            }
            if ((currFlags and 0xa001L) != 0L) {
                val searchTextField = localPresenter?.searchText
                updateRegistration(13, searchTextField)
                searchText = searchTextField?.get()
            } else {
                searchText = null
            }
        } else {
            // These defaults never reach a view, because every view update below that uses them is
            // guarded by bits contained in 0xbddd.
            isInputEnabled = false
            isCareTeamVisible = false
            isActionIconVisible = false
            isErrorVisible = false
            headerVisibility = View.VISIBLE
            isResultsVisible = false
            isInitialVisible = false
            isLoading = false
            searchText = null
            errorMessage = null
            errorTitle = null
            searchEdittextTextWatcher = null
        }
        val listenerFlags = currFlags and 0xc000L
        if ((currFlags and 0x8009L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(avatar, isActionIconVisible)
        }
        // Wiring that depends on no value runs only on a full rebind: avatar click tracking, the
        // heading style on the search field and title, and the inverse text watcher.
        if ((currFlags and 0x8000L) != 0L) {
            mBindingComponent.analyticsAdapter.track(avatar, null, iconClickListener)
            val searchInput: EditText = searchEditText
            val headingStyle = TextAppearance.Heading3
            ConnectionViewBindings.applyTextAppearance(searchInput, headingStyle)
            // After each edit the watcher writes searchText, whose change sets 0x2000;
            // TextViewBindingAdapter.setText below then skips the write because the text is
            // unchanged, so edits do not loop.
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, this.mboundView2androidTextAttrChanged)
            ConnectionViewBindings.applyTextAppearance(titleText, headingStyle)
        }
        if ((currFlags and 0x8801L) != 0L) {
            searchEditText.isEnabled = isInputEnabled
            ConnectionViewBindings.setVisibleOrGone(empty, isLoading)
        }
        if ((currFlags and 0xa001L) != 0L) {
            TextViewBindingAdapter.setText(searchEditText, searchText)
        }
        // Runs for a new presenter or a full rebind; with a null presenter the old watcher is only
        // removed and none is attached.
        if ((currFlags and 0x8001L) != 0L) {
            val editText: TextView = searchEditText
            val previousWatcher = attachedSearchWatcher
            if (previousWatcher != null) {
                editText.removeTextChangedListener(previousWatcher)
            }
            attachedSearchWatcher = searchEdittextTextWatcher
            if (searchEdittextTextWatcher != null) {
                // The previous watcher is removed first, so only the current presenter's watcher
                // stays attached.
                editText.addTextChangedListener(searchEdittextTextWatcher)
            }
        }
        // The editor action listener and the section's state are refreshed from the current
        // listener when it changes or on a full rebind.
        if (listenerFlags != 0L) {
            val editText: EditText = searchEditText
            editText.setOnEditorActionListener(EditTextActionListener(editText, localViewModel))
            sectionBinding.setState(localViewModel)
        }
        if ((currFlags and 0x8011L) != 0L) {
            topPanelContainer.visibility = headerVisibility
        }
        if ((currFlags and 0x8081L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(findScreen, isErrorVisible)
        }
        if ((currFlags and 0x8401L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(recyclerView, isInitialVisible)
        }
        if ((currFlags and 0x8041L) != 0L) {
            searchScreen.setTitle(errorTitle)
        }
        if ((currFlags and 0x9001L) != 0L) {
            searchScreen.setSubtitle(errorMessage)
        }
        if ((currFlags and 0x8005L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(sectionBinding.root, isCareTeamVisible)
        }
        if ((currFlags and 0x8101L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(contentGroup, isResultsVisible)
        }
        // Included bindings are executed at the end of every pass, whatever this binding's own
        // bits were.
        ViewDataBinding.executeBindingsOn(footerBinding)
        ViewDataBinding.executeBindingsOn(sectionBinding)
        ViewDataBinding.executeBindingsOn(searchScreen)
    }

    /**
     * Pending work in any included binding also counts as pending here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (sectionBinding.hasPendingBindings()) {
            return true
        }
        if (searchScreen.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites all bits with 0x8000, which every mask in executeBindings tests, and invalidates
     * the included bindings so the whole tree is rebound in the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        footerBinding.invalidateAll()
        sectionBinding.invalidateAll()
        searchScreen.invalidateAll()
        requestRebind()
    }

    /**
     * Each observed slot sets one bit, 1 shl localFieldId: a change in slot 6, the error title
     * field, sets 0x40. Only whole-object changes (fieldId 0) count; any other fieldId or an
     * unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, localObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            6 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            7 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            8 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            9 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            10 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            11 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            12 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            13 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Included bindings get the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
        sectionBinding.setLifecycleOwner(lifecycleOwner)
        searchScreen.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 41 routes to setPresenter and 34 to setListener, the same ids those setters notify; any
     * other id returns false to show it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        variableSet = true
        if (41 == variableId) {
            this.setPresenter((variable as FindADoctorUiItem?))
        } else if (34 == variableId) {
            this.setListener((variable as ServiceContract?))
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 5 includes two layouts bound into slots 9 and 10, and slot 6 includes one
            // layout bound into slot 11.
            sIncludes.setIncludes(5, arrayOf("list_item_find_a_doctor_initial_screen", "list_item_my_care_team"), intArrayOf(9, 10), intArrayOf(R.layout.list_item_find_a_doctor_initial_screen, R.layout.list_item_my_care_team))
            sIncludes.setIncludes(6, arrayOf("list_item_find_a_doctor_error_screen"), intArrayOf(11), intArrayOf(R.layout.list_item_find_a_doctor_error_screen))
            // These views are found by id and placed in slots 12 to 14.
            sViewsWithIds.put(R.id.toolbar2, 12)
            sViewsWithIds.put(R.id.bar2, 13)
            sViewsWithIds.put(R.id.dividerView, 14)
        }
    }
}
