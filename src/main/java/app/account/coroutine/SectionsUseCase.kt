package app.account.coroutine

import sections.SectionRepository

/**
 * Tells the splash flow whether its full data sync must be forced.
 */
class SectionsUseCase(
    private val sectionsRepository: SectionRepository,
) {
    /** With no sections stored yet (a new install, or after sign-out) the content is fetched whatever its age says. */
    fun shouldForceFullDataSync(): Boolean = sectionsRepository.getSectionIds().isEmpty()
}
