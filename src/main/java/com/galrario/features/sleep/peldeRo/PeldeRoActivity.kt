/*
 * Hosts the guided tour screen. onContentBound wires two list controllers into the
 * MainNavigationBinding, starts loading the workflow in the view model's coroutine scope and binds
 * the current UI state. Each PeldeRoUiItem that reaches onResult is bound to the layout. A
 * step-specific block then scrolls, changes the title, or rebuilds the account or section list
 * with fixed data, and an ActionRunnable is posted 250 ms later on the main thread. Permission and
 * activity results reach the view model only while the bound step is PushNotifications and the
 * request code is 711.
 */
package com.galrario.features.sleep.peldeRo

import account.profile.SettingsItem
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.article.ContentKind
import app.base.BaseActivity
import app.databinding.MainNavigationBinding
import app.peldero.PeldeRoStepType
import app.peldero.PeldeRoUiItem
import app.peldero.NavigationMode
import app.peldero.NoOpSectionClickListener
import app.launch.IntentExtras
import app.launch.ModelFactory
import app.list.ObservableModel
import app.notifications.ActionRunnable
import app.screen.FindADrSection
import app.screen.HorizontalScrollSection
import app.screen.MenuSection
import app.screen.UpdateSleepGoalSection
import app.sleep.cyroren.TooltipView
import app.veltenia.ui.VelteNiaUiItem
import app.ui.AppExecutors
import app.ui.AppUtils
import com.galrario.R
import com.galrario.features.common.modelControllers.AccountOptionController
import com.galrario.features.common.modelControllers.SectionController
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The guided tour's layout is bound as a MainNavigationBinding and driven step by step from
 * PeldeRoUiItem results.
 */
