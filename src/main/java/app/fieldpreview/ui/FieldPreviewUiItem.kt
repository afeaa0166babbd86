/*
 * Observable list model that pairs a string-resource title with mutable text content, empty by
 * default.
 */
package app.fieldpreview.ui

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import app.list.ObservableModel

data class FieldPreviewUiItem(
    @StringRes val titleRes: Int,
    val content: ObservableField<String> = ObservableField("")
) : ObservableModel()
