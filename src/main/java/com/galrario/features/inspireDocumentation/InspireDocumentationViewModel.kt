/*
 * Holds the state for the Inspire documentation screen. One InspireDocumentationUiItem is
 * published as success at construction, and loadData launches a RequirementsLoader for this view
 * model in viewModelScope.
 */
package com.galrario.features.inspireDocumentation

import app.documentation2.DocumentationFetchAction
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.galrario.features.base.BaseViewModel
import app.documentation.InspireDocumentationUiItem
import app.agreement.ServiceAgreementUiItem
import app.documentation.RequirementsLoader
import kotlinx.coroutines.launch
import app.list.ObservableModel

class InspireDocumentationViewModel(val getInspireDocumentationAction: DocumentationFetchAction) :
    BaseViewModel() {
    val inspireDocumentation: InspireDocumentationUiItem

    init {
        // The same list instance goes into the constructor and into the
        // inspireDocumentationObservable property. The later assignment overwrites whatever the
        // constructor stored there, so the item holds this one list either way.
        val documentationObservable = ObservableArrayList<ServiceAgreementUiItem>()
        inspireDocumentation = InspireDocumentationUiItem(documentationObservable)
        inspireDocumentation.inspireDocumentationObservable = documentationObservable
        showSuccess(
            inspireDocumentation
        )
    }

    override fun loadData() {
        viewModelScope.launch {
            RequirementsLoader(
                this@InspireDocumentationViewModel
            ).load()
        }
    }
}
