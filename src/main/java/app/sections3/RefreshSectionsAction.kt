/*
 * Runs the repository's section sync and wraps its Boolean in Ok, so the action itself never
 * returns Err.
 */
package app.sections3

import app.ble.RemoteHelpers
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import sections.SectionRepository

class RefreshSectionsAction(
    private val sectionsRepository: SectionRepository
) : RemoteHelpers(), IRefreshable<Unit, Boolean> {
    override suspend fun refresh(): Result<Boolean, Exception> {
        return Ok(sectionsRepository.syncSections())
    }
}
