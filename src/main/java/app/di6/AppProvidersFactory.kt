/*
 * A Dagger factory that builds one of five app-level objects, chosen by caseIndex, from three
 * injected providers. Each case reads the providers by position and casts each result to the type
 * that case needs, so the caller must pass them in matching order; a wrong type fails with
 * ClassCastException on the first get(). Case 1 wraps the first provider in DoubleCheck.lazy, so
 * the ConnectionManager is not created until first asked for. Any index other than 0 to 3 builds a
 * PermissionsHelper and wires its collaborators after construction.
 */
package app.di6

import android.content.Context
import app.ble.RemoteConnectionManager
import app.binding.component.AnalyticsTracker
import app.prefs.MiscPrefs
import app.norvivia.ProductionLogger2
import app.ui.AppExecutors
import app.ui.BluetoothStatus2
import app.ui.LocationProvider
import app.ui.PermissionsHelper
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.RemoteSdk
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

public class AppProvidersFactory<T : Any>(
    @JvmField val module: AppModule,
    @JvmField val arg0Provider: Provider<T>,
    @JvmField val arg1Provider: Provider<T>,
    @JvmField val arg2Provider: Provider<T>,
    @JvmField val caseIndex: Int,
) : Factory<Any> {

    /**
     * Every branch ends in checkNotNullFromProvides, which throws NullPointerException if the
     * built object is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any =
        when (caseIndex) {
            0 -> {
                val contextProvider = arg0Provider.get() as Context
                val prefs = arg1Provider.get() as MiscPrefs
                val productionLogger = arg2Provider.get() as ProductionLogger2

                Preconditions.checkNotNullFromProvides(AnalyticsTracker(contextProvider, prefs, productionLogger))
            }
            1 -> {
                // DoubleCheck.lazy does not call the provider here; the first Lazy.get() calls it
                // once and caches the result for later calls.
                val connectionManager: Lazy<ConnectionManager> = DoubleCheck.lazy(arg0Provider) as Lazy<ConnectionManager>
                val remoteSdk: RemoteSdk = arg1Provider.get() as RemoteSdk
                val appScope: CoroutineScope = arg2Provider.get() as CoroutineScope

                Preconditions.checkNotNullFromProvides(RemoteConnectionManager(remoteSdk, connectionManager, appScope))
            }
            2 -> {
                val context = arg0Provider.get() as Context
                val permissionsHelper = arg1Provider.get() as PermissionsHelper
                val miscPrefs = arg2Provider.get() as MiscPrefs

                Preconditions.checkNotNullFromProvides(BluetoothStatus2(context, permissionsHelper, miscPrefs))
            }
            3 -> {
                val context = arg0Provider.get() as Context
                val appExecutors = arg1Provider.get() as AppExecutors
                val permissionHelper = arg2Provider.get() as PermissionsHelper

                Preconditions.checkNotNullFromProvides(LocationProvider(context, appExecutors, permissionHelper))
            }
            else -> {
                var context = arg0Provider.get() as Context
                val appExecutors = arg1Provider.get() as AppExecutors
                val miscPrefs = arg2Provider.get() as MiscPrefs
                // The helpers receive the permissions helper itself, so it is wired up after construction
                var permissionsHelper = PermissionsHelper()
                // The context is set before the helpers are built, so it is already in place when
                // they receive the helper.
                permissionsHelper.context = context
                permissionsHelper.locationHelper = LocationProvider(context, appExecutors, permissionsHelper)
                permissionsHelper.bluetoothStatus = BluetoothStatus2(context, permissionsHelper, miscPrefs)

                Preconditions.checkNotNullFromProvides(permissionsHelper)
            }
        }
}
