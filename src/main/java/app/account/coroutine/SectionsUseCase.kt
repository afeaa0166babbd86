package app.account.coroutine

import sections.SectionRepository

/**
 * Holds a section repository but exposes no operations.
 */
class SectionsUseCase(
    private val sectionsRepository: SectionRepository,
)
