/*
 * Acts as a single callback whose behaviour is picked by id. Ids 0 to 3 add Epoxy models for
 * different screens, and any other id updates a BLE remote's status after a sync. The meaning of
 * host, payload and extra changes per id, and each is cast to the type its branch expects, so a
 * mismatched argument throws ClassCastException when invoked. The instance keeps no mutable state
 * of its own; it only reads its constructor values and the receiver on each call.
 */
package app.achievements

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import app.databinding.RecyclerToolbarBinding
import app.epoxy.ListItemAchievementDetailsBindingModel
import app.epoxy.ListItemAchievementModalModel
import app.epoxy.MultipleChoiceItemModel
import app.epoxy.MyDevicesCardItemModel
import app.io.serial.DetailModel
import app.ble.PairingMode
import app.ble.RemoteBleController
import app.ble.RemoteEventListener
import app.patient.PatientFormState
import app.patient.VelteNiaItem
import app.soltavio.ActivityHost
import app.soltavio.SignalItem
import app.util.bindToController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import com.galrario.features.achievements.details.AchievementActivity
import com.galrario.features.achievements.details.AchievementViewModel
import com.galrario.features.myDevices.MyDevicesViewModel
import com.galrario.features.velteNia.VelteNiaViewModel
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.SyncType
import components.SignalModel
import java.util.UUID

/**
 * Implements (Any?) -> Unit so it can be passed wherever a one-argument builder function is
 * expected.
 */
