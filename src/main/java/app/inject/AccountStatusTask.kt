/*
 * Binds the inherited ApiTask request to the account-status call, which fetchAccountStatus runs
 * through execute.
 */
package app.inject

import app.remote.InspireApi2

class AccountStatusTask(
    private val inspireService: InspireApi2,
) : ApiTask<Unit>() {

    override suspend fun makeRequest() = inspireService.getAccountStatus()

    suspend fun fetchAccountStatus() = execute()
}
