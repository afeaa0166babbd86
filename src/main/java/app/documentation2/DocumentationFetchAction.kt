/*
 * Loads service agreement records from the repository and maps them to UI items. Any exception
 * thrown while loading becomes an Err instead of escaping.
 */
package app.documentation2

import app.ble.RemoteHelpers
import app.agreement.ServiceAgreementUiItem
import app.chart.FeatureFlags.Companion.toServiceAgreementUiItems
import app.serviceagreement4.ServiceAgreementRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

public class DocumentationFetchAction(private val inspireDocumentationRepository: ServiceAgreementRepository) :
    RemoteHelpers() {

    override suspend fun refresh(): Result<List<ServiceAgreementUiItem>, Exception> {
        val result = try {
            Ok(inspireDocumentationRepository.getRecords())
        } catch (e: Exception) {
            Err(e)
        }
        // The mapping runs outside the try, so an exception from toServiceAgreementUiItems is not
        // caught here.
        return when (result) {
            is Ok -> Ok(result.value.toServiceAgreementUiItems())
            is Err -> Err(result.error)
        }
    }
}
