/*
 * Builds one of two OkHttpClient setups, chosen by caseId. 0 gives a client with the auth-token
 * interceptor, and any other value gives one with the clinician-session interceptor. Each get()
 * call reads the five providers again, casts their values to concrete interceptor types and
 * returns a newly built client. Nothing is cached here, so any reuse depends on the caller.
 */
package app.di6

import app.data.healthtracker.ProviderFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import R.AuthTokenInterceptor
import R.ClinicianSessionInterceptor
import R.LanguageHeaderInterceptor
import R.LoggingInterceptor
import R.MockDemoAssetInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class HttpClientFactory(
  @JvmField val module: NetworkModule,
  @JvmField val loggingInterceptorProvider: Provider<*>,
  @JvmField val secondProvider: Provider<*>,
  @JvmField val thirdProvider: Provider<*>,
  fourthProvider: ProviderFactory,
  fifthProvider: ProviderFactory,
  @JvmField val caseId: Int,
) : Factory<Any> {
  @JvmField val fourthProvider: Provider<*> = fourthProvider
  @JvmField val fifthProvider: Provider<*> = fifthProvider

  override fun get(): Any {
    when (caseId) {
      0 -> {
        val httpLoggingInterceptor = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val authTokenInterceptor = secondProvider.get() as AuthTokenInterceptor
        val languageHeaderInterceptor = thirdProvider.get() as LanguageHeaderInterceptor
        val mockDemoAssetInterceptor = fourthProvider.get() as MockDemoAssetInterceptor
        val loggingInterceptor = fifthProvider.get() as LoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          // Application interceptors run in the order added, so the mock-demo asset interceptor
          // sees each call first. If it answers a call itself, the logging and auth interceptors
          // after it are not reached.
          addInterceptor(mockDemoAssetInterceptor)
          addInterceptor(httpLoggingInterceptor)
          addInterceptor(authTokenInterceptor)
          addNetworkInterceptor(loggingInterceptor)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        return Preconditions.checkNotNullFromProvides(result.build())
      }
      else -> {
        val httpLoggingInterceptor = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val languageHeaderInterceptor = secondProvider.get() as LanguageHeaderInterceptor
        val clinicianSessionInterceptor = thirdProvider.get() as ClinicianSessionInterceptor
        val mockDemoAssetInterceptor = fourthProvider.get() as MockDemoAssetInterceptor
        val loggingInterceptor = fifthProvider.get() as LoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          addInterceptor(mockDemoAssetInterceptor)
          addInterceptor(httpLoggingInterceptor)
          addInterceptor(clinicianSessionInterceptor)
          addNetworkInterceptor(loggingInterceptor)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        return Preconditions.checkNotNullFromProvides(result.build())
      }
    }
  }
}
