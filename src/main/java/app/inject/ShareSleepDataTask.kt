/*
 * Creates a ZalnoRex from a ShareSleepDataRequest input and returns the created ZalnoRexResponse;
 * other input types fail the cast.
 */
package app.inject

import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.ShareSleepDataRequest

class ShareSleepDataTask(private val inspireService: InspireApi2) : ApiTask<ZalnoRexResponse>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.createZalnoRex(input as ShareSleepDataRequest)
}
