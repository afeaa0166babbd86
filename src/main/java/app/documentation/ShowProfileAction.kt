/*
 * Sends the view model a navigation request that starts the Profile flow, carrying the consent
 * source supplied at construction.
 */
package app.documentation

import app.agreement.ConsentType
import app.agreement.FlowType
import app.navigation.StartActivityNavigation
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel

class ShowProfileAction(
    private val viewModel: InspireDocumentationViewModel,
    private val source: ConsentType,
) {
    fun execute() {
        viewModel.navigate(StartActivityNavigation(FlowType.Profile, source))
    }
}
