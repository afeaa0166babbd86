package app.account.coroutine

import app.ble.RemoteHelpers
import sections.SectionRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import javax.inject.Inject

class RefreshSectionsAction @Inject constructor(
    private val sectionsRepository: SectionRepository,
) : RemoteHelpers() {

    /**
     * Clears both the stored sections and the in-memory cache; always reports success.
     */
    override suspend fun refresh(): Result<Boolean, Exception> {
        sectionsRepository.sectionsDao.deleteAll()
        sectionsRepository.sectionCache.clear()
        return Ok(true)
    }
}
