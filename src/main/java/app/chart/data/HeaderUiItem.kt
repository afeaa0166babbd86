package app.chart.data

import androidx.databinding.ObservableField
import java.io.Serializable

/**
 * Title is an Android resource id, not text; defaults to collapsed NORMAL header.
 */
data class HeaderUiItem(
   val title: Int = 2131886662,
   val headerType: ViewSize = ViewSize.NORMAL,
   val isExpanded: ObservableField<Boolean> = ObservableField<Boolean>(false)
) : Serializable
