/*
 * Drives the sleep screen: three image buttons, an action button, a title, an included progress
 * layout and an Epoxy list built from the FeatureCallbacks view model. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits under the lock, runs each block whose mask overlaps them and then flushes the
 * included binding. Button clicks reach onItemClick keyed by each ClickListener's id, where the
 * model is cast to SleepViewModel to log, navigate, refresh or upload.
 */
package app.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.base.EmptyUnitLambda
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.launch.CallbackLambda
import app.navigation.ExtrasNavigation
import app.navigation.SimpleNavigation
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.SleepSwipeHandler
import app.upload.UploadState
import app.viewmodels.UiActionLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.SleepViewModel
import kotlin.collections.lastOrNull
import java.time.LocalDate
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem
import sleep.SleepViewModelTask

class SleepFragmentBinding
private constructor(
	component: DataBindingComponent, root: View,
	bindings: Array<Any?>
) :
	RecyclerScreenBinding(
		component,
		root,
		bindings[2] as ImageButton,
		bindings[4] as ImageButton,
		bindings[3] as ImageButton,
		bindings[6] as Button,
		bindings[8] as BaseLinearBinding,
		bindings[7] as ProgressBar,
		bindings[11] as ProgressBar,
		bindings[5] as EpoxyRecyclerView,
		bindings[0] as ConstraintLayout,
		bindings[1] as TextView
	), ItemClickCallback {
	// 0x1 marks variable 47 or its slot-0 observable, 0x2 the included layout, 0x4 the view model
	// and 0x8 a full rebind; no block in executeBindings tests 0x2 by itself.
	@JvmField
	var mDirtyFlags: Long = -1L

	@JvmField
	val mCallbackToday: ClickListener
	@JvmField
	val mCallbackAchievements: ClickListener
	@JvmField
	val mCallbackUpload: ClickListener
	@JvmField
	val mCallbackCalendar: ClickListener

	constructor(component: DataBindingComponent, root: View) : this(
		component,
		root,
		ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds)
	)

	init {
		ensureBindingComponentIsNotNull(ClickTracker::class.java)
		firstButton.setTag(null)
		thirdButton.setTag(null)
		secondButton.setTag(null)
		actionButton.setTag(null)
		setContainedBinding(progressView)
		progressBar.setTag(null)
		recyclerView.setTag(null)
		rootLayout.setTag(null)
		titleView.setTag(null)
		setRootTag(root)
		// These ids come back as the position in onItemClick: 1 achievements, 2 calendar, 3 today,
		// 4 upload.
		mCallbackToday = ClickListener(this, 3)
		mCallbackAchievements = ClickListener(this, 1)
		mCallbackUpload = ClickListener(this, 4)
		mCallbackCalendar = ClickListener(this, 2)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		// Pending work in the included layout counts as well, because executeBindings flushes it
		// within this binding's pass.
		if (progressView.hasPendingBindings()) {
			return true
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 8L
		}
		progressView.invalidateAll()
		requestRebind()
	}

	public override fun onFieldChange(
		localFieldId: Int,
		`object`: Any?,
		fieldId: Int
	): Boolean {
		// Slot 0 is the observable for variable 47 and slot 1 the included layout; only a change
		// to field 0 sets a bit and returns true.
		if (localFieldId == 0) {
			return onChangeObservableVariable(`object`, fieldId)
		} else if (localFieldId == 1) {
			return onChangeNotUploadingBinding(`object` as BaseLinearBinding?, fieldId)
		}
		return false
	}

	private fun onChangeObservableVariable(
		observable: Any?,
		fieldId: Int
	): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		return false
	}

	private fun onChangeNotUploadingBinding(
		NotUploadingBinding: BaseLinearBinding?,
		fieldId: Int
	): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x2L
			}
			return true
		}
		return false
	}

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		progressView.setLifecycleOwner(lifecycleOwner)
	}

	override fun setVariable(variableId: Int, value: Any?): Boolean {
		var variableSet = true
		if (47 == variableId) {
			// The passed value is not stored: slot 0 is unregistered, and only the dirty bit
			// records the change.
			updateRegistration(0, null as Observable?)
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			notifyPropertyChanged(47)
			super.requestRebind()
		} else if (34 == variableId) {
			this.viewModel = value as FeatureCallbacks?
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x4L
			}
			notifyPropertyChanged(34)
			super.requestRebind()
		} else {
			variableSet = false
		}
		return variableSet
	}

	override fun onItemClick(position: Int, currentView: View) {
		when (position) {
			1 -> {
				val model = viewModel as SleepViewModel?
				if (null != model) {
					model.trackEvent("Interaction", "Button Press", "Achievements", null)
					model.navigate(
						SimpleNavigation(
							7
						)
					)
				}
			}
			3 -> {
				val model = viewModel as SleepViewModel?
				if (null != model) {
					model.trackEvent("Interaction", "Button Press", "Today", null)
					model.refreshSleepData()
				}
			}
			2 -> {
				val model = viewModel as SleepViewModel?
				if (null != model) {
					model.trackEvent("Interaction", "Button Press", "Calendar", null)
					// Example: with no current upload and an empty cache, start and end both fall
					// back to today. Otherwise they take the nextDate of the current upload and of
					// the last cached item.
					val selectedSleepDate = model.currentUpload
					val start: LocalDate
					if (null != selectedSleepDate) {
						start = selectedSleepDate.nextDate
					} else {
						start = LocalDate.now()
					}
					val last = model.cachedSleepData.lastOrNull()
					val end: LocalDate
					if (null != last) {
						end = last.nextDate
					} else {
						end = LocalDate.now()
					}
					model.navigate(ExtrasNavigation(
						start, end, false
					)
					)
				}
			}
			4 -> {
				val model = viewModel as SleepViewModel?
				if (null != model) {
					// In demo mode no event is logged and no remote is checked: the state becomes
					// uploading and a SleepViewModelTask is posted on the main thread after 5000
					// ms.
					if (FeatureFlags.demoMode) {
						model.uploadState = UploadState.CurrentlyUploading
						Handler(Looper.getMainLooper())
							.postDelayed(SleepViewModelTask(model, 0), 5000L)
					} else {
						val current = model.remoteBleController
						val hasRemote = current.remoteSdk.hasPairedRemote
						// With a paired remote the press is logged and the upload action is handed
						// to runIfLoggedIn; without one the unpaired state is shown.
						if (hasRemote) {
							model.trackEvent("Interaction", "Button Press", "Upload data", null)
							model.runIfLoggedIn(EmptyUnitLambda,
								UiActionLambda(
									model, 10
								)
							)
						} else {
							model.showUnpaired()
						}
					}
				}
			}
		}
	}

	public override fun executeBindings() {
		val dirtyFlags: Long
		val model: FeatureCallbacks?
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			this.mDirtyFlags = 0L
		}
		model = this.viewModel
		// Only invalidateAll sets 0x8, so click tracking and text styles are attached once, not on
		// every variable change.
		if ((dirtyFlags and 0x8L) != 0L) {
			mBindingComponent.getAnalyticsAdapter()
				.track(firstButton, "Achievement", mCallbackAchievements)
			mBindingComponent.getAnalyticsAdapter().track(thirdButton, null, mCallbackToday)
			mBindingComponent.getAnalyticsAdapter()
				.track(secondButton, "Calendar", mCallbackCalendar)
			ConnectionViewBindings.applyTextAppearance(actionButton, TextAppearance.ButtonNormal)
			mBindingComponent.getAnalyticsAdapter().track(actionButton, null, mCallbackUpload)
			ConnectionViewBindings.applyTextAppearance(titleView, TextAppearance.Heading3)
		}
		// 0x9 means variable 47 or a full rebind. These views are set to fixed values and the
		// title is cleared whatever the variable holds.
		if ((dirtyFlags and 0x9L) != 0L) {
			ConnectionViewBindings.setVisibleOrInvisible(thirdButton, false)
			ConnectionViewBindings.setVisibleOrGone(actionButton, false)
			ConnectionViewBindings.setVisibleOrGone(progressView.getRoot(), false)
			ConnectionViewBindings.setVisibleOrInvisible(progressBar, false)
			TextViewBindingAdapter.setText(titleView, null as CharSequence?)
		}
		// A new view model or a full rebind hands the model to the included layout.
		if ((dirtyFlags and 0xCL) != 0L) {
			progressView.setItemModel(model)
		}
		// When variable 47, the view model or a full rebind is dirty, the list is cleared and
		// rebuilt from the current model. Its swipe handler is replaced only when the view has a
		// context.
		if ((dirtyFlags and 0xDL) != 0L) {
			val view: EpoxyRecyclerView? = recyclerView
			view!!.clear()
			view.setItemSpacingDp(0)
			view.withModels { CallbackLambda(model, 12).invoke(this) }
			val context = view.getContext()
			if (context != null) {
				view.setOnTouchListener(SleepSwipeHandler(context, model))
			}
		}
		// Runs on every pass regardless of flags, so the included layout's own pending bindings
		// are applied together with this one.
		ViewDataBinding.executeBindingsOn(progressView)
	}

	companion object {
		@JvmField
		val sIncludes: ViewDataBinding.IncludedLayouts?
		@JvmField
		val sViewsWithIds: SparseIntArray?

		init {
			// The include sits in the root layout at index 0, and its binding takes index 8, the
			// progressView passed to the superclass; 12 matches the count given to mapBindings.
			sIncludes =
				ViewDataBinding.IncludedLayouts(12)
			sIncludes.setIncludes(
				0,
				arrayOf<String>("layout_sleep_data_not_uploading_automatically"),
				intArrayOf(8),
				intArrayOf(R.layout.layout_sleep_data_not_uploading_automatically)
			)
			sViewsWithIds = SparseIntArray()
			sViewsWithIds.put(R.id.recycler_view, 9)
			sViewsWithIds.put(R.id.content_layout, 10)
			sViewsWithIds.put(R.id.title_text, 11)
		}
	}
}
