/*
 * Exposes the API service alongside an ApiErrorMapper constructed with the given Moshi.
 */
package app.di.switching

import app.net.ApiErrorMapper
import app.remote.CyrorenApi
import com.squareup.moshi.Moshi

internal class CyrorenMoshiAdapter(
    val cyrorenService: CyrorenApi,
    moshi: Moshi,
) : ApiErrorMapper(moshi) {
}
