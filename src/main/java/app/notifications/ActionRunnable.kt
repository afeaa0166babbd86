/*
 * Runs one of four jobs picked by taskKind, reading target, argument and extra as different types
 * in each branch. Kind 0 takes a notification alarm intent, matches its id extra to a survey task
 * posted on the main executor or to the app-launch notification, and then refreshes the alarms.
 * Kind 1 looks up a service agreement by consent type and publishes it or an error to the view
 * model. Kind 2 builds and shows a tooltip dialog for one walkthrough step, anchored to a view on
 * the main screen. Any other kind restores or creates the sleep survey for a date and tells the
 * view model to update.
 */
package app.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import app.agreement.ConsentType
import app.agreement.FlowType
import app.agreement.ServiceAgreementItem
import app.agreement.ServiceAgreementUiItem
import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.toServiceAgreementUiItems
import app.chart.data.ActionClickListener
import app.databinding.MainNavigationBinding
import app.db.ClinicalTrialDao
import app.peldero.PeldeRoStepItem
import app.peldero.PeldeRoStepType
import app.peldero.PeldeRoTooltipDialog
import app.peldero.NavigationMode
import app.peldero.TooltipLayoutConfigurer
import app.list.SuccessResult
import app.survey2.SurveyType2
import app.ui.binding.showIf
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.R
import com.galrario.domain.sync.AppClosedNotificationDismissedBroadcastReceiver
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel
import com.galrario.features.sleep.peldeRo.PeldeRoActivity
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel
import com.galrario.features.velteNia.VelteNiaViewModel
import com.galrario.features.splash.SplashActivity
import com.lanletix.tooltipdialog.TooltipDialog
import com.lanletix.tooltipdialog.CyrorenData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.UUID
import timber.log.Timber