internal class PeldeRoActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_guided_tour
    override val viewModelClass get() = PeldeRoViewModel::class
    override val screenName: String get() = "guided_tour_sleep_tab"
    /**
     * Both controllers are created in the setUp methods; steps 9 and 10 in onResult call those
     * methods again, which replaces the controllers before new data is submitted.
     */
    private lateinit var sectionController: SectionController
    private lateinit var accountOptionController: AccountOptionController
    lateinit var appExecutors: AppExecutors

    override fun onContentBound() {
        setUpSections()
        setUpAccountOptions()

        (viewModel as PeldeRoViewModel).run {
            // Resolved before launching, so the coroutine receives a fixed entry point.
            val workflowEntryPoint = getWorkflowEntryPoint()
            // loadWorkflow runs asynchronously, so the lines below bind whatever uiState holds
            // now, and later states arrive through onResult.
            viewModelScope.launch {
                loadWorkflow(workflowEntryPoint)
            }

            val currentUiState = uiState

            val navigationBinding = binding as MainNavigationBinding
            navigationBinding.navigationState = currentUiState
            navigationBinding.toolbarContent.setDrawerItem(currentUiState.drawerUiItem)
            // A new default VelteNiaUiItem is bound each time, so no settings state carries over.
            navigationBinding.settingsState = VelteNiaUiItem()
        }
    }

    /**
     * Falls back to MENU when the extra is missing or reads as null; for example, an intent with
     * no "workflow_entry_point" extra gives MENU.
     */
    fun getWorkflowEntryPoint(): NavigationMode {
        return if (intent.hasExtra("workflow_entry_point")) {
            // On Android 14 and later the lookup goes through IntentExtras, and older versions use
            // the deprecated getSerializableExtra with a safe cast.
            val entry = if (AppUtils.isAndroid14OrLater()) {
                IntentExtras.getWorkflowEntryPoint(intent) as NavigationMode?
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("workflow_entry_point") as? NavigationMode
            }
            entry ?: NavigationMode.MENU
        } else {
            NavigationMode.MENU
        }
    }

    fun setUpAccountOptions() {
        // Each call builds a new controller and attaches it to the toolbar list, which replaces
        // any earlier one.
        accountOptionController = AccountOptionController(
            this@PeldeRoActivity,
            ModelFactory(10)
        ).apply {
            setFilterDuplicates(true)
            setDebugLoggingEnabled(true)
        }
        val navigationBinding = binding as MainNavigationBinding
        navigationBinding.toolbar.recyclerView.apply {
            // Marks the toolbar list as fixed size before the controller is attached.
            setHasFixedSize(true)
            setController(accountOptionController)
        }
    }

    fun setUpSections() {
        sectionController = SectionController(this, NoOpSectionClickListener()).apply {
            setFilterDuplicates(true)
            setDebugLoggingEnabled(true)
        }
        val navigationBinding = binding as MainNavigationBinding
        navigationBinding.footer.listView.apply {
            setController(sectionController)
            setItemSpacingRes(R.dimen.sectionItemSpacing)
        }

        // Both horizontal margins use the same dimension, truncated from a float pixel value to
        // Int, and the params are assigned back so the view picks up the change.
        val layoutParams = navigationBinding.footer.listView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = resources.getDimension(R.dimen.fifth_vertical_of_screen).toInt()
        layoutParams.marginEnd = resources.getDimension(R.dimen.fifth_vertical_of_screen).toInt()
        navigationBinding.footer.listView.layoutParams = layoutParams
    }

    /**
     * Both result callbacks check the step bound to the layout when the result arrives, so a
     * result that comes after the tour has moved past PushNotifications is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val stepType = (binding as MainNavigationBinding).navigationState?.peldeRoStepUiItem?.step
        if (stepType == PeldeRoStepType.PushNotifications && requestCode == 711) {
            (viewModel as PeldeRoViewModel).onNotificationPermissionResult()
        }
    }

    /**
     * Uses the same gate as onActivityResult, so the notification permission outcome is reported
     * through either callback route.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val stepType = (binding as MainNavigationBinding).navigationState?.peldeRoStepUiItem?.step
        if (stepType == PeldeRoStepType.PushNotifications && requestCode == 711) {
            (viewModel as PeldeRoViewModel).onNotificationPermissionResult()
        }
    }

    override fun onResume() {
        super.onResume()
        val navigationBinding = binding as MainNavigationBinding
        // getOrCreateBadge reuses the menu item's badge, so each resume only makes it visible and
        // resets its colour.
        val badge = navigationBinding.bottomNavigation.getOrCreateBadge(R.id.menu)
        badge.isVisible = true
        badge.backgroundColor = getColor(R.color.info600)
    }

    override fun onResult(result: ObservableModel) {
        // The cast assumes every result is a PeldeRoUiItem, and the base class handles it before
        // the layout is rebound.
        val uiState = result as PeldeRoUiItem
        super.onResult(uiState)
        val navigationBinding = binding as MainNavigationBinding
        navigationBinding.navigationState = uiState
        // The view model is bound as the user variable and must implement TooltipView for this
        // cast to succeed.
        navigationBinding.user = viewModel as TooltipView
        navigationBinding.toolbarContent.setDrawerItem(uiState.drawerUiItem)
        navigationBinding.settingsState = VelteNiaUiItem()

        // Steps are matched by their position in PeldeRoStepType.
        when (uiState.peldeRoStepUiItem.step.ordinal) {
            // These branches use enum ordinals, so inserting or reordering PeldeRoStepType
            // entries changes which step runs each block.
            2 -> navigationBinding.scrollContainer.fullScroll(View.FOCUS_UP)
            // Two adjacent step ordinals share this title change and icon.
            5, 6 -> {
                navigationBinding.sidebar.toolbar.setTitle(getString(R.string.Input_Title_HoursPerNight))
                navigationBinding.sidebar.iconView.isVisible = true
            }

            // Rebuilds the account controller, submits nine fixed settings entries with false as
            // the second argument, and then selects the account tab.
            10 -> {
                setUpAccountOptions()
                navigationBinding.rootLayout.setBackgroundColor(resources.getColor(R.color.default_background))
                accountOptionController.setData(
                    ArrayList(
                        listOf(
                            SettingsItem.MyDetails,
                            SettingsItem.MyDevices,
                            SettingsItem.SleepGoal,
                            SettingsItem.MyCareTeam,
                            SettingsItem.FindADoctor,
                            SettingsItem.Achievements,
                            SettingsItem.ChangePassword,
                            SettingsItem.Notifications,
                            SettingsItem.InspireDocumentation
                        )
                    ),
                    false
                )
                navigationBinding.bottomNavigation.selectedItemId = R.id.inspire_account
            }

            // Scroll down only when the sleep use card is off screen or clipped in height or width.
            8 -> {
                val root = navigationBinding.content.root
                val rect = Rect()
                // getGlobalVisibleRect returns false when the view is entirely off screen; if it
                // is on screen but clipped, for example a root 800 px tall with only 500 px
                // visible, the height check triggers the scroll.
                if (!root.getGlobalVisibleRect(rect) ||
                    root.height != rect.height()
                    || root.width != rect.width()
                ) {
                    navigationBinding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                }
            }

            9 -> {
                // Recreates the section controller, replacing the one set up in onContentBound,
                // before new data is submitted.
                setUpSections()

                val textResolver = (viewModel as PeldeRoViewModel).textResolver

                // Each section gets a new random id on every rebuild. Priorities run 2, 1, 0,
                // while setData receives the sections in the order find-a-doctor, sleep goal,
                // menu.
                val findADrSection = FindADrSection(
                    sectionId = UUID.randomUUID().toString(),
                    priority = 2,
                    title = "",
                    sectionGroups = listOf<Any>()
                )

                val updateSleepGoalSection = UpdateSleepGoalSection(
                    sectionId = UUID.randomUUID().toString(),
                    priority = 1,
                    title = textResolver.getString(R.string.daily_sleep_goal),
                    sectionGroups = listOf<Any>()
                )

                // Keeps only MenuSection entries whose flag has the bit with value 2 set; for
                // example, flag 3 is kept and flag 4 is dropped.
                val menuItems =
                    MenuSection.values().filter { (it.flag and 2) > 0 }.toList()

                val menuSection = HorizontalScrollSection(
                    sectionId = UUID.randomUUID().toString(),
                    priority = 0,
                    title = textResolver.getString(R.string.recommended),
                    sectionGroups = menuItems
                )

                // Three fixed articles: two take their titles from string resources, and the third
                // has empty ids and no title. All three share the Article kind, the value -127 and
                // LocalDateTime.MIN.
                val articles = listOf(
                    ArticleEntity(
                        UUID.randomUUID().toString(),
                        "0",
                        textResolver.getString(R.string.daily_sleep),
                        null,
                        ContentKind.Article,
                        -127,
                        listOf(),
                        listOf(),
                        listOf(),
                        LocalDateTime.MIN,
                        false
                    ),
                    ArticleEntity(
                        UUID.randomUUID().toString(),
                        "0",
                        textResolver.getString(R.string.why_sleep_matters),
                        null,
                        ContentKind.Article,
                        -127,
                        listOf(),
                        listOf(),
                        listOf(),
                        LocalDateTime.MIN,
                        false
                    ),
                    ArticleEntity(
                        "",
                        "",
                        null,
                        null,
                        ContentKind.Article,
                        -127,
                        listOf(),
                        listOf(),
                        listOf(),
                        LocalDateTime.MIN,
                        false
                    )
                )
                // The article list is attached to the menu section before the data is submitted.
                menuSection.articles = articles
                sectionController.setData(listOf(findADrSection, updateSleepGoalSection, menuSection))
                // Selects the menu tab after the sections are submitted, the way step 10 selects
                // the account tab.
                navigationBinding.bottomNavigation.selectedItemId = R.id.menu
            }

            else -> Unit
        }

        // Runs on the main thread 250 ms after binding and captures this result's step and data,
        // so it fires even if a newer result has been bound by then.
        Handler(Looper.getMainLooper()).postDelayed(
            ActionRunnable(
                this,
                2,
                uiState.peldeRoStepUiItem,
                uiState.cyrorenData
            ), 250L
        )
    }
}
