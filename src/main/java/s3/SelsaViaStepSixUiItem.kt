/*
 * Holds shipping form state as observable fields, so bound views refresh whenever a field is set.
 * The loading flag starts at false. Every other field starts empty, and an empty ObservableField
 * returns null from get(), so readers must handle null values.
 */
package s3

import app.fieldpreview.ui.FieldPreviewUiItem
import app.list.ObservableModel
import androidx.databinding.ObservableField

data class SelsaViaStepSixUiItem (
    val isLoading: ObservableField<Boolean> = ObservableField(false),
    val firstName: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val lastName: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val email: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val addressLine1: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val addressLine2: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val city: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val state: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val zipCode: ObservableField<FieldPreviewUiItem> = ObservableField(),
    val country: ObservableField<FieldPreviewUiItem> = ObservableField()
) : ObservableModel()
