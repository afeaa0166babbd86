/*
 * Drives the My devices screens under Robolectric against the SignedInPatient backend. Each test
 * signs in a patient whose user data and published integrations decide which cards are listed,
 * opens the screen, and idles until the expected texts show. The companion's helpers chain into
 * each other: openMyDevices feeds tapCard, which returns the intent a card started;
 * openOrderDetails builds the details screen from that intent, and openShippingDetails builds on
 * openOrderDetails. Screens built here are never paused or destroyed by this class.
 */
package com.galrario.features.myDevices

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil

import app.databinding.MyDevicesBinding
import app.databinding.DeviceCardBinding
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import app.databinding.OrderDetailBinding
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsActivity
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.lanletix.tooltipdialog.TooltipDialog

/**
 * A signed-in patient with a USB remote who is connected to the therapy device opens My
 * devices from the Menu tab (the intent AccountFragment builds) and sees the remote and the mat.
 */
@RunWith(RobolectricTestRunner::class)
class MyDevicesActivityTest {
    companion object {
        /**
         * The backend runs once for the whole class, so each test below signs in with a different
         * email.
         */
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()

        fun openMyDevices(): MyDevicesActivity {
            val app = RuntimeEnvironment.getApplication()
            val menuIntent = Intent(app, MyDevicesActivity::class.java).putExtra("should_show_forget_device_confirmation", false)
            // setup() takes the screen through create, start and resume. The controller is
            // dropped, so nothing here destroys the screen afterwards.
            return Robolectric.buildActivity(MyDevicesActivity::class.java, menuIntent).setup().get()
        }

        /** Taps the card showing [label] and returns the screen it opens. */
        fun tapCard(activity: MyDevicesActivity, label: String): Intent {
            val list = (activity.binding as MyDevicesBinding).devicesList
            // Only children the RecyclerView has laid out are searched. A label must equal a whole
            // non-empty text, and first() throws if no card has it.
            val card = (0 until list.childCount).map { list.getChildAt(it) }
                .first { child -> mutableListOf<String>().also { collect(child, it) }.contains(label) }
            val buttons = DataBindingUtil.getBinding<DeviceCardBinding>(card)!!.deviceCard.binding
            (if (buttons.primaryButton.visibility == View.VISIBLE) buttons.primaryButton else buttons.secondaryButton).performClick()
            var next: Intent? = null
            // nextStartedActivity takes the intent off the shadow's queue, so it is kept in next
            // as soon as it appears.
            idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
            return next!!
        }

        private fun collect(view: View, out: MutableList<String>) {
            // Gathers texts depth first in child order, skipping empty ones.
            if (view is android.widget.TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }

        /** My devices -> the ordered mat's card -> its details, shown as Ordered. */
        fun openOrderDetails(): ActivityController<DeviceDetailsActivity> {
            val activity = openMyDevices()
            val ordered = activity.getString(R.string.ordered)
            // Waits for the Ordered label, which shows only once the order loaded by orderMat has
            // reached the list.
            idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(ordered) }

            val details = tapCard(activity, ordered)
            // Checks that the card started the details screen before building that screen from its
            // intent.
            assertEquals(DeviceDetailsActivity::class.java.name, details.component!!.className)
            // The controller is returned rather than the screen, so a test can recreate the
            // screen.
            val controller = Robolectric.buildActivity(DeviceDetailsActivity::class.java, details).setup()
            val screen = controller.get()
            val state = (screen.viewModel as DeviceDetailsViewModel).deviceStatusViewModel
            // A non-null status detail resource means the status has been worked out, so the
            // following check does not read an unset value.
            idleUntil(describe = { texts(screen).toString() }) { state.statusDetailRes.get() != null }
            assertEquals(CyrorenMatStatus.Ordered, state.deviceStatus.get())
            return controller
        }

        /** The ordered mat's details -> "View my shipping details": the shipping address screen. */
        fun openShippingDetails(): CyrorenShippingDetailsActivity {
            val screen = openOrderDetails().get()
            (screen.binding as OrderDetailBinding).secondaryButton.performClick() // View my shipping details
            var shipping: Intent? = null
            idleUntil { shadowOf(screen).nextStartedActivity?.also { shipping = it } != null }
            assertEquals(CyrorenShippingDetailsActivity::class.java.name, shipping!!.component!!.className)
            return Robolectric.buildActivity(CyrorenShippingDetailsActivity::class.java, shipping).setup().get()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(email: String): String {
        // Publishes the mat integration before sign-in. The user id returned by signIn is what
        // orderMat stores the order under.
        server.publish("available-integrations", JSONObject().put("id", "mat").put("integrations", 2))
        return SignedInPatient.signIn(email, JSONObject().put("firstName", "Pat")
            .put("userJourney", 4).put("activeIpgRemoteType", 0))
    }

    /** Both cards; the mat that can be ordered opens the order journey's first step. */
    @Test
    fun listsTheRemoteAndTheMatThatOpensTheOrder() {
        signIn("devices.patient@example.com")
        val activity = openMyDevices()
        val available = app.getString(R.string.available)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(available) }
        // Exactly two items: the remote card and the mat card.
        assertEquals(2, (activity.binding as MyDevicesBinding).devicesList.adapter!!.itemCount)

        val order = tapCard(activity, available)
        assertEquals(SytaRelActivity::class.java.name, order.component!!.className)
    }

    /** A patient with no remote and no mat (not yet connected to a therapy device) is told so. */
    @Test
    fun withNoDeviceSaysSo() {
        // No integrations are published here, and this journey value has no remote type set, so
        // neither card is expected.
        SignedInPatient.signIn("no.devices@example.com", JSONObject().put("firstName", "Pat").put("userJourney", 1))
        val activity = openMyDevices()
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(app.getString(R.string.my_devices_empty_title)) }
    }

    /**
     * Stores an order with status 0 and a shipping address under the user; openOrderDetails
     * expects this to show as Ordered.
     */
    private fun orderMat(userId: String) = server.addUserData(userId, "mat-orders", JSONObject().put("status", 0).put("orderedOn", "2026-12-01T10:00:00Z")
        .put("address", JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("address1", "12 Elm Street")
            .put("city", "Springfield").put("zip", "55401").put("country", "US").put("state", "MN")))

    /** An ordered mat opens its details with the order timeline and the shipping address. */
    @Test
    fun orderedMatShowsItsOrderAndShippingAddress() {
        orderMat(signIn("ordered.patient@example.com"))
        val address = openShippingDetails()
        // Matches on any text containing the street line, since one text view may hold the whole
        // address.
        idleUntil(describe = { texts(address).toString() }) { texts(address).any { it.contains("12 Elm Street") } }
    }

    /** The recovery-code tooltip of an ordered mat stays when the details screen is turned (was a 0-size bitmap crash). */
    @Test
    fun recoveryCodeTooltipOutlivesATurnedScreen() {
        orderMat(signIn("tooltip.patient@example.com"))
        val details = openOrderDetails()
        (details.get().binding as OrderDetailBinding).orderIcon.performClick()
        // Recreates the details screen after the tooltip is opened, as a turn of the screen does.
        // The tooltip must then be the latest showing dialog.
        details.recreate()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tooltip = ShadowDialog.getLatestDialog() as TooltipDialog
        assertEquals(app.getString(R.string.Tooltip_RecoveryCode), tooltip.binding.tvContent.text.toString())
    }
}
