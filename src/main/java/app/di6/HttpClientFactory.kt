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

/**
 * Two client variants selected by caseId; the fourth and fifth providers are taken as
 * ProviderFactory and exposed as plain Provider fields.
 */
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
        val arg0 = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val arg1 = secondProvider.get() as AuthTokenInterceptor
        val arg2 = thirdProvider.get() as LanguageHeaderInterceptor
        val arg3 = fourthProvider.get() as MockDemoAssetInterceptor
        val arg4 = fifthProvider.get() as LoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          // The mock interceptor comes first so demo responses skip logging and auth; network
          // logging only covers real network calls.
          addInterceptor(arg3)
          addInterceptor(arg0)
          // The auth token interceptor is added after logging, so its header changes are not in
          // the logged request.
          addInterceptor(arg1)
          addNetworkInterceptor(arg4)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        val result_ = result.build()
        return Preconditions.checkNotNullFromProvides(result_)
      }
      else -> {
        val arg0 = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val arg1 = secondProvider.get() as LanguageHeaderInterceptor
        val arg2 = thirdProvider.get() as ClinicianSessionInterceptor
        val arg3 = fourthProvider.get() as MockDemoAssetInterceptor
        val arg4 = fifthProvider.get() as LoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          addInterceptor(arg3)
          addInterceptor(arg0)
          // The clinician variant uses the clinician session interceptor instead of the auth
          // token; the language header interceptor is again unused.
          addInterceptor(arg2)
          addNetworkInterceptor(arg4)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        val result_ = result.build()
        return Preconditions.checkNotNullFromProvides(result_)
      }
    }
  }
}
