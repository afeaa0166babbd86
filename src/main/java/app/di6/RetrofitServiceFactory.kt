/*
 * Builds the app's Retrofit services and one OkHttp client, picked by caseId. For the service
 * cases, client and moshi supply an OkHttpClient and a Moshi; each service gets its own
 * Call.Factory wrapper around a lazily fetched client and a base URL filtered through baseUrl,
 * which can redirect it to another host. Case 5 reuses the same two providers for interceptors
 * instead and returns the configured OkHttpClient itself.
 */
package app.di6

import R.LoggingInterceptor
import app.remote.AccountApi
import app.remote.BatteryOptimizationApi
import app.remote.ClinicianApi
import app.remote.DiagnosticLogsApi
import app.remote.InspireApi2
import app.remote.CyrorenApi
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * client and moshi are untyped because what they hold depends on caseId; a provider holding the
 * wrong type fails with ClassCastException at the cast inside get().
 */
public class RetrofitServiceFactory(
  public val `module`: NetworkModule,
  public val client: Provider<Any>,
  public val moshi: Provider<Any>,
  public val caseId: Int,
) : Factory<Any> {
  /**
   * Any caseId outside 0 through 5, including a negative one, falls through to the CyrorenApi
   * branch.
   */
  override fun get(): Any {
    return when(caseId) {
      0 -> {
        // DoubleCheck.lazy defers client.get() until the first request and then reuses that one
        // client, so creating the service does not build the client.
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        // With the system property backend.url set, baseUrl swaps only the https scheme and host
        // for its value and keeps the path; Retrofit requires that path to end in a slash, as
        // every URL here does.
        val instance = Retrofit.Builder().callFactory(ClinicianCallFactory(clientLazy))
            .baseUrl(baseUrl("https://portal-api.company.example/v3.4.0/api/v1/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(ClinicianApi::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
      1 -> {
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        val instance = Retrofit.Builder().callFactory(DiagnosticsCallFactory(clientLazy))
            .baseUrl(baseUrl("https://applogs.company.example/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(DiagnosticLogsApi::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
      2 -> {
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        val instance = Retrofit.Builder().callFactory(DontKillMyAppCallFactory(clientLazy))
            .baseUrl(baseUrl("https://dontkillmyapp.com/api/v2/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(BatteryOptimizationApi::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
      3 -> {
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        // Cases 3, 4 and the else branch share this host, path and call factory and differ only in
        // the interface created.
        val instance = Retrofit.Builder().callFactory(PatientApiCallFactory(clientLazy))
            .baseUrl(baseUrl("https://appapi.company.example/v3.4.0/api/patientapp/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(AccountApi::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
      4 -> {
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        val instance = Retrofit.Builder().callFactory(PatientApiCallFactory(clientLazy))
            .baseUrl(baseUrl("https://appapi.company.example/v3.4.0/api/patientapp/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(InspireApi2::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
      5 -> {
        // In this case client carries an HttpLoggingInterceptor and moshi a LoggingInterceptor,
        // not a client and a Moshi.
        val httpLoggingInterceptor = client.get() as HttpLoggingInterceptor
        val prodLoggingInterceptor = moshi.get() as LoggingInterceptor
        // The application interceptor sees each call once, while the network interceptor sees each
        // request actually sent, including redirects and retries.
        val builder = OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(prodLoggingInterceptor)
        val unit = TimeUnit.MINUTES
        // Connect, read and write timeouts are each set to two minutes.
        val instance = builder.connectTimeout(2L, unit).readTimeout(2L, unit).writeTimeout(2L, unit).build()
        Preconditions.checkNotNullFromProvides(instance)
      }
      else -> {
        val clientLazy = DoubleCheck.lazy(client as Provider<OkHttpClient>)
        val moshiInstance = moshi.get() as Moshi
        val instance = Retrofit.Builder().callFactory(PatientApiCallFactory(clientLazy))
            .baseUrl(baseUrl("https://appapi.company.example/v3.4.0/api/patientapp/"))
            .addConverterFactory(MoshiConverterFactory.create(moshiInstance)).build()
            .create(CyrorenApi::class.java)
        Preconditions.checkNotNullFromProvides(instance)
      }
    }
  }
}

/**
 * The system property "backend.url" (e.g. http://localhost:8089) points a service at that host,
 * keeping the path; without it the given URL is used.
 */
private fun baseUrl(url: String): String =
  System.getProperty("backend.url")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url
