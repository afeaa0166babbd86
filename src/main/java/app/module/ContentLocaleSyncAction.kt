/*
 * Treats a locale-change sync operation as a trigger to resync content. It ignores the record's
 * data and reports success whenever syncContent returns.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.articles.sync.ContentSyncer
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class ContentLocaleSyncAction(
    private val updateContentOnLocaleChangeAction: ContentSyncer
): ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        updateContentOnLocaleChangeAction.syncContent()
        return Ok(true)
    }
}
