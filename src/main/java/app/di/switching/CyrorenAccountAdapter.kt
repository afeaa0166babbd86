package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.sleep.CyrorenAccountRequest

internal class CyrorenAccountAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    /**
     * Parameters must be a CyrorenAccountRequest. Any other type throws ClassCastException.
     */
    override suspend fun call(parameters: Any?): Any? =
        cyrorenService.postAccount(parameters as CyrorenAccountRequest)
}
