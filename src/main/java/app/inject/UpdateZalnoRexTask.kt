package app.inject

import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.ZalnoRexRequest

class UpdateZalnoRexTask(private val inspireService: InspireApi2) : ApiTask<ZalnoRexResponse>() {
    override suspend fun makeRequestWith(input: Any?) = input.run {
        // The input must be a Pair whose first value is a String id and whose second value is a
        // ZalnoRexRequest; each cast throws on a mismatch.
        val (id, request) = input as Pair<*, *>
        inspireService.updateZalnoRex(id as String, request as ZalnoRexRequest)
    }
}
