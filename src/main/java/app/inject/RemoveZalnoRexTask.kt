/*
 * Deletes a ZalnoRex by String id, yielding Unit rather than a body.
 */
package app.inject

import app.remote.InspireApi2

class RemoveZalnoRexTask(private val inspireService: InspireApi2) : ApiTask<Unit>() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.deleteZalnoRex(input as String)
}
