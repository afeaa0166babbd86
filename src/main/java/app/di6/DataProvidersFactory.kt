package app.di6

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.core.content.ContextCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.downloads.AssetFileProvider
import app.downloads.AssetStorage
import app.norvivia.ProductionLogger2
import app.ui.LocaleHelper
import app.ui.ThemedContext
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.RemoteSdk
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Builds one of thirteen context-derived objects, chosen by caseIndex, from a single provider.
 * Most cases cast the provider's value to Context. Case 3 needs an Application and case 9 needs an
 * AssetFileProvider, so an instance for those cases must be given a provider of that type. Any
 * index from 12 up, or below 0, builds AssetFileProvider.
 */
public class DataProvidersFactory<T : Any>(
    @JvmField val module: AppModule,
    @JvmField val contextProvider: Provider<T>,
    @JvmField val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any =
        when (caseIndex) {
            0 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(AppUpdateManagerFactory.create(app))
            }
            1 -> {
                val app = contextProvider.get() as Context
                val builder = MasterKey.Builder(app)
                // The purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) or PURPOSE_DECRYPT (2), so
                // the key can do both. The alias is MasterKey's default one, which the builder
                // expects the spec to use.
                val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build()
                // build() makes an AES-256 GCM key in the Android Keystore under that alias if
                // none exists there, and otherwise reuses the key already stored.
                val key = builder.setKeyGenParameterSpec(spec).build()
                // The file "auth" is encrypted with that key: preference names use AES256-SIV,
                // which is deterministic so a name can be looked up again, and values use
                // AES256-GCM.
                val preferences = EncryptedSharedPreferences.create(
                    app,
                    "auth",
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                Preconditions.checkNotNullFromProvides(preferences)
            }
            2 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(ConnectionManager.getInstance(app))
            }
            3 -> {
                // The application the component was built with (DaggerAppComponent.Builder takes
                // an Application) is the context the app's objects get.
                val app = contextProvider.get() as Application
                // The explicit type argument exposes the Application as a plain Context.
                Preconditions.checkNotNullFromProvides<Context>(app)
            }
            4 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(LocaleHelper(app))
            }
            5 -> {
                val app = contextProvider.get() as Context
                // "demoMisc" and the "misc" file in case 8 are separate private preference files,
                // so writes to one are not seen in the other.
                Preconditions.checkNotNullFromProvides(app.getSharedPreferences("demoMisc", Context.MODE_PRIVATE))
            }
            6 -> {
                val app = contextProvider.get() as Context
                // The !! throws NullPointerException if the context offers no DownloadManager
                // service, before the provides check runs.
                val systemService = ContextCompat.getSystemService(app, DownloadManager::class.java)!!
                Preconditions.checkNotNullFromProvides(systemService)
            }
            7 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(ThemedContext(app))
            }
            8 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(app.getSharedPreferences("misc", Context.MODE_PRIVATE))
            }
            9 -> {
                val app = contextProvider.get() as AssetFileProvider
                Preconditions.checkNotNullFromProvides(ProductionLogger2(app))
            }
            10 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(RemoteSdk.getInstance(app))
            }
            11 -> {
                val app = contextProvider.get() as Context
                Preconditions.checkNotNullFromProvides(app.resources)
            }
            else -> {
                val app = contextProvider.get() as Context
                // The AssetFileProvider is returned typed as AssetStorage.
                Preconditions.checkNotNullFromProvides<AssetStorage>(AssetFileProvider(app))
            }
        }
}
