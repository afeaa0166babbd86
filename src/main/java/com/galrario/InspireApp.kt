/*
 * Sets up the process at startup. The Dagger component is built when the application object is
 * constructed and handed to DaggerApplication, so the @Inject fields below are filled during
 * super.onCreate(). onCreate then uses those services to attach the BLE remote listeners, schedule
 * sync and notification refreshes, and observe activity and process lifecycles. It also registers
 * four broadcast receivers for the life of the process, logs a one-line device summary, and
 * finally installs CrashReporter as the default uncaught-exception handler.
 */
package com.galrario

import app.notifications.NotificationScheduler
import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.WebViewUpdateLifecycleCallbacks
import com.galrario.data.local.storage.DownloadCompleteReceiver
import com.galrario.domain.sync.RemoteCriticallyLowBroadcastReceiver
import com.galrario.domain.sync.UpdateSleepContentCompletedBroadcastReceiver
import com.galrario.features.contentManagement.ForegroundStateHandler
import com.galrario.util.BluetoothReceiver
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import app.ui.AppExecutors
import app.ui.PermissionsHelper
import app.ui.AppUtils.isAndroid13OrLater
import app.di4.InjectingActivityCallbacks
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.norvivia.ProductionLogger2
import app.binding.component.AnalyticsTracker
import app.di5.AppComponent
import app.ble.RemoteBleController
import app.epoxy.AnalyticsBindingComponent
import app.epoxy.CrashReporter
import timber.log.Timber
import app.sync.scheduling.SyncScheduler

/**
 * Custom application code that runs at startup
 */
open class InspireApp : DaggerApplication(), LifecycleObserver {
    /**
     * Built in the field initializer, so it exists before onCreate. Every alias below and
     * applicationInjector hand out this one instance rather than building another.
     */
    val appComponent: AppComponent = DaggerAppComponent.builder().application(this).build()

    /** The same component, under the names the receivers and workers use. */
    val appInjector: AppComponent get() = appComponent
    val appScopeInjector: AppComponent get() = appComponent

    val analyticsWrapper: AnalyticsTracker get() = appComponent.analyticsTrackerProvider.get()

    /**
     * DaggerApplication injects this object through the returned component inside
     * super.onCreate(). Until then every lateinit field below throws
     * UninitializedPropertyAccessException when read.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return appComponent
    }


    /**
     * Captured at construction, before onCreate replaces the default handler, so it holds whatever
     * handler was installed before this app's own.
     */
    val previousHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()


    @Inject
    lateinit var workHandler: SyncScheduler

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var alarmsScheduler: NotificationScheduler

    @Inject
    lateinit var bleRemoteHandler: RemoteBleController

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    companion object {
        const val UNSET = 0
    }

    @Inject
    lateinit var appUpdateNotifier: WebViewUpdateLifecycleCallbacks

    @Inject
    lateinit var foregroundStateHandler: ForegroundStateHandler

    @Inject
    lateinit var productionLogger: ProductionLogger2

    override fun onCreate() {
        // Must stay first, because injection of the @Inject fields happens here and all later
        // steps read them.
        super.onCreate()
        // Sets the default binding component, so it has to be in place before any activity
        // inflates a data-binding layout.
        DataBindingUtil.setDefaultComponent(AnalyticsBindingComponent(this))

        registerActivityLifecycleCallbacks(InjectingActivityCallbacks())

        // Listeners are attached only when a remote is already paired and the availability check
        // returns exactly 6. The new scope is not stored anywhere, so nothing in this class
        // cancels that coroutine, and the IO dispatcher keeps the work off the main thread.
        if (bleRemoteHandler.remoteSdk.hasPairedRemote) {
            if (permissionsHelper.getBluetoothAvailability() == 6) {
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    bleRemoteHandler.attachListeners()
                }
            }
        }


        workHandler.scheduleSync()
        alarmsScheduler.refreshNotificationsInBackground()
        registerActivityLifecycleCallbacks(appUpdateNotifier)

        // Observes the whole process's foreground and background transitions, not any single
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundStateHandler)

        // The overload that takes RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED exists only from
        // Android 13. Older versions use the two-argument form with the same four receivers and
        // filters. All receivers are registered on the application context and never unregistered
        // here, so they live as long as the process.
        if (isAndroid13OrLater()) {
            registerReceiver(
                    DownloadCompleteReceiver(),
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    RECEIVER_EXPORTED
            )
            registerReceiver(
                    RemoteCriticallyLowBroadcastReceiver(),
                    IntentFilter("com.welvetor.remoteblesdkandroid.REMOTE_BATTERY_CRITICAL"),
                    RECEIVER_NOT_EXPORTED
            )
            registerReceiver(
                    UpdateSleepContentCompletedBroadcastReceiver(),
                    IntentFilter("UPDATE_SLEEP_CONTENT_COMPLETE_ACTION"),
                    RECEIVER_NOT_EXPORTED
            )
            registerReceiver(
                    BluetoothReceiver(),
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                    RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                    DownloadCompleteReceiver(),
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            registerReceiver(
                    RemoteCriticallyLowBroadcastReceiver(),
                    IntentFilter("com.welvetor.remoteblesdkandroid.REMOTE_BATTERY_CRITICAL")
            )
            registerReceiver(
                    UpdateSleepContentCompletedBroadcastReceiver(),
                    IntentFilter("UPDATE_SLEEP_CONTENT_COMPLETE_ACTION")
            )
            registerReceiver(
                    BluetoothReceiver(),
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        }


        // Log device information
        val manufacturer = android.os.Build.MANUFACTURER.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
        }
        val model = android.os.Build.MODEL
        val osVersion = android.os.Build.VERSION.RELEASE

        val pm = packageManager
        // Resolves which activity would open a bare http URL. If nothing resolves, defaultBrowser
        // is null and the log shows the text "null".
        val defaultBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val defaultBrowserActivity = pm.resolveActivity(defaultBrowserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val defaultBrowser = defaultBrowserActivity?.activityInfo?.packageName

        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // The manufacturer has its first letter title-cased, so "samsung" is logged as "Samsung".
        // Level is the battery capacity property appended with a percent sign.
        val logMsg = "App version: 3.4.2.1017, Manufacturer: $manufacturer, " +
                "Model: $model, OS Version: $osVersion, Default browser: $defaultBrowser, " +
                "Battery: $level%"
        productionLogger.log(logMsg)


        // Installed last, so a crash in any earlier startup step still reaches the previously
        // installed handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(this))
        Timber.i("App started: ${System.currentTimeMillis()}")
    }
}