class ModelsBuilder(val host: Any?, val id: Int, val payload: Any?, val extra: Any?) :
    (Any?) -> Unit {
    /**
     * For ids 0 to 3 the receiver must be an EpoxyController; any other id expects a
     * RemoteEventListener outside default patient mode, and none in it.
     */
    override operator fun invoke(receiver: Any?): Unit {
        when (id) {
            // Achievement detail: host is the activity, payload the item and extra the toolbar
            // binding.
            0 -> {
                val controller = receiver as EpoxyController
                val interaction = (host as AchievementActivity).viewModel as AchievementViewModel
                val toolbarBinding = extra as RecyclerToolbarBinding
                val divider = toolbarBinding.headerView
                val toolbar = toolbarBinding.toolbar
                val item = payload as AchievementItem

                 // A modal item hides the toolbar and header divider and uses the modal row;
                 // otherwise both are shown again and the details row is used.
                 if(item.shouldDisplayModal) {
                     toolbar.visibility = View.GONE
                     divider.visibility = View.GONE
                     // Either row gets a random id on each build, so the header row never keeps
                     // its id across rebuilds.
                     ListItemAchievementModalModel()
                         .apply { this.item = item; this.interaction = interaction }
                         .id(UUID.randomUUID().toString())
                         .addTo(controller)
                 } else {
                     toolbar.visibility = View.VISIBLE
                     divider.visibility = View.VISIBLE

                     ListItemAchievementDetailsBindingModel()
                         .apply { this.item = item; this.interaction = interaction }
                         .id(UUID.randomUUID().toString())
                         .addTo(controller)
                 }



                // The item's nested items are bound to the same controller after the header row.
                item.items.bindToController(controller)
            }

            // Signal list: host is the list and extra the status listener; a null list adds no
            // rows.
            1 -> {
                val controller = receiver as EpoxyController
                val signals = host as List<SignalItem>?
                controller.setFilterDuplicates(true)

                signals?.forEachIndexed { _, item ->

                    val drawable = if (item.signalAvailable) {
                        R.drawable.ic_check_mark
                    } else {
                        R.drawable.ic_red_error
                    }

                    // Ids come from the signal type's hash, so with duplicate filtering on, two
                    // signals of one type yield a single row.
                    SignalModel()
                        .signalType(item.type)
                        .statusIcon(drawable)
                        .title(item.title)
                        .fixDirective(item.fixDirective)
                        .additionalDirective(item.additionalFixDirective)
                        .fixButtonText(item.fixButtonText)
                        .itemExpanded(item.itemExpanded)
                        .signalStatusListener(extra as ActivityHost)
                        .id(item.type.hashCode().toLong())
                        .addTo(controller)
                }
            }

            // Device cards: host is the recycler view, payload the list and extra the view model;
            // rows are keyed by list position with 16 dp spacing.
            2 -> {
                val controller = receiver as EpoxyController
                val recyclerView = host as EpoxyRecyclerView
                val items = payload as List<DetailModel>
                val interaction = extra as MyDevicesViewModel

                recyclerView.setItemSpacingDp(16)
                controller.setFilterDuplicates(true)
                items.forEachIndexed { index, myDevicesItem ->
                    MyDevicesCardItemModel()
                        .apply { item = myDevicesItem; this.interaction = interaction }
                        .id(index)
                        .addTo(controller)

                }
            }

            // Assigned items: here host is the form state, payload the view model and extra the
            // recycler view, used only for its context.
            3 -> {
                val controller = receiver as EpoxyController
                val items = (host as PatientFormState).assignedDoctors as List<VelteNiaItem>
                val recyclerView = extra as EpoxyRecyclerView
                val interaction = payload as VelteNiaViewModel
                controller.setFilterDuplicates(true)
                val context = recyclerView.context

                val myHappinessColor = Color.parseColor("#FFFFFF")

                val myHappinessIndex = 7

                // Rows are keyed by issue ordinal, so items sharing an issue are collapsed by
                // duplicate filtering.
                items.forEachIndexed { _, item ->
                    MultipleChoiceItemModel()
                        .apply { text =
                            if (item.title == context.getString(R.string.multiple_choice_placeholder)) {
                                // Only a title equal to the placeholder string gets spans; any
                                // other title is shown plain.
                                SpannableString.valueOf(context.getString(R.string.multiple_choice_placeholder))
                                    .apply {
                                        // Both spans run from index 7 to the end of the
                                        // placeholder, so with a 20-character placeholder
                                        // characters 7 to 19 turn white and thin. The placeholder
                                        // must have at least 7 characters, or setSpan throws.
                                        setSpan(
                                            ForegroundColorSpan(
                                                myHappinessColor
                                            ),
                                            myHappinessIndex,
                                            context.getString(
                                                R.string
                                                    .multiple_choice_placeholder
                                            ).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        setSpan(
                                            TypefaceSpan("sans-serif-thin"),
                                            myHappinessIndex,
                                            context.getString(
                                                R.string
                                                    .multiple_choice_placeholder
                                            ).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                            } else {
                                SpannableString(item.title)
                            }
                            this.item = item; this.interaction = interaction }
                        .id(item.issue.ordinal)
                        .addTo(controller)
                }
            }

            else -> {
                // Any other id: extra is the operation status, host the BLE controller and payload
                // the sync type.
                val status = extra as OperationStatus
                val interaction = host as RemoteBleController
                val syncType = payload as SyncType

                // In default patient mode, a manual sync or one flagged by overrideManualUpload
                // sets status 2 and starts the upload timer, and any other sync sets status 1. The
                // last upload time is saved in each of these cases.
                if (interaction.bleRemoteMode == PairingMode.DefaultPatient) {
                    when {
                        syncType == SyncType.MANUAL -> {
                            interaction.setBleRemoteStatus(2)
                            interaction.startUploadTimer()
                        }

                        interaction.overrideManualUpload -> {
                            interaction.setBleRemoteStatus(2)
                            interaction.startUploadTimer()

                        }

                        else -> {
                            interaction.setBleRemoteStatus(1)
                        }
                    }
                    interaction.saveLastUploadTime()
                } else {

                    // Outside default patient mode the listener is told the sync started; in
                    // default patient mode no listener is needed here.
                    val listener = receiver as RemoteEventListener
                    interaction.setBleRemoteStatus(1)
                    listener.onSyncStarted(status, syncType)
                }
            }
        }
    }

}
