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
     * Clears both the stored sections and their article links; always reports success.
     */
    override suspend fun refresh(): Result<Boolean, Exception> {
        sectionsRepository.sectionsDao.deleteAll()
        sectionsRepository.sectionArticleDao.clearAll()
        return Ok(true)
    }
}
