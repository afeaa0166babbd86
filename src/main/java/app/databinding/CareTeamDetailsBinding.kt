/*
 * Binds one doctor row of a care-team list and turns taps on it into an analytics event plus
 * navigation to that doctor. The setters for the view model (id 34) and the DoctorUiItem (id 41)
 * mark dirty bits and request a rebind. executeBindings then redraws only the views covered by
 * those bits. The click path reads both variables at tap time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.careteam.details.DoctorUiItem
import app.navigation.StartActivityNavigation
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

class CareTeamDetailsBinding
constructor(
	component: DataBindingComponent?,
	root: View?,
	bindings: Array<Any?>
) : ContactListBinding(component, root, bindings[0] as ConstraintLayout, bindings[1] as ImageView, bindings[2] as ImageView, bindings[3] as TextView), ItemClickCallback {
	// Bit 1 is the view model, bit 2 the doctor and bit 4 a full rebind; the init block's
	// invalidateAll replaces the starting -1 with 4 before any pass runs.
	@JvmField
	var mDirtyFlags: Long = -1L

	@JvmField
	val mClickCallback: ClickListener

	constructor(component: DataBindingComponent?, root: View) : this(
		component,
		root,
		ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
	)

	init {
		ensureBindingComponentIsNotNull(ClickTracker::class.java)
		secondaryView.setTag(null)
		primaryView.setTag(null)
		(subtitleView as View).setTag(null)
		titleView.setTag(null)
		setRootTag(root)
		mClickCallback = ClickListener(this, 1)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			// This overwrites rather than ORs, which drops pending variable bits; executeBindings
			// still rereads the doctor, since 4 satisfies both of its masks.
			mDirtyFlags = 4L
		}
		requestRebind()
	}

	// If either variable is still null the tap does nothing; otherwise the press is logged before
	// navigating with the doctor id and care-team id.
	override fun onItemClick(position: Int, currentView: View) {
		val viewModel = model as CareTeamDetailsViewModel?
		val doctor = footerView as DoctorUiItem?
		if ((null != viewModel) && (null != doctor)) {
			val id = doctor.id
			viewModel.trackEvent("Interaction", "Button Press", "View doctor details", null)
			viewModel.navigate(StartActivityNavigation(
				id, viewModel.careTeamId
			)
			)
		}
	}

	public override fun onFieldChange(
		localFieldId: Int,
		`object`: Any?,
		fieldId: Int
	): Boolean {
		return false
	}

	// Example: setting a doctor right after init turns flags 4 into 6, so every branch runs. A
	// later doctor change alone gives 2, which skips the one-time styling. Unknown ids return
	// false.
	override fun setVariable(variableId: Int, value: Any?): Boolean {
		var variableSet = true
		if (34 == variableId) {
			this.model = value as CareTeamDetailsViewModel?
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 1L
			}
			notifyPropertyChanged(34)
			super.requestRebind()
		} else if (41 == variableId) {
			this.footerView = value as DoctorUiItem?
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 2L
			}
			notifyPropertyChanged(41)
			super.requestRebind()
		} else {
			variableSet = false
		}
		return variableSet
	}

	public override fun executeBindings() {
		val dirtyFlags: Long
		val doctor: DoctorUiItem?
		var imageUrl: String? = null
		var hidden = false
		var visible = false
		var title: CharSequence? = null
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			this.mDirtyFlags = 0L
		}
		doctor = this.footerView as DoctorUiItem?
		if ((dirtyFlags and 6L) != 0L) {
			imageUrl = null
			var firstName: CharSequence? = null
			var lastName: CharSequence? = null
			var credentials: CharSequence? = null
			if (null != doctor) {
				imageUrl = doctor.iconUrl
				lastName = doctor.lastName
				firstName = doctor.firstName
				hidden = doctor.shouldProfilePictureBeVisible
				credentials = doctor.prefix
			}
			// The image view gets the item's flag and the subtitle view its negation, so they
			// always receive opposite values.
			visible = !hidden
			title = (titleView as TextView).resources.getString(R.string.doctor_name_format, firstName, credentials, lastName)
		}
		// Only invalidateAll sets bit 4, so click tracking and the heading style are applied on
		// the first pass, not on each doctor change.
		if ((dirtyFlags and 4L) != 0L) {
			mBindingComponent.getAnalyticsAdapter().track(secondaryView, null, mClickCallback)
			ConnectionViewBindings.applyTextAppearance(titleView as TextView, TextAppearance.Heading3)
		}
		if ((dirtyFlags and 6L) != 0L) {
			ConnectionViewBindings.setVisibleOrGone(primaryView, hidden)
			ConnectionViewBindings.loadCircleImage(primaryView as ImageView, imageUrl, AppCompatResources.getDrawable(primaryView.getContext(), R.drawable.ic_financials)!!)
			ConnectionViewBindings.setVisibleOrGone(subtitleView as View, visible)
			TextViewBindingAdapter.setText(titleView as TextView, title)
		}
	}

	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray?

		init {
			sViewsWithIds = SparseIntArray()
			// Indices 4 and 5 follow the four tagged views handed to the superclass and are found
			// by id instead.
			sViewsWithIds!!.put(R.id.dot_divider, 4)
			sViewsWithIds!!.put(R.id.no_any_device_spacer, 5)
		}
	}
}
