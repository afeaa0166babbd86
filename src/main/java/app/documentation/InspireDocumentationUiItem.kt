/*
 * Wraps the observable service-agreement list that tag 0 of the models lambda renders as rows.
 */
package app.documentation

import androidx.databinding.ObservableArrayList
import app.agreement.ServiceAgreementUiItem
import app.list.ObservableModel

data class InspireDocumentationUiItem (
    var inspireDocumentationObservable: ObservableArrayList<ServiceAgreementUiItem>
) : ObservableModel()
