package com.galrario.features.sleep

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.chart.data.SingleLineUiItem
import app.chart.data.SleepQualityBadgeType
import app.databinding.BadgeItemBinding
import app.databinding.ButtonCardBinding
import app.databinding.RecyclerScreenBinding2
import app.epoxy.ItemVelteNiaBindingModel
import app.epoxy.SleepDateEpoxyModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.galrario.features.main.MainActivity
import app.sleep.cyroren.CyrorenSleepFragment
import app.di.factory.SleepDataParams
import app.navigation.FragmentAttacher
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.futured.donut.DonutProgressView
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.main.StartToMain
import com.galrario.uiComponents.drawer.DrawerView
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test support for the screens the Sleep tab opens: the intent a navigation of the tab (or of the
 * screens it leads to) starts, as BaseFragment runs it (attachTo on the hosting activity), and a
 * night as the backend sends it (v1/sleep-sessions).
 */
object SleepTab {
    val app get() = RuntimeEnvironment.getApplication() as InspireApp

    /** The screens this test built (through [build], [open], [intentOf], [openMetric]), for [close]. */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Builds and starts (setup) the screen [type] with [intent], as the tests open screens, and keeps it for [close]. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { built.add(it) }.setup().get()

    /** Recreates [screen] (built here) as a rotation does; the new screen takes its place for [close]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(screen: T): T = built.first { it.get() === screen }.recreate().get() as T

    /**
     * Closes the screens the test opened (pause, stop, destroy; last first), as the test ends: left open, their
     * background loads posted back to the main looper ran during the next test's set-up (a test that went through
     * StartToMain closes those screens with StartToMain.close()).
     */
    fun close() {
        built.asReversed().forEach { it.pause().stop().destroy() }
        built.clear()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The texts on the screen and in the dialog (or tour bubble) shown over it. */
    fun shown(activity: Activity): List<String> = mutableListOf<String>().also { out ->
        collect(activity.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
    }

    /** The screen's root and the root of the dialog shown over it. */
    fun roots(activity: Activity): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * As SignedInPatient.idleUntil, but lets the main looper's clock move on a frame each round, so
     * that lists rebuilt after the first frame are laid out (their layout pass waits for a frame).
     */
    fun frameUntil(describe: () -> String = { "" }, condition: () -> Boolean) =
        SignedInPatient.idleUntil(describe = describe) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))
            condition()
        }

    /** Clicks [view] as a finger does: the view itself or, in a compound view, the child that takes the clicks. */
    fun tap(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i))) return true
        return false
    }

    /** Clicks the row or button that shows a text matching [match] (the text itself or the nearest clickable parent). */
    fun tapText(root: View, match: (String) -> Boolean): Boolean {
        if (root.visibility != View.VISIBLE) return false
        if (root is TextView && match(root.text.toString())) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (tapText(root.getChildAt(i), match)) return true
        return false
    }

    /** The intent [navigation] starts from the activity that hosts the tab. */
    fun intentOf(navigation: FragmentAttacher): Intent {
        val host = build(FragmentActivity::class.java)
        navigation.attachTo(host)
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("$navigation started nothing")
    }

    /** Starts the screen [navigation] opens, with its intent. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(navigation: FragmentAttacher): T {
        val intent = intentOf(navigation)
        return build(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** A patient whose Inspire remote is connected (journey "I am connected to my device", remote integration). */
    fun connectedPatient(): JSONObject = JSONObject().put("firstName", "Pat").put("userJourney", 4).put("enabledIntegrations", 1).put("hasInterconnect", true)

    /** A patient with the Inspire remote and the sleep mat (journey "I am connected to my device", both integrations). */
    fun matPatient(): JSONObject = JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 4).put("enabledIntegrations", 3).put("hasInterconnect", true)

    /** A patient with the sleep mat alone (journey "I am connected to my device", mat integration). */
    fun matOnlyPatient(): JSONObject = JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 4).put("enabledIntegrations", 2)

    /** The Sleep tab of the main screen. */
    fun tab(main: MainActivity) = main.findFragmentByPosition(1) as CyrorenSleepFragment

    /** The days the Sleep tab's week strip lists (its day cells, in order), as each cell shows it. */
    fun week(main: MainActivity): List<CyrorenSleepDateUiItem> =
        ((tab(main).binding as RecyclerScreenBinding2).primaryList.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
            .mapNotNull { (it as? SleepDateEpoxyModel)?.item_CyrorenSleepDateUiItem }

    /** How much of a whole ring [ring] draws: its sections' amounts over its cap (the amount that fills it). */
    fun share(ring: DonutProgressView): Float = ring.getData().map { it.amount }.sum() / ring.cap

    /** The ring of [day]'s cell in the week strip (or the calendar's month) on [activity]. */
    fun dayRing(activity: Activity, day: LocalDate): DonutProgressView {
        val label = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "${day.dayOfMonth}", View.FIND_VIEWS_WITH_TEXT) }
            .first { it.isShown && (it as TextView).text.toString() == "${day.dayOfMonth}" }
        return (label.parent as View).findViewById(com.galrario.R.id.estimatedSleepStart)
    }

    /**
     * The patient taps "log sleep" on the shown day's sleep-log card (scrolling the tab's cards to it); returns the
     * intent the tab starts.
     */
    fun logSleep(main: MainActivity): Intent {
        val cards = (tab(main).binding as RecyclerScreenBinding2).tertiaryList
        var card: ButtonCardBinding? = null
        frameUntil({ "sleep-log card: " + shown(main) }) {
            val models = (cards.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
            cards.scrollToPosition(models.indexOfFirst { it is ItemVelteNiaBindingModel }.coerceAtLeast(0))
            card = (find(cards) { DataBindingUtil.getBinding<ViewDataBinding>(it) is ButtonCardBinding })?.let { DataBindingUtil.getBinding(it) }
            card != null
        }
        tap(card!!.button)
        return shadowOf(main).nextStartedActivity ?: throw AssertionError("the sleep-log card started nothing")
    }

    /** One night on the mat as v1/sleep-sessions/cyroren/mat returns it, with its three sleep-quality metrics. */
    fun matNight(date: LocalDate, slept: String = "07:00"): JSONObject = JSONObject()
        .put("displayDate", date.toString()).put("timeSlept", slept).put("goalAccomplishment", 0.9).put("sleepGoal", "07:00")
        .put("sleepQuality", JSONObject()
            .put("sleepConsistency", JSONObject().put("text", "Consistent").put("color", 0).put("value", 80))
            .put("snoring", JSONObject().put("text", "42 min").put("color", 1).put("value", 42))
            .put("averageHeartRate", JSONObject().put("text", "58 bpm").put("color", 2).put("value", 58)))

    /** The first shown view under [root] that [match] accepts. */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * The screen a sleep-quality metric of the shown night opens, as the patient opens it: the app starts on the
     * Sleep tab, the patient opens the night's sleep-quality drawer and taps the metric ([type]).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> openMetric(type: SleepQualityBadgeType): T {
        val main = StartToMain.open(true)
        val tab = main.findFragmentByPosition(1) as CyrorenSleepFragment
        // The night's sleep-quality drawer: the drawer on the tab that lists the metric.
        val drawer = {
            tab.view?.let { find(it) { v -> (v as? DrawerView<*>)?.drawerUiItem?.items?.any { i -> (i as? SingleLineUiItem)?.type == type } == true } } as DrawerView<*>?
        }
        frameUntil({ "sleep tab: " + shown(main) + " night " + tab.createViewModel().uiItem.selectedDay.get()?.id }) { drawer() != null }
        var metric: View? = null
        frameUntil({
            val d = drawer()
            val body = d?.binding?.stub?.root
            "sleep quality: " + shown(main) + " expanded " + d?.drawerUiItem?.headerUiItem?.get()?.isExpanded?.get() +
                " body ${body?.visibility} ${(body as? ViewGroup)?.childCount}/${(body as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount} ${body?.width}x${body?.height}"
        }) {
            val d = drawer() ?: return@frameUntil false
            // The patient opens the drawer where it shows closed (on arrival, or after the tab reloaded the night).
            if (d.drawerUiItem?.headerUiItem?.get()?.isExpanded?.get() != true) tap(d.binding.headerView)
            val body = d.binding.stub.root as? androidx.recyclerview.widget.RecyclerView ?: return@frameUntil false
            metric = find(body) { v -> ((DataBindingUtil.getBinding<ViewDataBinding>(v) as? BadgeItemBinding)?.actionView as? SingleLineUiItem)?.type == type }
            // The drawer lists the metrics one under another; the patient scrolls to the one wanted.
            if (metric == null) body.scrollToPosition(d.drawerUiItem!!.items.indexOfFirst { (it as SingleLineUiItem).type == type })
            metric != null
        }
        metric!!.performClick()
        val intent = shadowOf(main).nextStartedActivity ?: throw AssertionError("the metric opened nothing")
        return build(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** One night of therapy as v1/sleep-sessions returns it (its goal accomplished: the share of its 7-hour goal slept). */
    fun night(date: LocalDate, slept: String, survey: JSONObject? = null): JSONObject = JSONObject()
        .put("displayDate", "${date}T00:00:00Z").put("timeSlept", slept).put("goalAccomplishment", LocalTime.parse(slept).toSecondOfDay() / 25_200.0)
        .put("sleepGoal", "07:00:00").put("initialAmplitude", 1.5).put("initialAmplitudeLevel", 3)
        .put("initialAmplitudeLampLevel", 2).put("startDelay", "00:30:00").put("pauseTimer", "00:15:00")
        .put("sleepSurvey", survey ?: JSONObject.NULL)
        .put("therapies", JSONArray().put(JSONObject().put("start", "${date.minusDays(1)}T23:00:00Z").put("end", "${date}T06:30:00Z")))
        .put("pauses", JSONArray())

    /**
     * The user record and the [nights] on the backend (each with its therapy, as [night] gives it; [surveys] of them with a
     * sleep survey), synced through the app's repositories as after sign-in.
     */
    fun syncUserAndNights(nights: Int = 0, surveys: Int = 0) {
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        app.appComponent.createSessionRepo().fetchUserFromRemote()
        val sleep = app.appComponent.createReportService()
        sleep.syncSleepData()
        // The repository schedules each night's save and returns; a save writes the night, then its therapies, then its
        // survey, and the screens read them all: wait until every night is stored whole.
        val stored = {
            sleep.sleepSessionDao.getSessionsBetween("2000-01-01", "9999-12-31").map { n ->
                Triple(n.displayDate, sleep.sleepTherapyDao.getTherapiesByDate(n.displayDate).size, sleep.sleepSurveyDao.findBySleepDate(n.displayDate) != null)
            }
        }
        SignedInPatient.idleUntil(describe = { "stored nights (date, therapies, survey): " + stored() }) {
            stored().let { all -> all.size >= nights && all.all { it.second > 0 } && all.count { it.third } >= surveys }
        }
    }

    /** The Sleep tab's day item for [date], loaded as the tab loads its week (LoadWeekSleepData). */
    fun day(date: LocalDate): CyrorenSleepDateUiItem {
        val today = LocalDate.now()
        val week = runBlocking {
            app.appComponent.sleepSummaryLoaderProvider.get().loadSleepData(SleepDataParams(today.minusDays(60), today.minusDays(6), today))
        }
        return week.component1()!!.first.first { it.endDate == date }
    }
}
