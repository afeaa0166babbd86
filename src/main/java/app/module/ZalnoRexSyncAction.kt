/*
 * Sends the stored acceptance state of one consent record, named by the operation's
 * additionalData, through UpdateZalnoRexUseCase. No id, or no record with that id, counts as done
 * with Ok(true). Otherwise the use case's own Result is returned unchanged, so its Err codes pass
 * straight through.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.inject.ZalnoRexRepository
import app.profile2.ZalnoRexUpdate
import app.zalnorex.usecase.UpdateZalnoRexUseCase
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class ZalnoRexSyncAction(
    private val updateRemoteZalnoRexAction: UpdateZalnoRexUseCase,
    private val zalnoRexRepository: ZalnoRexRepository
): ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        return when (val consentId = input.additionalData) {
            null -> Ok(true)
            else -> {
                val consentRecord = zalnoRexRepository.getRecordById(consentId)
                if (consentRecord != null) {
                    updateRemoteZalnoRexAction.updateZalnoRex(
                        ZalnoRexUpdate(
                            consentRecord.id,
                            consentRecord.isAccepted,
                            null)
                    )
                } else {
                    Ok(true)
                }

            }
        }
    }
}
