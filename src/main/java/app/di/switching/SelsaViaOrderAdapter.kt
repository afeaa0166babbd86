package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.sleep.SelsaViaRequest

internal class SelsaViaOrderAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    /**
     * Parameters must be a SelsaViaRequest. The order is posted unchanged.
     */
    override suspend fun call(parameters: Any?): Any? =
        cyrorenService.postMatOrder(parameters as SelsaViaRequest)
}
