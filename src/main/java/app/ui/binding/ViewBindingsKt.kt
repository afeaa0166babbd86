/*
 * Top-level helpers that push values from UI items into views, and that show or hide a view when
 * its input is zero, empty or null. The donut helpers clear the chart and then submit a single
 * section sized from the item. Values below 1 are drawn transparent with an amount of 0.
 * attachSleepDateTouch looks up the list's surrounding layout and installs touch listeners that
 * tie the list to its NestedScrollView.
 */
@file:JvmName("ViewBindingsKt")

package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.futured.donut.DonutProgressView
import app.futured.donut.DonutSection
import sleep.SleepDateUiItem
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.NestedScrollTouchListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import java.time.DayOfWeek
import java.util.UUID

/**
 * An empty string leaves the view's current text untouched. Otherwise the string must be an exact
 * uppercase enum name such as "MONDAY"; a value like "monday" makes valueOf throw
 * IllegalArgumentException.
 */
fun bindDayOfWeek(textView: TextView, dayOfWeekString: String) {
    if (dayOfWeekString != "") {
        val ctx = textView.context
        val dayInt = DayOfWeek.valueOf(dayOfWeekString)

        val textDay = when (dayInt) {
            DayOfWeek.MONDAY -> ctx.getString(R.string.monday_abbreviation)
            DayOfWeek.TUESDAY -> ctx.getString(R.string.tuesday_abbreviation)
            DayOfWeek.WEDNESDAY -> ctx.getString(R.string.wednesday_abbreviation)
            DayOfWeek.THURSDAY -> ctx.getString(R.string.thursday_abbreviation)
            DayOfWeek.FRIDAY -> ctx.getString(R.string.friday_abbreviation)
            DayOfWeek.SATURDAY -> ctx.getString(R.string.saturday_abbreviation)
            DayOfWeek.SUNDAY -> ctx.getString(R.string.sunday_abbreviation)
        }

        textView.text = textDay
    }
}

/**
 * A resource id of 0 means "no text": the view becomes GONE and takes up no layout space.
 */
fun bindTextResource(textView: TextView, textResource: Int) {
    if (textResource != 0) {
        textView.visibility = View.VISIBLE
        textView.text = textView.context.getString(textResource)
    } else {
        textView.visibility = View.GONE
    }
}

/**
 * Only null hides the badge; false is treated like true. Worked values: 3 shows "+3", -2 shows
 * "-2", and 0 removes the compound drawables and makes the view INVISIBLE, so it keeps its space.
 */
fun bindBadgeCount(textView: TextView, badgeCount: Int, enableBadge: Boolean?) {
    if (enableBadge != null) {
        if (badgeCount != 0) {
            textView.visibility = View.VISIBLE
            textView.text = if (badgeCount > 0) "+$badgeCount" else badgeCount.toString()
        } else {
            with(textView) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                visibility = View.INVISIBLE
            }
        }
    } else {
        textView.visibility = View.GONE
    }
}

/**
 * Unlike bindTextResource, a 0 id makes the image INVISIBLE rather than GONE, so the layout does
 * not shift.
 */
fun bindImageResource(imageView: ImageView, imageResource: Int) {
    if (imageResource != 0) {
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, imageResource))
    } else {
        imageView.visibility = View.INVISIBLE
    }
}

/**
 * When Cyroren is active the chart shows dataCount in textColor; otherwise it shows wearMinutes in
 * backgroundColor. For example, 0 minutes gives a transparent section of 0f, and 45 gives 45f in
 * the chosen color.
 */
