/*
 * Binds a search-and-list screen's views to a ResourcesUiItem and a ScreenLifecycle through dirty
 * bits. Setters and observable-change callbacks OR a bit into dirtyFlags and request a rebind: 0x1
 * for uiItem, 0x2 for isLoading, 0x4 for isEmpty, 0x8 for searchQuery, 0x10 for the screen state
 * and 0x20 for a full rebind. executeBindings then takes and clears the bits under the lock and
 * reads only the observables whose bits are set. It re-registers those observables so that their
 * later changes come back through onFieldChange, and it pushes the values into the avatar, input
 * field, loading group and list.
 */
package app.databinding

import android.content.res.Resources
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.R
import account.profile.CallbackListener
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.resources.ResourcesUiItem
import app.resources.ScreenLifecycle
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.resources.ResourcesViewModel

/**
 * The secondary constructor fills the array from the view tree, and slots 0 to 4 go to the base
 * class's container, input, avatar, list and group views.
 */
class ResourcesBindingImpl private constructor(
  component: DataBindingComponent, view: View,
  os: Array<Any?>
) : FormBindingBase(
  component, view, os[2] as ImageView?, os[1] as EditText?, os[4] as Group?,
  os[0] as ConstraintLayout?, os[3] as EpoxyRecyclerView?
) , ItemClickCallback {
  /**
   * The listener is created with id 7 and attached to the input field's text watcher only in the
   * full-rebind branch.
   */
  val mboundView0 = CallbackListener(this, 7)
  /**
   * It starts with every bit set, but invalidateAll in init overwrites it with 0x20 before any
   * binding runs.
   */
  var dirtyFlags: Long = -1
  val mboundView01: ClickListener
  /**
   * The watcher attached last is kept here so that a new uiItem's watcher replaces the old one
   * rather than being added beside it.
   */
  private var boundSearchDebouncer: TextWatcher? = null

  /**
   * Registering uiItem in slot 0 makes its own notifications set bit 0x1, and that bit is part of
   * every uiItem-derived mask (0x23, 0x21, 0x25, 0x29).
   */
  override fun setFormActions(uiItem: ResourcesUiItem?) {
    updateRegistration(0, uiItem)
    this.formActions = uiItem
    synchronized(this) { dirtyFlags = dirtyFlags or 0x1 }
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  constructor(
    component: DataBindingComponent,
    view: View
  ) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

  init {
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    this.avatar.setTag(null)
    this.inputField.setTag(null)
    this.group.setTag(null)
    this.container.setTag(null)
    this.listView.setTag(null)
    setRootTag(view)
    // listeners
    mboundView01 = ClickListener(this, 1)
    invalidateAll()
  }

  /**
   * When a state is bound, the click resets the search on it.
   */
  override fun onItemClick(position: Int, view: View?) {
    formFieldState?.let {
      (it as ResourcesViewModel).resetSearch()
    }
  }

  /**
   * Only bit 0x10 is set, so only the 0x30 search-handler branch runs again. The state is not
   * registered, so changes inside it do not trigger a rebind.
   */
  override fun setFormFieldState(formFieldState: ScreenLifecycle?) {
    this.formFieldState = formFieldState
    synchronized(this) {
      dirtyFlags = dirtyFlags or 16
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    // Taking and clearing the bits under the lock means that a change arriving mid-binding sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    val uiItem: ResourcesUiItem? = this.formActions
    val screen: ScreenLifecycle? = formFieldState
    var loading = false
    var notLoading = false
    var searchDebouncer: TextWatcher? = null
    var empty: Boolean? = null
    var emptyFlag = false
    var query: String? = null
    // 0x2f is every bit except 0x10, so uiItem is not read when only the screen state changed.
    if ((flags and 0x2f) != 0L) {
      if ((flags and 0x23) != 0L) {

        val isLoading = uiItem?.isLoading
        updateRegistration(1, isLoading)
        // A null uiItem or field reads as false. For example, isLoading true passes true for the
        // group and false for the list.
        loading = isLoading?.get() ?: false
        notLoading = !loading
      }

      if ((flags and 0x21) != 0L && uiItem != null) {

        searchDebouncer = uiItem.searchDebouncer
      }
      if ((flags and 0x25) != 0L) {

        val isEmpty = uiItem?.isEmpty
        updateRegistration(2, isEmpty)
        empty = isEmpty?.get()
        emptyFlag = empty ?: false
      }
      if ((flags and 0x29) != 0L) {

        val searchQuery = uiItem?.searchQuery
        updateRegistration(3, searchQuery)
        query = searchQuery?.get()
      }
    }
    // empty stays null when uiItem or its field is null. The padding is then left as it was, while
    // the margin and spacing take their non-empty dimensions because empty == true fails.
    if ((flags and 0x25) != 0L) {

      ConnectionViewBindings.setVisibleOrInvisible(this.avatar, emptyFlag)
      val editText: View = this.inputField
      if (empty != null) {
        editText.setPadding(
          editText.context.resources.getDimension(R.dimen.resources_binding_impl_3).toInt(),
          0,
          editText.context.resources.getDimension(if (empty) R.dimen.resources_binding_impl_4 else R.dimen.resources_binding_impl_3).toInt(),
          0
        )
      }
      val recyclerView: EpoxyRecyclerView = this.listView
      val resources: Resources = recyclerView.context.resources
      // For example, empty true gives the bottom-sheet dimension as the margin and the
      // resources_binding_impl spacing is not used. Empty false or null swaps both choices.
      val margin = resources.getDimension(if (empty == true) R.dimen.multiple_choice_bottom_sheet_binding_2 else R.dimen.resources_binding_impl_2).toInt()
      val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
      params.marginStart = margin
      params.marginEnd = margin
      recyclerView.layoutParams = params
      recyclerView.setItemSpacingRes(if (empty != true) R.dimen.resources_binding_impl else R.dimen.multiple_choice_bottom_sheet_binding_2)
    }
    // These run only on a full rebind, so the analytics tracker and text watcher are attached
    // once.
    if ((flags and 0x20) != 0L) {

      this.mBindingComponent.analyticsAdapter.track(this.avatar, null, this.mboundView01)
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.mboundView0)
    }
    if ((flags and 0x29) != 0L) {

      TextViewBindingAdapter.setText(this.inputField, query)
    }
    // This runs for bit 0x21, so a new uiItem with no watcher just detaches the previous one.
    if ((flags and 0x21) != 0L) {

      // The previously added listener is removed before the current item's one is added.
      boundSearchDebouncer?.let { this.inputField.removeTextChangedListener(it) }
      boundSearchDebouncer = searchDebouncer
      if (searchDebouncer != null) {
        this.inputField.addTextChangedListener(searchDebouncer)
      }
    }
    if ((flags and 0x30) != 0L) {
      ConnectionViewBindings.setSearchHandler(this.inputField, screen)
    }
    if ((flags and 0x23) != 0L) {
      ConnectionViewBindings.setVisibleOrInvisible(this.group, loading)
      ConnectionViewBindings.setVisibleOrInvisible(this.listView, notLoading)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * It drops any pending bits, because 0x20 alone passes every branch test in executeBindings.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20
    }
    requestRebind()
  }

  /**
   * The slots match the updateRegistration indices: 0 for uiItem, 1 for isLoading, 2 for isEmpty
   * and 3 for searchQuery. The method returns true only when it set a dirty bit.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeUiItem(`object` as ResourcesUiItem?, fieldId)
      }
      1 -> {
        return onChangeUiItemIsLoading(`object` as ObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeUiItemIsEmpty(`object` as ObservableField<*>?, fieldId)
      }
      3 -> {
        return onChangeUiItemSearchQuery(`object` as ObservableField<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeUiItem(
    uiItem: ResourcesUiItem?,
    fieldId: Int
  ): Boolean {
    // Only fieldId 0 marks uiItem dirty, and any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1
      }
      return true
    }
    return false
  }

  private fun onChangeUiItemIsLoading(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2
      }
      return true
    }
    return false
  }

  private fun onChangeUiItemIsEmpty(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4
      }
      return true
    }
    return false
  }

  private fun onChangeUiItemSearchQuery(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8
      }
      return true
    }
    return false
  }

  /**
   * Ids 41 and 34 go to the two setters. Any other id leaves the binding unchanged and returns
   * false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (41 == variableId) {
      setFormActions(variable as ResourcesUiItem?)
    } else if (34 == variableId) {
      setFormFieldState(variable as ScreenLifecycle?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  companion object {
    /**
     * The container and list_view ids map to slots 5 and 6 of the seven-slot array given to
     * mapBindings.
     */
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.container, 5)
      sViewsWithIds.put(R.id.list_view, 6)
    }
  }

}
