/*
 * Click payload naming a ScreenId, with an optional article kind, item id and device status.
 */
package app.callbacks2

import app.article.ContentKind
import app.chart.ScreenId
import app.io.serial.SerializableContract

data class SectionClick(
    val sectionType: ScreenId,
    val articleType: ContentKind? = null,
    val itemId: String? = null,
    val currentCardDeviceStatus: SerializableContract? = null
)
