package app.documentation2

import app.ble.RemoteHelpers
import app.documentation.InspireDocumentationRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

public class DocumentationFetchAction(private val inspireDocumentationRepository: InspireDocumentationRepository) :
    RemoteHelpers() {

    override suspend fun refresh(): Result<List<DocumentationUiItem>, Exception> {
        // Any exception from the fetch is captured as an Err rather than thrown, so callers of
        // refresh only ever see a Result.
        val result = try {
            Ok(inspireDocumentationRepository.fetchAll())
        } catch (e: Exception) {
            Err(e)
        }
        // Mapping to UI items happens outside the try, so an exception thrown during conversion is
        // not turned into an Err.
        return when (result) {
            is Ok -> Ok(result.value.toDocumentationItems())
            is Err -> Err(result.error)
        }
    }
}
