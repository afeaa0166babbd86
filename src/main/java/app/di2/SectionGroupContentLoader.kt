/*
 * Supplies the Resources group's section records as this RemoteHelpers subclass's refresh result.
 * Both Ok and Err are rewrapped unchanged.
 */
package app.di2

import app.ble.RemoteHelpers
import app.screen.MenuSection.Resources
import app.screen.SectionRecordUiItem
import app.sections3.SectionsMappingAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class SectionGroupContentLoader(private val loadSectionGroupContentRefactoredAction: SectionsMappingAction) :
    RemoteHelpers() {

    override suspend fun refresh(): Result<List<SectionRecordUiItem>, Exception> {
        // The cast cannot check the generic types, so a result that is not a Result throws
        // ClassCastException here.
        return when (val result = loadSectionGroupContentRefactoredAction.processAsync(Resources) as Result<List<SectionRecordUiItem>, Exception>) {
            is Ok -> {
                Ok(result.value)
            }
            is Err -> {
                Err(result.error)
            }
        }
    }
}
