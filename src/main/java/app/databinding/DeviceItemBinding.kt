/*
 * Binds one date item of a sleep-history list to a donut chart, two images, a container and three
 * text views, and sets a click listener on the container. Each of the three variables passed to
 * setVariable records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views tied to them. The header item
 * drives the chart, the text views and the container state, while the connection and interval
 * values only reach the click listener. Text appearances are applied only when the full-bind bit
 * that invalidateAll sets is present.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.futured.donut.DonutProgressView
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.MultiClickListener
import app.ui.binding.bindBackground
import app.ui.binding.bindBadgeCount
import app.ui.binding.bindDayOfWeek
import app.ui.binding.bindDonutChartSimple
import app.ui.binding.bindImageResource
import app.sleep.history.IntervalSource
import java.time.LocalDate
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem
import app.ui.TextAppearance

class DeviceItemBinding private constructor(component: DataBindingComponent,
    root: View, bindings: Array<Any?>) : ContentBaseBinding(component, root,
    bindings[2] as DonutProgressView, bindings[3] as ImageView, bindings[1] as ImageView,
    bindings[6] as TextView, bindings[5] as TextView, bindings[4] as TextView) {
  /**
   * Bit set of pending work: 0x1 header item, 0x2 connection callbacks, 0x4 interval source, 0x8
   * full bind. The starting -1 is replaced by 0x8 when the init block calls invalidateAll.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val constraintLayout: ConstraintLayout

  /**
   * mapBindings collects the seven views of the layout into the array that the private constructor
   * indexes.
   */
  constructor(component: DataBindingComponent, root: View) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 7, null, null))

  init {
    (this.primaryView as DonutProgressView).setTag(null)
    (this.secondaryView as ImageView).setTag(null)
    (this.mExtraView as ImageView).setTag(null)
    // Index 0 is the layout's container; the base class has no field for it, so it is kept here.
    this.constraintLayout = bindings[0] as ConstraintLayout
    this.constraintLayout.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.footerText.setTag(null)
    setRootTag(root)
    // Runs last so the first bind finds every view already tagged and stored.
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops smaller pending bits, because 0x8 alone makes
        // executeBindings refresh everything.
        mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Unknown ids return false so the caller can tell that the variable does not belong to this
   * layout. Each known id stores its value, marks its bit and requests a rebind.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      41 -> {
        this.mHeaderView = variable as SleepDateUiItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
      }
      68 -> {
        this.mConnectionState = variable as FeatureCallbacks?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
      }
      66 -> {
        this.mEnabledFlag = variable as IntervalSource?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * No observable fields are registered, so changes inside the variables never mark bits; only
   * setVariable and invalidateAll do.
   */
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  protected override fun executeBindings() {
    var dirtyFlags = 0L
    // Reading and clearing in one locked step means a bit set while the views update waits for the
    // next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val headerView: SleepDateUiItem? = mHeaderView as SleepDateUiItem?
    val connectionState: FeatureCallbacks? = mConnectionState as FeatureCallbacks?
    val enabledFlag: IntervalSource? = mEnabledFlag as IntervalSource?
    val variableFlags = dirtyFlags and 0xfL
    var headerViewIsProgressVisible = false
    var headerViewTextColorRes = 0
    var headerViewIsEnabled = false
    var headerViewBadgeCount = 0
    var headerViewIsInfoVisible = false
    // The date item carries no icon resource, so the icon stays hidden.
    var headerViewIconRes = 0
    var headerViewGetDateNextDayOfWeekName: String? = null
    var headerViewIsVisible = false
    var headerViewGetDate: String? = null
    var headerViewIsCompleted = false
    var headerViewIsExpanded = false

    // With a null header every value below keeps its default: views are hidden, the badge count is
    // 0 and the texts are null.
    if (variableFlags != 0L && (dirtyFlags and 0x9L) != 0L) {
        var headerViewGetDateNext: LocalDate? = null
        if (headerView != null) {
            headerViewTextColorRes = headerView.colorResId
            // read headerView.isEnabled
            headerViewIsEnabled = headerView.isEnabled
            headerViewBadgeCount = headerView.dayIndex
            headerViewIsInfoVisible = headerView.hasSurvey
            // read headerView.isVisible
            headerViewIsVisible = headerView.isVisible
            // read headerView.date
            headerViewGetDate = headerView.date
            // read headerView.isCompleted
            headerViewIsCompleted = headerView.isCompleted
            // The chart shows only when the item has data.
            headerViewIsProgressVisible = !headerView.noData
            // read headerView.dateNext
            headerViewGetDateNext = headerView.nextDate
            headerViewIsExpanded = headerView.isExpanded
        }

        // The day name is the enum constant name, for example MONDAY. With no next date,
        // bindDayOfWeek gets an empty string.
        if (headerViewGetDateNext != null) {
            // read headerView.dateNext.dayOfWeek
            val headerViewGetDateNextDayOfWeek = headerViewGetDateNext.dayOfWeek
            if (headerViewGetDateNextDayOfWeek != null) {
                    // read headerView.dateNext.dayOfWeek.name
                    headerViewGetDateNextDayOfWeekName = headerViewGetDateNextDayOfWeek.name
            }
        }
    }

    // Example: setVariable(41, item) leaves dirtyFlags at 0x1. Since 0x1 and 0x9 is nonzero, this
    // block runs and the listener below is rebuilt, while the text appearances are skipped because
    // 0x8 is clear.
    if ((dirtyFlags and 0x9L) != 0L) {
        bindDonutChartSimple((this.primaryView as DonutProgressView), headerView)
        ConnectionViewBindings.setVisibleOrGone((this.primaryView as DonutProgressView), headerViewIsProgressVisible)
        bindImageResource((this.secondaryView as ImageView), headerViewIconRes)
        ConnectionViewBindings.setVisibleOrGone((this.mExtraView as ImageView), headerViewIsInfoVisible)
        bindBackground(this.constraintLayout, headerViewIsExpanded)
        ConnectionViewBindings.setVisibleOrGone(this.constraintLayout, headerViewIsEnabled)
        bindBadgeCount(this.titleText, headerViewBadgeCount, null)
        // Completed items are drawn at 60% opacity.
        this.subtitleText.setAlpha(if (headerViewIsCompleted) 0.6f else 1.0f)
        TextViewBindingAdapter.setText(this.subtitleText, headerViewGetDate)
        bindDayOfWeek(this.footerText, headerViewGetDateNextDayOfWeekName ?: "")
        // A color id of 0 leaves the footer with whatever color it already had.
        if (headerViewTextColorRes != 0) {
            this.footerText.setTextColor(this.footerText.getContext().getColor(headerViewTextColorRes))
        }
        ConnectionViewBindings.setVisibleOrGone(this.footerText, headerViewIsVisible)
    }
    // Rebuilt on any change, so the listener always holds the current header, connection callbacks
    // and interval source.
    if (variableFlags != 0L) {
        this.constraintLayout.setOnClickListener(MultiClickListener(enabledFlag, 2, headerView, connectionState))
    }
    if ((dirtyFlags and 0x8L) != 0L) {
        ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Label2)
        ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
        ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.ParagraphSmall)
    }
  }
}
