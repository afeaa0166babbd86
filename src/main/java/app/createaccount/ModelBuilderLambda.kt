package app.createaccount

import app.achievement.ui.PersonalBestUiData
import app.epoxy.ListItemSleepSectionModel
import app.epoxy.ListItemSleepSectionWhyIDontFeelRestedModel
import app.epoxy.PersonalBestUiItemBindingModel
import app.signup2.SignUpError
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import java.util.UUID
import sleep.SleepSectionUiData

class ModelBuilderLambda(
    val items: List<*>,
    val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the argument is not a SignUpError.
                return items.contains(argument as SignUpError)
            }
            1 -> {
                return items.contains(argument as SignUpError)
            }
            2 -> {
                val collector: ModelCollector = argument as EpoxyController
                for (personalBestData in items as Iterable<PersonalBestUiData>) {
                    val epoxyModel = PersonalBestUiItemBindingModel()
                    // A new random id is made for every model on each call, so ids are not stable
                    // from one build to the next.
                    epoxyModel.id(UUID.randomUUID().toString())
                    epoxyModel.model_Boolean = personalBestData
                    collector.add(epoxyModel)
                }
                return Unit
            }
            3 -> {
                val collector: ModelCollector = argument as EpoxyController
                for (sleepSection in items as Iterable<SleepSectionUiData>) {
                    val epoxyModel = ListItemSleepSectionModel()
                    epoxyModel.setKey(UUID.randomUUID().toString())
                    epoxyModel.model = sleepSection
                    collector.add(epoxyModel)
                }
                return Unit
            }
            else -> {
                val collector: ModelCollector = argument as EpoxyController
                for (sleepSection in items as Iterable<SleepSectionUiData>) {
                    val epoxyModel = ListItemSleepSectionWhyIDontFeelRestedModel()
                    epoxyModel.setKey(UUID.randomUUID().toString())
                    epoxyModel.model = sleepSection
                    collector.add(epoxyModel)
                }
                return Unit
            }
        }
    }
}
