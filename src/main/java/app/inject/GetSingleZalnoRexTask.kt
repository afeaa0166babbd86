/*
 * Fetches one ZalnoRex by id; the input must be the id as a String, or the cast throws.
 */
package app.inject

import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.remote.InspireApi2

class GetSingleZalnoRexTask(private val inspireService: InspireApi2) : ApiTask<ZalnoRexResponse>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.getZalnoRex(input as String)
}
