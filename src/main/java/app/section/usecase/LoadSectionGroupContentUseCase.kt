/*
 * Loads the home menu's section items by delegating to SectionsMappingAction with
 * MenuSection.Home. It passes the Ok value or Err error through unchanged, re-wrapped in the
 * Result type that refresh declares, and the error may be null.
 */
package app.section.usecase

import app.ble.RemoteHelpers
import app.screen.MenuSection
import app.screen.SectionRecordUiItem
import app.sections3.SectionsMappingAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class LoadSectionGroupContentUseCase(
    private val loadSectionGroupContentRefactoredAction: SectionsMappingAction,
) : RemoteHelpers() {
    override suspend fun refresh(): Result<List<SectionRecordUiItem>, Exception?> {
        return when (val result = loadSectionGroupContentRefactoredAction.handleEvent(MenuSection.Home)) {
            is Ok -> Ok(result.value)
            is Err -> Err(result.error)
        }
    }
}
