/*
 * Provides, by caseId, either a plain OkHttpClient whose only interceptor is the supplied
 * HttpLoggingInterceptor (case 0) or the app's WorkManager after initializing it with a default
 * Configuration (any other value).
 */
package app.di6

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class WorkManagerFactory(
  @JvmField val module: NetworkModule,
  @JvmField val provider: Provider<*>,
  @JvmField val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    when (caseId) {
      0 -> {
        val arg0 = provider.get() as HttpLoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          addInterceptor(arg0)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        return Preconditions.checkNotNullFromProvides(result.build())
      }
      else -> {
        val arg0 = provider.get() as Context
        // WorkManager.initialize throws IllegalStateException if WorkManager is already
        // initialized in the process, so this branch can succeed only once per process.
        WorkManager.initialize(arg0, Configuration.Builder().build())
        val result = WorkManager.getInstance(arg0)
        return Preconditions.checkNotNullFromProvides(result)
      }
    }
  }
}
