/*
 * Forwards the no-argument call to getAccessToken, returning its result as Any?.
 */
package app.di.switching

import app.remote.CyrorenApi

internal class CyrorenUserAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    override suspend fun call(): Any? = cyrorenService.getAccessToken()
}