fun bindDonutWithMargins(donutProgressView: DonutProgressView, item: CyrorenSleepDateUiItem?) {
    if (item != null) {
        donutProgressView.clear()
        val cyrorenActive = item.isCyrorenActive()

        val dataCount = if (cyrorenActive) item.dataCount else item.wearMinutes
        val colorResId = if (cyrorenActive) item.textColor else item.backgroundColor

        donutProgressView.submitData(
            listOf(
                DonutSection(
                    name = UUID.randomUUID().toString(),
                    color = if (dataCount < 1) donutProgressView.context.getColor(R.color.transparent) else donutProgressView.context.getColor(
                        colorResId
                    ),
                    amount = if (dataCount > 0) dataCount.toFloat() else 0f
                )
            )
        )

        // Items with notes get an inset so the note marker fits around the chart
        val margins = if (item.hasNotes.get() == true) donutProgressView.resources.getDimension(R.dimen.s_5).toInt() else 0
        // The cast throws ClassCastException if the view's layout params are not
        // MarginLayoutParams. hasNotes.get() == true treats a null value as "no notes".
        val param = donutProgressView.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(margins, margins, margins, margins)
    }
}

/**
 * Same section logic as bindDonutWithMargins, but it always uses dataCount and textColor and
 * leaves the margins as they are.
 */
fun bindDonutChart(donutProgressView: DonutProgressView, item: CyrorenSleepDateUiItem?) {
    if (item != null) {
        donutProgressView.clear()
        val dataCount = item.dataCount
        val colorResId = item.textColor

        donutProgressView.submitData(
            listOf(
                DonutSection(
                    name = UUID.randomUUID().toString(),
                    color = if (dataCount < 1) donutProgressView.context.getColor(R.color.transparent) else donutProgressView.context.getColor(
                        colorResId
                    ),
                    amount = if (dataCount > 0) dataCount.toFloat() else 0f
                )
            )
        )
    }
}

/**
 * There is no threshold here: the section always uses the item's own color, and its amount is
 * sleepScore as a float.
 */
fun bindDonutChartSimple(donutProgressView: DonutProgressView, item: SleepDateUiItem?) {
    if (item != null) {
        donutProgressView.clear()
        donutProgressView.submitData(
            listOf(
                DonutSection(
                    name = UUID.randomUUID().toString(),
                    color = donutProgressView.context.getColor(item.colorResId),
                    amount = item.sleepScore.toFloat()
                )
            )
        )
    }
}

fun bindBackground(constraintLayout: ConstraintLayout, background: Boolean) {
    constraintLayout.setBackgroundResource(
        if (background) R.drawable.button_rounded_2b3642 else R.color.transparent
    )
}

/**
 * The format string must hold one specifier that fits sleepScore's type. If sleepScore is an Int
 * of 80, "%d%%" gives "80%".
 */
fun formatWithValue(format: String, value: CyrorenSleepDateUiItem): String =
    format.format(value.sleepScore)

/**
 * The jump button is looked up in the list's parent ConstraintLayout. The scroll view is the
 * grandparent, but only if it is a NestedScrollView; otherwise both stay null and are passed on as
 * null.
 */
fun attachSleepDateTouch(
    epoxyRecyclerView: EpoxyRecyclerView,
    sleepDateInteraction: TooltipView
) {
    val parentView = epoxyRecyclerView.context

    if (parentView != null) {
        val mainView: EpoxyRecyclerView? = (epoxyRecyclerView.parent as? ConstraintLayout)?.findViewById(R.id.button_jump)

        val scrollView: NestedScrollView? =
            (epoxyRecyclerView.parent as? ConstraintLayout)?.let { sleepDateItems ->
                sleepDateItems.parent as? NestedScrollView?
            }

        // addOnItemTouchListener adds to the list's existing item touch listeners, so each call
        // adds one more. setOnTouchListener replaces any earlier touch listener.
        epoxyRecyclerView.addOnItemTouchListener(NestedScrollTouchListener(scrollView))
        epoxyRecyclerView.setOnTouchListener(
            ScrollToTopAction(
                parentView,
                mainView,
                scrollView,
                sleepDateInteraction
            )
        )

    }
}

/** Shows the view when the condition holds, otherwise hides it (GONE). */
fun View.showIf(condition: Boolean) = ConnectionViewBindings.setVisibleOrGone(this, condition)
