/*
 * Fills an Epoxy controller from an observable list in one of two modes. Mode 0 treats every
 * element as a single-line item. Any other mode treats every element as a sleep timeline item and
 * lays the items out as a start, middle and end chain. That chain is followed by a description
 * text when at least one item marks a bed or sleep transition and demo mode is off. In both modes
 * an element of the wrong type throws ClassCastException.
 */
package app.ui.binding

import androidx.databinding.ObservableList
import app.chart.FeatureFlags
import app.chart.data.ScreenListener
import app.chart.data.SingleLineUiItem
import app.epoxy.ListItemSimpleDescriptionTextBindingModel
import app.epoxy.ListItemSleepTimelineEndModel
import app.epoxy.SingleLineBindingModel
import app.epoxy.SleepTimelineMiddleItemModel
import app.epoxy.SleepTimelineStartItemModel
import com.airbnb.epoxy.EpoxyController
import java.util.UUID
import sleep2.SleepState
import sleep2.SleepTimelineUiItem

class SleepSegmentBuilder(
    private val items: ObservableList<*>,
    private val callback: ScreenListener?,
    private val mode: Int
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        when (mode) {
            0 -> {
                items.map { it as SingleLineUiItem }.forEach {
                    val model = SingleLineBindingModel()
                    // One item per badge type, so the type's class names the model.
                    model.id(it.type.javaClass.simpleName)
                    model.uiItem_Boolean = it
                    model.interaction_Listener = callback

                    controller.add(model)
                }
            }
            else -> {
                val listItems = items.map {
                    it as SleepTimelineUiItem
                }

                // An empty list or a null callback adds no timeline rows, and no description
                // either, since the description check sits inside this branch.
                if (listItems.isNotEmpty() && callback != null) {
                    // Three items give start, middle and end rows, and two items give start and
                    // end. One item gives only a start row, because index 0 is tested before size
                    // - 1. Each row's id is its position in the list.
                    listItems.forEachIndexed { index, item ->
                        when (index) {
                            0 -> {
                                val model = SleepTimelineStartItemModel()
                                model.id(index)
                                model.uiItem = item
                                model.interaction = callback

                                controller.add(model)
                            }
                            listItems.size - 1 -> {
                                val model = ListItemSleepTimelineEndModel()
                                model.id(index)
                                model.uiItem = item
                                model.interaction = callback

                                controller.add(model)
                            }
                            else -> {
                                val model = SleepTimelineMiddleItemModel()
                                model.id(index)
                                model.uiItem = item
                                model.interaction = callback

                                controller.add(model)
                            }
                        }
                    }


                    // Only whether some item matches is used; which item find returns does not
                    // matter.
                    val anyValidItems = listItems.find {
                        it.state == SleepState.InBed ||
                                it.state == SleepState.OutOfBed ||
                                it.state == SleepState.FellAsleep ||
                                it.state == SleepState.WokeUp
                    }

                    if (anyValidItems != null) {
                        if (FeatureFlags.demoMode.not()) {
                            val descriptionModel =
                                ListItemSimpleDescriptionTextBindingModel()
                            descriptionModel.withId(UUID.randomUUID().toString())
                            descriptionModel.descriptionText = R.string.dashboard_timeline_title
                            controller.add(descriptionModel)
                        }
                    }
                }
            }
        }
    }
}
