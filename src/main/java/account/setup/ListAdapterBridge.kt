/*
 * Adapts two untyped objects to three callback roles. Date-time picker outcomes go to a
 * CompleteAccountSetUpActivity, RecyclerView list-update events are re-sent through a
 * ListChangeRegistry for an ObservableList, and CyrorenSleepDateUiItem values are grouped by month
 * name. Each method casts `first` and `second` to the types its role needs, so calling a method
 * that doesn't match the stored objects throws ClassCastException. The secondary constructors fix
 * kind 1 for the registry and list pair and kind 4 for the notification fetcher and uploader; any
 * other kind comes only from the primary constructor.
 */
package account.setup

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.ListUpdateCallback
import app.callbacks2.ProfileFieldClick
import app.sleep.notifications.SleepNotificationFetcher
import app.sleep.notifications.SleepNotificationUploader
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.DateTimeCallback
import app.chart.FeatureFlags
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity
import com.galrario.features.sleep.history.SleepHistoryViewModel
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDateTime
import java.time.Month

// Shared callback: `kind` decides which role this instance plays and how `first` and `second` are read.
class ListAdapterBridge(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : DateTimeCallback, ListUpdateCallback, Grouping<Any, Any> {
    /**
     * Pairs the registry with the list that the four ListUpdateCallback methods below report
     * changes for.
     */
    constructor(listeners: ListChangeRegistry, observableList: ObservableList<*>) : this(listeners as Any, observableList as Any, 1) {
    }

    /**
     * Keeps the fetch task as `first` and the patch task as `second`, under kind 4.
     */
    constructor(fetchLocalNotificationsTask: SleepNotificationFetcher, patchLocalNotificationTask: SleepNotificationUploader) : this(fetchLocalNotificationsTask as Any, patchLocalNotificationTask as Any, 4) {
    }

    /**
     * Writes the chosen time onto the click object held in `first`, then hands that same object to
     * the activity in `second`.
     */
    override fun onDateTimeSelected(localDateTime: LocalDateTime) {
        val profileFieldClick: ProfileFieldClick = first as ProfileFieldClick
        profileFieldClick.updatedAt = localDateTime
        val completeAccountSetUpActivity: CompleteAccountSetUpActivity = second as CompleteAccountSetUpActivity
        completeAccountSetUpActivity.dispatchProfileFieldClick(profileFieldClick)
    }

    /**
     * A cancel still dispatches the click, but with updatedAt set to null instead of a time.
     */
    override fun onCancelled() {
        val profileFieldClick: ProfileFieldClick = first as ProfileFieldClick
        profileFieldClick.updatedAt = null
        val completeAccountSetUpActivity: CompleteAccountSetUpActivity = second as CompleteAccountSetUpActivity
        completeAccountSetUpActivity.dispatchProfileFieldClick(profileFieldClick)
    }

    /**
     * Groups items by month. Kind 2 reads the resolver from a SleepHistoryViewModel; every other
     * kind expects a CyrorenSleepViewModel in `second`.
     */
    override fun keyOf(element: Any): Any {
        var monthKey: String
        when (kind) {
            2 -> {
                val sleepHistoryViewModel: SleepHistoryViewModel = second as SleepHistoryViewModel
                // Elements must be CyrorenSleepDateUiItem; any other element throws
                // ClassCastException.
                val month: Month = (element as CyrorenSleepDateUiItem).endDate.month
                // Only the month is used, so two items whose endDate falls in March of different
                // years get the same key. The localized name comes from the view model's string
                // resolver.
                monthKey = FeatureFlags.monthName(sleepHistoryViewModel.stringResolver, month)
            }
            else -> {
                val cyrorenSleepViewModel: CyrorenSleepViewModel = second as CyrorenSleepViewModel
                val month: Month = (element as CyrorenSleepDateUiItem).endDate.month
                monthKey = FeatureFlags.monthName(cyrorenSleepViewModel.stringResolver, month)
            }
        }
        return monthKey
    }

    /**
     * The payload is dropped; only the position and count reach the registry.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (first as ListChangeRegistry).notifyChanged(second as ObservableList<*>, position, count)
    }

    override fun onInserted(position: Int, count: Int) {
        (first as ListChangeRegistry).notifyInserted(second as ObservableList<*>, position, count)
    }

    /**
     * The RecyclerView callback reports one moved item at a time, so the count passed on is always
     * 1.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (first as ListChangeRegistry).notifyMoved(second as ObservableList<*>, fromPosition, toPosition, 1)
    }

    override fun onRemoved(position: Int, count: Int) {
        (first as ListChangeRegistry).notifyRemoved(second as ObservableList<*>, position, count)
    }

    /**
     * Both kinds iterate over `first`, which must be an Iterable whose elements keyOf can cast to
     * CyrorenSleepDateUiItem.
     */
    override fun sourceIterator(): Iterator<Any> {
        when (kind) {
            2 -> {
                return (first as Iterable<Any>).iterator()
            }
            else -> {
                return (first as Iterable<Any>).iterator()
            }
        }
    }
}