/**
 * The three Any? slots carry no types of their own; each branch of run casts them to what its kind
 * expects, so a caller that passes the wrong types for a kind gets a ClassCastException.
 */
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val taskKind: Int,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) : Runnable {
    override fun run() {
        when (this.taskKind) {
            0 -> {
                // Kind 0: target is the alarm intent, argument the context, and extra the receiver
                // that owns the data sources and executors.
                val action = target as Intent
                val context = argument as Context
                val receiver = extra as NotificationsReceiver
                // The id is compared with three resource strings and two literal ids. A null or
                // unmatched id starts no task, but the alarm refresh at the end of this branch
                // still runs.
                val `data` = action.getStringExtra(context.getString(R.string.notification_id))
                if (`data` == context.getString(R.string.ess_action_id)) {
                    val time = System.currentTimeMillis()
                    Timber.d("Received a Native Survey Notification Alarm " + Date(time) + " in millis " + time)
                    val trialType = SurveyType2.VirtualCheckIn
                    // isWithinClinicalTrial returns a nullable Boolean, so comparing it with true
                    // treats null the same as false.
                    if (receiver.localDataSource.isWithinClinicalTrial(trialType) == true) {
                        val clinicalTrialDao =
                            receiver.dataSource.parent as ClinicalTrialDao
                        val now = LocalDateTime.now()
                        // Both lookups assume a parent VirtualCheckIn trial exists. If none does,
                        // the !! throws before any task is posted.
                        val parentTrialStartDate = clinicalTrialDao.getParentTrialByType(trialType)!!.startDate
                        val parentTrialEndDate = clinicalTrialDao.getParentTrialByType(trialType)!!.endDate
                        // Extended when a child trial running right now spans more than a week
                        val trialsAvailable = if (now >= parentTrialStartDate && now <= parentTrialEndDate) {
                            // Both date bounds are inclusive. For example, a current child trial
                            // from the 1st to the 10th spans 9 days, which is more than 7, so the
                            // flag is true; a span of exactly 7 days gives false.
                            clinicalTrialDao.getChildTrialsByType(trialType)
                                .filter { now >= it.startDate && now <= it.endDate }
                                .any { ChronoUnit.DAYS.between(it.startDate, it.endDate) > 7L }
                        } else {
                            false
                        }
                        // The computed flag goes to BackgroundTask kind 0 on the main-thread
                        // executor, so no notification work happens on the receiver's thread.
                        receiver.executors.mainThread
                            .execute(BackgroundTask(context, 0, receiver, trialsAvailable))
                    }
                } else if (`data` == context.getString(R.string.sus_action_id)) {
                    val time = System.currentTimeMillis()
                    Timber.d("Received an ESS Survey Notification Alarm " + Date(time) + " in millis " + time)
                    // This id posts NotificationTask kind 0 only while the Epworth Sleepiness
                    // Scale trial is active.
                    if (receiver.localDataSource.isWithinClinicalTrial(SurveyType2.EpworthSleepinessScale) == true) {
                        receiver.executors.mainThread
                            .execute(NotificationTask(context, receiver, 0))
                    }
                } else if (`data` == context.getString(R.string.app_launch_notification_id)) {
                    // The analytics event is logged before the notification is built, so it is
                    // recorded even if a later step throws.
                    val analytics = receiver.eventLogger
                    val category = "Notification Shown"
                    val action = "Why keep the app open"
                    analytics.trackEvent("Information", category, action, null)
                    // The channel id comes from a string resource. setDefaults(-1) turns on all
                    // default sound, vibration and lights, priority 1 is high priority, and
                    // auto-cancel removes the notification when it is tapped.
                    val intent = NotificationCompat.Builder(context, context.getString(R.string.app_open_class_name))
                        .setDefaults(-1)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                context.getResources(),
                                R.drawable.notification_icon
                            )
                        )
                        .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.finish_setup_pop_up_body)))
                        .setContentTitle(context.getString(R.string.finish_setup_pop_up_title))
                        .setContentText(context.getString(R.string.finish_setup_pop_up_body))
                        .setPriority(1)
                        .setAutoCancel(true)
                    // Tapping the notification opens SplashActivity with its parent back stack and
                    // request-code extra 1. The PendingIntent request code is parsed from the
                    // notification id string with toInt, so that resource must hold a number.
                    // FLAG_UPDATE_CURRENT refreshes the extras of a matching earlier intent.
                    val requestCode =
                        TaskStackBuilder.create(context).addNextIntentWithParentStack(
                            Intent(
                                context,
                                SplashActivity::class.java
                            ).putExtra(
                                "key_app_request_code",
                                1
                            )
                        ).getPendingIntent(
                            context.getString(R.string.app_launch_notification_id).toInt(),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    // Dismissing the notification sends a broadcast with a fixed action to the
                    // dismissal receiver. It reuses the same request code, but it is a broadcast
                    // rather than an activity PendingIntent, so it stays separate from the content
                    // intent.
                    val pendingIntent =
                        intent.setContentIntent(requestCode)
                            .setDeleteIntent(
                                PendingIntent.getBroadcast(
                                    context,
                                    context.getString(R.string.app_launch_notification_id).toInt(),
                                    Intent(
                                        context,
                                        AppClosedNotificationDismissedBroadcastReceiver::class.java
                                    ).setAction("app_launch_notification_dismissed"),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            .build()
                    // The notification is posted under the fixed id 640, so a repeat alarm
                    // replaces the earlier notification instead of stacking a second one.
                    NotificationHelper.showNotification(
                        context,
                        640,
                        pendingIntent
                    )
                } else if (`data` == "12345") {
                    // The two literal ids map to NotificationTask kinds 1 and 2, each posted on
                    // the main executor.
                    receiver.executors.mainThread
                        .execute(NotificationTask(context, receiver, 1))
                } else if (`data` == "12346") {
                    receiver.executors.mainThread
                        .execute(NotificationTask(context, receiver, 2))
                }
                // Runs after every id branch, including unmatched ids, so the alarms are
                // rescheduled on each delivery.
                receiver.alarmsScheduler.refreshNotificationsInBackground()
            }
            1 -> {
                // Kind 1: target is the view model, argument the flow type that decides whether a
                // lookup happens, and extra the consent type to match.
                val model = this.target as ServiceAgreementViewModel
                val flowType = this.argument as FlowType
                val type = this.extra as ConsentType
                // The first four flow types look the agreement up by its consent type
                val receiver: Result<ServiceAgreementUiItem, Exception>? = when (flowType.ordinal) {
                    0, 1, 2, 3 -> {
                        // Takes the first record whose UI type equals the consent type. No match
                        // gives an Err carrying a bare Exception, and flow ordinals above 3 give
                        // null.
                        val dest = model.serviceAgreementRepository.getRecords().toServiceAgreementUiItems()
                            .firstOrNull { it.serviceAgreementUiType == type }
                        if (dest != null) {
                            Ok(dest)
                        } else {
                            Err(Exception())
                        }
                    }
                    else -> null
                }
                // Only an Ok result is published. An Err and a null result both end in the same
                // "Could not load" error.
                if (receiver is Ok) {
                    // pendingAgreement is set before the result is published, so anything reacting
                    // to the result can already read it.
                    model.pendingAgreement = receiver.value
                    val item = ServiceAgreementItem(receiver.value)
                    val successResult = SuccessResult(item)
                    // The value is assigned directly only on the main looper. From any other
                    // thread, the same SuccessResult is handed to ShowResultRunnable on the main
                    // executor instead.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        model.resultData.value = successResult
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, successResult))
                    }
                } else {
                    model.showError("Could not load")
                }
            }
            2 -> {
                // Kind 2: target is the activity, argument the step, extra the optional
                // CyrorenData.
                val activity = target as PeldeRoActivity
                val step = argument as PeldeRoStepItem
                // In demo mode every step restarts the session countdown: cancelling and then
                // starting it again resets it to its full length.
                if (FeatureFlags.demoMode) {
                    val countDownTimer = (activity.viewModel as PeldeRoViewModel).sessionTimer.worker
                    countDownTimer.cancel()
                    countDownTimer.start()
                }

                val stepType = step.step
                // Stays null unless the step's ordinal is 5, which captures the goal input field.
                // It is passed to the dialog's editText later either way.
                var text: EditText? = null
                val screenBinding = activity.binding as MainNavigationBinding
                // View that the tooltip of each step points to
                val anchorView: View = when (stepType.ordinal) {
                    // The bottom navigation's first child is a ViewGroup. Its children 0, 1 and 2
                    // are the anchors for ordinals 1, 9 and 10.
                    1 -> (screenBinding.bottomNavigation.getChildAt(0) as ViewGroup).getChildAt(0)
                    2 -> screenBinding.tabBar.root
                    3, 4 -> screenBinding.dashboard.secondaryDonut
                    5 -> screenBinding.sidebar.goalInput.binding.container.also {
                        text = screenBinding.sidebar.goalInput.binding.input
                    }
                    6 -> screenBinding.sidebar.saveButton
                    7 -> screenBinding.header.root
                    8 -> screenBinding.content.root
                    9 -> (screenBinding.bottomNavigation.getChildAt(0) as ViewGroup).getChildAt(1)
                    10 -> (screenBinding.bottomNavigation.getChildAt(0) as ViewGroup).getChildAt(2)
                    11 -> screenBinding.root
                    else -> {
                        Timber.d("Peek trough not needed for $stepType step")
                        // A new View that is never laid out, so its width and height are 0; code
                        // below that reads the anchor's size gets 0 for these steps.
                        View(activity)
                    }
                }
                // The second argument is true when the walkthrough was entered from the menu or
                // when the step is marked cyrorenOnly.
                val dialog = PeldeRoTooltipDialog(
                    activity,
                    activity.getWorkflowEntryPoint() == NavigationMode.MENU || step.cyrorenOnly
                )
                // The activity's view model must implement TooltipListener, or this cast throws.
                dialog.setToolTipListener(activity.viewModel as TooltipDialog.TooltipListener)
                // The summary texts are set only when CyrorenData was passed; otherwise the dialog
                // keeps its layout defaults.
                val cyrorenData = this.extra as CyrorenData?
                with(dialog) {
                    if (cyrorenData != null) {
                        binding.inspireUseData.setText(cyrorenData.inspireUse)
                        binding.sleepTimeData.setText(cyrorenData.sleepTime)
                        binding.inspireUseTitle.setText(cyrorenData.inspireUseTitle)
                        binding.sleepTimeTitle.setText(cyrorenData.sleepTimeTitle)
                    }
                    binding.btnPositive.setOnClickListener(ActionClickListener(this, 8))
                    editText = text
                    val coords = intArrayOf(0, 0)
                    // Only the fallback branch below passes these three values on, through
                    // pointTo. For example, ordinal 3 gives BELOW with CIRCLE; rounded is false in
                    // every case.
                    val (position, shape, rounded) = when (stepType.ordinal) {
                        2 -> Triple(TooltipDialog.Position.BELOW, TooltipDialog.Shape.RECTANGLE, false)

                        3, 4 -> Triple(TooltipDialog.Position.BELOW, TooltipDialog.Shape.CIRCLE, false)

                        5, 8 -> Triple(TooltipDialog.Position.ABOVE_BOTTOM, TooltipDialog.Shape.RECTANGLE, false)

                        else -> Triple(
                            TooltipDialog.Position.ABOVE_BOTTOM,
                            TooltipDialog.Shape.ROUNDED_RECTANGLE,
                            false
                        )
                    }
                    // Fills coords with the anchor's on-screen x and y. This must happen before
                    // the branches below read coords.
                    anchorView.getLocationOnScreen(coords)
                    // -1 is opaque white as an ARGB int, so the icon is tinted white whatever its
                    // own colours are.
                    binding.ivIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
                    title(context.getString(step.titleResId))
                    titleTextAppearance(R.style.ToolTipTitle)
                    content(context.getString(step.descriptionResId))
                    contentTextAppearance(R.style.ToolTipText)
                    positiveButton(context.getString(step.buttonTextResId))
                    negativeTextAppearance(R.style.ToolTipSecondaryButton)
                    when (stepType.ordinal) {
                        // Ordinal 0 shows a centred image without pointing at any anchor. A
                        // secondaryButtonResId of 0 means there is no second button, so the
                        // negative button is left unset.
                        0 -> {
                            image(step.imageResId)
                            pointCenter(true)
                            if (step.secondaryButtonResId != 0) {
                                negativeButton(context.getString(step.secondaryButtonResId))
                            }
                        }

                        4 -> {
                            icon(step.iconResId)
                            progressBar(step.highlightOffset, step.highlightAlpha)
                            // Each also call returns the same array, so the chain sets the
                            // peek-through view, its x,y and a circle shape, then stretches the
                            // container to full size and pads it.
                            val anchorY = coords[1]
                            val containerView = intArrayOf(coords[0], anchorY)
                            containerView.also { peekThroughView = anchorView }
                                .also { peekThroughViewXY = it }
                                .also { peekThroughShape = TooltipDialog.Shape.CIRCLE }
                                .also {
                                    val layoutParams =
                                        binding.container.layoutParams as RelativeLayout.LayoutParams
                                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT

                                    binding.container.layoutParams = layoutParams
                                }.also {
                                    val padding = context.resources.getDimensionPixelSize(R.dimen.dialog_padding)
                                    binding.container.setPadding(padding, padding, padding, padding)
                                }

                            // Worked example: with windowHeight 2000, anchorY 1200, arrowWidth 40
                            // and arrowHeight 20, bottomMargin is 820. With an anchor height of
                            // 300 and a status bar of 60, topMargin is 1440.
                            val bottomMargin =
                                windowHeight - anchorY + arrowWidth - arrowHeight
                            val topMargin =
                                anchorView.height + anchorY - statusBarHeight
                            // The summary panel is centred horizontally and pinned to the bottom,
                            // raised by bottomMargin.
                            binding.cyrorenContainer.layoutParams =
                                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    this.bottomMargin = bottomMargin
                                }
                            // The dialog group and the top arrow are placed from topMargin, and
                            // the bottom arrow from bottomMargin, each through
                            // TooltipLayoutConfigurer.
                            binding.grpDialog.layoutParams =
                                PeldeRoTooltipDialog.createLayoutParams(TooltipLayoutConfigurer(this, topMargin))
                            binding.ivBottomArrow.layoutParams =
                                PeldeRoTooltipDialog.createLayoutParams(TooltipLayoutConfigurer(bottomMargin, this, 1))
                            binding.ivTopArrow.layoutParams =
                                PeldeRoTooltipDialog.createLayoutParams(TooltipLayoutConfigurer(topMargin, this, 2))
                            // Both arrows are made visible for this step.
                            binding.ivBottomArrow.visibility = View.VISIBLE
                            binding.ivTopArrow.visibility = View.VISIBLE

                            // The two summary values get the custom font at a fixed 20sp.
                            val customFont =
                                ResourcesCompat.getFont(context, R.font.circular_std)
                            val textViews = listOf(binding.inspireUseData, binding.sleepTimeData)
                            textViews.forEach {
                                it.typeface = customFont
                                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            }
                            binding.cyrorenContainer
                                .showIf(true)
                        }

                        11 -> {
                            icon(step.iconResId)
                            pointCenter(false)
                            // With no secondary resource, an empty label is passed here instead of
                            // skipping the negative button as ordinal 0 does.
                            val negativeText = if (step.secondaryButtonResId != 0) {
                                context.getString(step.secondaryButtonResId)
                            } else {
                                ""
                            }
                            negativeButton(negativeText)
                            progressBar(step.highlightOffset, step.highlightAlpha)
                            // Half the anchor's width is passed; for example, a root view 1080 px
                            // wide gives 540.
                            adjustContainerMargin(anchorView.width / 2)
                        }

                        else -> {
                            icon(step.iconResId)
                            // Every other ordinal points the tooltip at the anchor's screen
                            // position, using the position, shape and rounded values chosen above.
                            pointTo(
                                coords[0],
                                coords[1],
                                anchorView,
                                position,
                                shape,
                                rounded
                            )
                            progressBar(step.highlightOffset, step.highlightAlpha)
                        }
                    }

                    // This check runs after the ordinal branch, so it adds to whatever that branch
                    // already set for the SleepQuality step.
                    if (stepType == PeldeRoStepType.SleepQuality) {
                        adjustContainerMargin(Int.MAX_VALUE)
                        pointArrowTo(
                            binding.ivBottomArrow,
                            anchorView.width
                        )
                    }
                    // show is called only after every setting above has been applied to the
                    // dialog.
                    show()
                }
            }
            else -> {
                // Default kind: target is the view model, argument the date, extra an optional
                // Cyroren survey id.
                val viewModel = this.target as VelteNiaViewModel
                val date = this.argument as LocalDate
                var entity: SleepSurveyEntity? = null
                // A saved survey for the date wins. Without one, the survey is rebuilt from
                // Cyroren data when the view model has a survey id; otherwise a new, empty survey
                // is made.
                val savedSurvey = viewModel.sleepRepository.getSurveyForDate(date)
                // The saved survey, or null, is stored at once, and then replaced at the end of
                // this branch by the chosen entity.
                viewModel.sleepSurvey = savedSurvey
                if (savedSurvey == null) {
                    if (viewModel.sleepSurveyId != null) {
                        // The survey id to look for comes from extra, but it is read only when the
                        // view model has a sleepSurveyId. If no summary matches, entity stays null
                        // and the view model's survey ends up null.
                        val cyrorenSleepSurveyId = this.extra as String?
                        val summary = viewModel.cyrorenSleepData.summaries.firstOrNull {
                            it.sleepSurvey?.id == cyrorenSleepSurveyId
                        }

                        val cyrorenSleepSurvey = summary?.sleepSurvey
                        cyrorenSleepSurvey?.let {
                            val id = it.id
                            // The Cyroren survey id is used as both the entity id and its response
                            // id.
                            val responseId = it.id
                            val feeling = it.feeling
                            val reason = it.reason
                            val issues: List<SleepIssue>
                            if (reason != null) {
                                // reason is read as a bit mask: an issue is kept when its flag
                                // shares a set bit with it. For example, with flags 1, 2 and 4, a
                                // reason of 5 keeps the issues flagged 1 and 4, in enum
                                // declaration order.
                                val reasonInt = reason.toInt()
                                issues = SleepIssue.values()
                                    .filter { issue ->
                                        reasonInt.and(issue.flag) > 0
                                    }
                                    .toList()
                            } else {
                                issues = emptyList()
                            }
                            entity = SleepSurveyEntity(id, responseId, feeling, issues)
                        }
                    } else {
                        // A brand-new survey gets a random UUID and no response, feeling or
                        // issues.
                        entity = SleepSurveyEntity(UUID.randomUUID().toString(), null, null, emptyList<SleepIssue>())
                    }
                } else {
                    entity = savedSurvey
                }
                viewModel.sleepSurvey = entity
                // Called on every path, including when entity is null.
                viewModel.updateSleepSurvey(false)
            }
        }
    }
}
