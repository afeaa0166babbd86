/*
 * Hosts the bottom-navigation shell that switches between tab fragments. The view model's TabSet
 * result rebuilds the menu and picks the tab to show. switchFragment then hides the old fragment,
 * shows or adds the new one under a tag equal to its position, and moves currentPosition.
 * dispatchEvent forwards pause, resume and back-press events to the fragment at currentPosition,
 * so which fragment receives them depends on when that field changes. Incoming intents pick tabs
 * or surveys, activity and permission results reach the sleep fragment, and savedPosition carries
 * the chosen tab across recreation.
 */
package com.galrario.features.main

import account.profile.AccountFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.list.ObservableModel
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.databinding.BottomNavBinding
import app.guest.ui.GuestAccountScreen
import app.list2.HomeFragment
import java.time.LocalDate
import kotlin.reflect.KClass
import app.launch.CallbackLambda
import com.welvetor.remoteblesdkandroid.OperationError
import app.launch.DelegatingCallback
import app.launch.IntentExtras
import app.launch.ObserverAdapter
import app.launch.OptionItem
import app.launch.TabSet
import app.navigation.LifecycleEvent
import app.navigation.LifecycleFilter
import app.navigation.LifecycleListener
import app.navigation.SurveyNavigation
import app.resources.ResourcesFragment
import app.sleep.cyroren.CyrorenSleepFragment
import app.list.CodedMessage
import app.list.OpenOutcome
import app.list.UiError
import app.survey2.SurveyType2
import timber.log.Timber
import app.ui.AppUtils

class MainActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_main
    override val viewModelClass: KClass<out BaseViewModel> get() = MainViewModel::class
    override val screenName: String? get() = null

    /**
     * Set only in onResult. The FOCUS_SLEEP branch of onNewIntent reads it, and a lateinit read
     * before onResult throws.
     */
    lateinit var tabs: List<OptionItem>

    /**
     * -1 means no tab has been switched to yet.
     */
    var currentPosition = -1
    var savedPosition = -1

    /**
     * switchFragment tags each fragment with position.toString() when adding it, so the fragment
     * for position 2 is found by tag "2".
     */
    fun findFragmentByPosition(position: Int) =
        supportFragmentManager.fragments.firstOrNull { it.tag == position.toString() }

    fun findSleepFragment() =
        supportFragmentManager.fragments
            .filterIsInstance(CyrorenSleepFragment::class.java)
            .firstOrNull()

    /**
     * Returns true only when the current fragment is a LifecycleFilter whose handles accepts the
     * event. A LifecycleListener gets the event whether or not it was handled. With no current
     * fragment nothing is called and false is returned.
     */
    fun dispatchEvent(event: LifecycleEvent): Boolean {
        val currentFragment = findFragmentByPosition(currentPosition)
        var handled = false
        if (currentFragment != null) {
            if (currentFragment is LifecycleFilter) {
                handled = currentFragment.handles(event)
            }
            if (currentFragment is LifecycleListener) {
                currentFragment.onLifecycleEvent(event)
            }
        }
        return handled
    }

    /**
     * Each time the sleep fragment is switched to, it receives the view model's lastSyncDate under
     * "selected_date", so the date stored by onActivityResult reaches it as arguments.
     */
    fun switchFragment(previous: Fragment?, next: Fragment, position: Int) {
        if (next is CyrorenSleepFragment) {
            val args = Bundle()
            args.putSerializable("selected_date", (viewModel as MainViewModel).lastSyncDate)
            next.arguments = args
        }
        try {
            supportFragmentManager.apply {
                (viewModel as MainViewModel).trackEvent(
                    "Interaction",
                    "Button Press",
                    when (next) {
                        is HomeFragment -> "Home"
                        is ResourcesFragment -> "Resources"
                        is AccountFragment -> "Menu"
                        is CyrorenSleepFragment -> "Sleep"
                        is GuestAccountScreen -> "Menu"
                        else -> "not supported"
                    },
                    null
                )
                // Fragments are hidden and shown rather than replaced, so each tab keeps its
                // state. onPause and onResume are called by hand because hiding or showing a
                // fragment does not change its lifecycle.
                beginTransaction().apply {
                    // When previous and next are the same fragment it is not hidden, so
                    // reselecting the current tab only shows it again.
                    if (previous != null && previous != next) {
                        previous.onPause()
                        hide(previous)
                        Timber.i("Hiding previous fragment: $previous")
                    } else {
                        Timber.i("No previous fragment to hide")
                    }
                    // A fragment already tagged with this position is reused and the passed-in
                    // next is ignored. next is added only the first time a position is used.
                    findFragmentByPosition(position)?.let {
                        Timber.i("Showing already created fragment: $it")
                        it.onResume()
                        show(it)
                    } ?: run {
                        Timber.i("Adding newly created fragment $next")
                        add(R.id.content, next, position.toString())
                    }
                    // commitNow applies the transaction synchronously, so the dispatchEvent calls
                    // below already find the new fragment by its tag.
                    commitNow()
                }
                // Order matters here: Paused goes to the fragment at the old currentPosition, then
                // the field moves, then Resumed goes to the new one. Switching from 0 to 2 pauses
                // the fragment tagged "0" and resumes the one tagged "2".
                dispatchEvent(LifecycleEvent.Paused)
                currentPosition = position
                dispatchEvent(LifecycleEvent.Resumed)
            }
        } catch (e: IllegalStateException) {
            // The exception is only logged. currentPosition is then left unchanged, because it is
            // assigned after commitNow.
            Timber.e("Failed to replace fragment $next $e")
        }
    }

    /**
     * Both request codes carry a sleep date back. Android 13 and later read it through
     * IntentExtras, older versions through the serializable extra. A missing intent, or a value
     * that is not a LocalDate, sets lastSyncDate to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SLEEP_DETAILS_REQUEST || requestCode == 512) {
            val lastSyncDate = if (data == null) {
                null
            } else {
                if (AppUtils.isAndroid13OrLater()) {
                    IntentExtras.getSelectedSleepDate(data) as? LocalDate
                } else {
                    data.getSerializableExtra("selected_sleep_date_extra") as? LocalDate
                }
            }

            (viewModel as MainViewModel).lastSyncDate = lastSyncDate
            // The result is also passed on to the sleep fragment, if one has been added.
            findSleepFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The current fragment gets the first chance to consume back. If it does not, back from any
     * other tab clicks the first tab's item view to return there, and only on the first tab does
     * the activity itself go back.
     */
    override fun onBackPressed() {
        if (!dispatchEvent(LifecycleEvent.BackPress)) {
            if (currentPosition != INITIAL_TAB) {
                // The bottom bar's first child is the menu view that holds the item views, so
                // index INITIAL_TAB picks the first tab's item.
                val bottomNavView = (binding as BottomNavBinding).bottomNavigation.getChildAt(0) as ViewGroup
                val firstChild = bottomNavView.getChildAt(INITIAL_TAB)
                firstChild?.performClick()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation no tab is shown yet, so currentPosition is reset and the stored tab id
        // is kept for onResult to reselect.
        if (savedInstanceState != null) {
            currentPosition = -1
            savedPosition = savedInstanceState.getInt(CURRENT_POSITION_KEY, -1)
        }

        // Opens a pending outcome
        if ((viewModel as MainViewModel).isOpenOutcomePending()) {
            (viewModel as MainViewModel).eventLiveData.setValue(OpenOutcome.INSTANCE)
        }

        (viewModel as MainViewModel).operationResultLiveData.observe(this, ObserverAdapter<Pair<Boolean, OperationError>>(CallbackLambda(this, 0)::invoke))
        Timber.i("MainActivity is visible: ${System.currentTimeMillis()}")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onResume reads the survey action from the newest intent.
        setIntent(intent)
        with(binding as BottomNavBinding) {
            // The extras are checked in this order, and only the first one present acts. RECREATE
            // finishes this activity and starts a fresh one. Each FOCUS extra selects a bottom-bar
            // item id, with FOCUS_SLEEP using the first tab's id.
            if (intent != null && intent.hasExtra("RECREATE")) {
                finish()
                startActivity(Intent(this@MainActivity, MainActivity::class.java))
            } else if (intent != null && intent.hasExtra("FOCUS_SLEEP")) {
                bottomNavigation.selectedItemId = tabs.first().id
            } else if (intent != null && intent.hasExtra("FOCUS_HOME")) {
                bottomNavigation.selectedItemId = 0
            } else if (intent != null && intent.hasExtra("FOCUS_RESOURCES")) {
                bottomNavigation.selectedItemId = 2
            } else if (intent != null && intent.hasExtra("FOCUS_GUEST_ACCOUNT")) {
                bottomNavigation.selectedItemId = 4
            } else if (intent != null && intent.hasExtra("FOCUS_ACCOUNT")) {
                bottomNavigation.selectedItemId = 3
            }

            // Confirms a created Cyroren mat order
            intent?.let {
                if (it.getBooleanExtra("cyroren_mat_order_has_been_created", false)) {
                    (viewModel as MainViewModel).eventLiveData.postValue(
                        CodedMessage(
                            R.string.general_success,
                            "Your mat has been ordered. Please return to the lumen app for set up."
                        )
                    )
                }
            }
            // The extra is removed from the stored intent after the check, so a later read of this
            // intent does not post the confirmation again.
            intent?.removeExtra("cyroren_mat_order_has_been_created")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        dispatchEvent(LifecycleEvent.Paused)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var granted = false
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted = true
                break
            }
        }
        // Only request code 153 is forwarded, to the sleep fragment if present. Other codes stop
        // at the base class.
        when (requestCode) {
            153 -> {
                findSleepFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dispatchEvent(LifecycleEvent.Resumed)

        // The intent action is matched against two survey actions to navigate to that survey.
        // Clearing the action afterwards means the survey opens once per intent, not on every
        // resume.
        if (intent != null) {
            if (intent.action == getString(R.string.intent_filter_epworth_sleepiness)) {
                (viewModel as MainViewModel).navigate(SurveyNavigation(SurveyType2.EpworthSleepinessScale))
            } else if (intent.action == getString(R.string.intent_filter_virtual_check_in)) {
                (viewModel as MainViewModel).navigate(SurveyNavigation(SurveyType2.VirtualCheckIn))
            }
            intent.action = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // savedPosition is stored, not currentPosition; the bottom bar's selection listener sets it
        // to the id of each tab selected, so it holds the tab shown.
        outState.putInt(CURRENT_POSITION_KEY, savedPosition)
    }

    /**
     * An error hides the content group and makes the bottom bar clickable; onViewReady sets both
     * back the other way.
     */
    override fun showError(error: UiError) {
        super.showError(error)
        (binding as BottomNavBinding).contentGroup.visibility = View.GONE
        (binding as BottomNavBinding).bottomNavigation.isClickable = true
    }

    override fun onViewReady() {
        (binding as BottomNavBinding).contentGroup.visibility = View.VISIBLE
        (binding as BottomNavBinding).bottomNavigation.isClickable = false
    }

    /**
     * The whole menu is rebuilt from the TabSet, so a tab missing from the set disappears. tabs
     * keeps a list copy for later lookups by id.
     */
    override fun onResult(model: ObservableModel) {
        val result = model as TabSet
        (binding as BottomNavBinding).contentGroup.visibility = View.GONE
        (binding as BottomNavBinding).toolbar.visibility = View.VISIBLE
        (binding as BottomNavBinding).bottomNavigation.visibility = View.VISIBLE

        tabs = result.tabs.toList()
        (binding as BottomNavBinding).bottomNavigation.menu.clear()
        result.tabs.forEach {
            val menuItem = (binding as BottomNavBinding).bottomNavigation.menu.add(0, it.id, 0, it.titleRes)
            menuItem.setIcon(it.iconRes)

            // The badge on item 3 follows the showBadge flag of the tab in the current pass.
            // findItem returns null until the tab with id 3 has been added. When the flag is false
            // the badge is removed and the item made visible.
            val prefsIconIndex = 3 // id of the Account / Prefs menu item
            val showBadge = it.showBadge
            (binding as BottomNavBinding).bottomNavigation.menu.findItem(prefsIconIndex)?.let { item ->
                if (showBadge) {
                    (binding as BottomNavBinding).bottomNavigation.getOrCreateBadge(item.itemId).apply {
                        isVisible = true
                        backgroundColor = getColor(R.color.button_red)
                    }
                } else {
                    (binding as BottomNavBinding).bottomNavigation.removeBadge(item.itemId)
                    item.isVisible = true
                }
            }

            // The Resources tab is recognised by its title and gets a red badge only when the
            // set's selected flag is true.
            if (menuItem.title.toString() == getString(R.string.bn_resources)) {
                if (result.selected) {
                    (binding as BottomNavBinding).bottomNavigation.getOrCreateBadge(menuItem.itemId).apply {
                        isVisible = true
                        backgroundColor = getColor(R.color.button_red)
                    }
                }
            }
        }
        // Reselects the saved tab by id if it is still in the set, otherwise the first tab. With
        // savedPosition 2 and tab ids 0 to 3, tab 2 is selected. With -1 or an id that is gone,
        // tabs.first() is used, and that throws on an empty set.
        val selected = if (savedPosition >= 0) {
            tabs.firstOrNull { it.id == savedPosition }
        } else {
            null
        }
        (binding as BottomNavBinding).bottomNavigation.selectedItemId = selected?.run { id } ?: tabs.first().id
    }

    /**
     * Installs the bottom bar's selection listener once the content has changed.
     */
    override fun onPostContentChanged() {
        (binding as BottomNavBinding).bottomNavigation.setOnItemSelectedListener(
            DelegatingCallback(
                this,
                0
            )
        )
    }

    companion object {
        const val INITIAL_TAB = 0
        const val CURRENT_POSITION_KEY = "101"
        const val SLEEP_DETAILS_REQUEST = 444
    }
}
