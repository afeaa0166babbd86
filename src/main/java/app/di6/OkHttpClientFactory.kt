/*
 * Builds one of three objects, chosen by caseId. 0 gives an OkHttpClient with mock-demo and HTTP
 * logging interceptors plus a network logging interceptor. 1 gives a client with mock-demo, HTTP
 * logging, auth-token and language interceptors and no network interceptor. Any other value gives
 * a ConnectionStateMonitor. The four providers are untyped and their expected types change per
 * branch, so each branch casts them in its own order.
 */
package app.di6

import app.bluetooth.ConnectionStateMonitor
import app.ble.RemoteBleController
import app.inject.AccountStatusTask
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionsHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import R.AuthTokenInterceptor
import R.LanguageHeaderInterceptor
import R.LoggingInterceptor
import R.MockDemoAssetInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class OkHttpClientFactory(
  @JvmField val module: Any,
  @JvmField val loggingInterceptorProvider: Provider<*>,
  @JvmField val secondProvider: Provider<*>,
  @JvmField val thirdProvider: Provider<*>,
  @JvmField val fourthProvider: Provider<*>,
  @JvmField val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    when (caseId) {
      0 -> {
        val arg0 = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val arg1 = secondProvider.get() as LanguageHeaderInterceptor
        val arg2 = thirdProvider.get() as MockDemoAssetInterceptor
        val arg3 = fourthProvider.get() as LoggingInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          addInterceptor(arg2)
          addInterceptor(arg0)
          addNetworkInterceptor(arg3)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        return Preconditions.checkNotNullFromProvides(result.build())
      }
      1 -> {
        val arg0 = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val arg1 = secondProvider.get() as AuthTokenInterceptor
        val arg2 = thirdProvider.get() as LanguageHeaderInterceptor
        val arg3 = fourthProvider.get() as MockDemoAssetInterceptor
        val result = OkHttpClient.Builder()
        result.apply {
          addInterceptor(arg3)
          addInterceptor(arg0)
          // Auth-token is added before the language interceptor, so it sees each request before
          // that interceptor does.
          addInterceptor(arg1)
          addInterceptor(arg2)
          connectTimeout(1, TimeUnit.MINUTES)
          readTimeout(1, TimeUnit.MINUTES)
        }
        return Preconditions.checkNotNullFromProvides(result.build())
      }
      else -> {
        // In this branch the field named loggingInterceptorProvider must supply a
        // PermissionsHelper, and a provider of any other type fails the cast when get() runs.
        val arg0 = loggingInterceptorProvider.get() as PermissionsHelper
        val arg1 = secondProvider.get() as RemoteBleController
        val arg2 = thirdProvider.get() as NetworkConnectivityHelper
        val arg3 = fourthProvider.get() as AccountStatusTask
        // Arguments go to ConnectionStateMonitor by position, so the provider order must match its
        // parameter order.
        val result = ConnectionStateMonitor(
            arg0,
            arg1,
            arg2,
            arg3,
        )
        return Preconditions.checkNotNullFromProvides(result)
      }
    }
  }
}
