package app.di6

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Wraps a lazily obtained OkHttp client so that each Retrofit call is passed straight to it.
 */
public class DiagnosticsCallFactory(
  public val clientLazy: Lazy<OkHttpClient>,
) : Call.Factory {
  override fun newCall(request: Request): Call = clientLazy.get().newCall(request)}
