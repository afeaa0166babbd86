/*
 * Describes a header through a title string resource, a size type defaulting to NORMAL and an
 * observable expanded flag that starts false.
 */
package app.chart.data

import androidx.databinding.ObservableField
import com.galrario.R
import java.io.Serializable

data class HeaderUiItem(
   val title: Int = R.string.header_ui_item_int,
   val headerType: ViewSize = ViewSize.NORMAL,
   val isExpanded: ObservableField<Boolean> = ObservableField<Boolean>(false)
) : Serializable
