/*
 * Builds the device screen's Epoxy models for one sleep date in a fixed order: an optional tooltip
 * drawer, the previous and next device cards, the sleep use cards, and a header card. Each section
 * is guarded by its own check on the current item or its input. The shared TooltipView is passed
 * to every model as its interaction target. The sleep card list is only read, never changed.
 */
package app.ui.binding

import androidx.databinding.ObservableArrayList
import app.documentation.SortingComparator
import app.epoxy.ItemVelteNiaBindingModel
import app.epoxy.ListItemViewDrawerBindingModel
import app.epoxy.MyDevicesCardItemModel
import app.epoxy.SleepUseCardListItemModel
import app.io.serial.DetailModel
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.veltenia.ui.VelteNiaUiItem
import com.airbnb.epoxy.EpoxyController
import com.galrario.features.myDevices.CyrorenMatStatus
import java.util.UUID
import sleep.SleepUseCardUiItem

class DeviceCardsBuilder(
    private val currentItem: CyrorenSleepDateUiItem,
    private val previousItem: DetailModel?,
    private val nextItem: DetailModel?,
    private val sleepCards: ObservableArrayList<SleepUseCardUiItem>,
    private val headerCard: VelteNiaUiItem,
    private val interaction: TooltipView
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        controller.setFilterDuplicates(true)

        // The drawer appears only when the device is active or reports a missing source, a start
        // time exists, and the tooltip has at least one item; failing any one of the three omits
        // it.
        var hasValidDevice =
            currentItem.isCyrorenActive() || currentItem.hasMissingSource()
        val hasSleepTime = currentItem.hasStartTime()
        val hasValidItems = currentItem.tooltipModel.items.isNotEmpty()

        if (hasValidDevice && hasSleepTime && hasValidItems) {
            val drawer = ListItemViewDrawerBindingModel()
            drawer.withId(UUID.randomUUID().toString())
            drawer.uiItem = currentItem.tooltipModel
            drawer.interaction = interaction

            controller.add(drawer)
        }

        // The previous card is shown for any mat status other than these three; a null previous
        // item or one of these statuses adds nothing.
        previousItem?.let {
            val notValidModels = listOf(
                CyrorenMatStatus.Unknown,
                CyrorenMatStatus.Connected,
                CyrorenMatStatus.Disassociated
            )

            if (notValidModels.contains(it.cyrorenMatStatus).not()) {
                val model = MyDevicesCardItemModel()
                model.id(previousItem.id)
                model.item = previousItem
                model.interaction = interaction
                controller.add(model)
            }
        }

        // Unlike the previous card, the next card has no status check and is added whenever it is
        // non-null.
        nextItem?.let {
            val model = MyDevicesCardItemModel()
            model.id(nextItem.id)
            model.item = nextItem
            model.interaction = interaction
            controller.add(model)
        }

        // Both a null and an empty id skip all sleep cards. sortedWith returns a new sorted list,
        // so the observable list itself is not reordered and fires no change callbacks.
        if (currentItem.id.isNullOrEmpty().not()) {
            sleepCards.sortedWith(
                SortingComparator(13)
            )
                .forEach {
                    val useCardListItemModel = SleepUseCardListItemModel()
                    useCardListItemModel.withId(UUID.randomUUID().toString())
                    useCardListItemModel.item = it
                    useCardListItemModel.interaction = interaction
                    controller.add(useCardListItemModel)
                }
        }

        // The header card is added whenever the current item has data, independent of the sections
        // above.
        if (currentItem.noData.not()) {
            val headerCardModel = ItemVelteNiaBindingModel()
            headerCardModel.id(UUID.randomUUID().toString())
            headerCardModel.uiItem = headerCard
            headerCardModel.interaction = interaction
            controller.add(headerCardModel)
        }
    }

}
