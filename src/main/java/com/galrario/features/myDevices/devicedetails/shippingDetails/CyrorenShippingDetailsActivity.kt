/*
 * Shows a read-only preview of a Cyroren mat's shipping details. On binding, it reads the shipping
 * data from the launching intent and fills each field of the view model's uiItem with a
 * FieldPreviewUiItem: a string-resource label plus the matching shipping value. The view model
 * publishes that same uiItem, and onResult binds it as the layout's field preview model. If no
 * shipping data arrives, no field is set.
 */
package com.galrario.features.myDevices.devicedetails.shippingDetails

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.chart.FeatureFlags.Companion.ViewScope.setContentText
import app.databinding.FieldPreviewGridBindingBase
import app.fieldpreview.ui.FieldPreviewUiItem
import app.launch.IntentExtras
import app.list.ObservableModel
import app.ui.AppUtils
import app.factory.AppUtils as FactoryAppUtils
import app.cyroren.shipping.CyrorenShippingDetailsUiItem
import com.galrario.R
import com.galrario.data.remote.models.sleep.SelsaViaShippingData

class CyrorenShippingDetailsActivity : BaseActivity() {

    override fun onContentBound() {
        setSupportActionBar(getBinding<FieldPreviewGridBindingBase>().toolbar)
        supportActionBar?.let { FactoryAppUtils.configureActionBar(it, true, true, false) }

        val viewModel = getViewModel<CyrorenShippingDetailsViewModel>()

        (intent.run {
            // On Android 14 and later the data is read through IntentExtras.getCyrorenShippingDetails; older versions
            // read the parcelable extra, and a value of the wrong type becomes null.
            if (AppUtils.isAndroid14OrLater()) IntentExtras.getCyrorenShippingDetails(this) as SelsaViaShippingData? else {
                getParcelableExtra("cyroren_shipping_details_data") as? SelsaViaShippingData
            }
        })?.also { shippingData ->
            with((viewModel as CyrorenShippingDetailsViewModel).uiItem) {
                // Each field gets a new FieldPreviewUiItem rather than being updated in place, so
                // setting the observable field is what notifies the bound layout.
                firstName.set(FieldPreviewUiItem(R.string.first_name).apply { setContentText(shippingData.firstName) })
                lastName.set(FieldPreviewUiItem(R.string.last_name).apply { setContentText(shippingData.lastName) })
                email.set(FieldPreviewUiItem(R.string.email_label).apply { setContentText(shippingData.email) })
                addressLine1.set(FieldPreviewUiItem(R.string.address_line_1).apply { setContentText(shippingData.addressLine1) })
                addressLine2.set(FieldPreviewUiItem(R.string.address_line_2).apply { setContentText(shippingData.addressLine2) })
                city.set(FieldPreviewUiItem(R.string.city).apply { setContentText(shippingData.city) })
                state.set(FieldPreviewUiItem(R.string.state).apply { setContentText(shippingData.state) })
                zipCode.set(FieldPreviewUiItem(R.string.zip_code).apply { setContentText(shippingData.zipCode) })
                country.set(FieldPreviewUiItem(R.string.country).apply { setContentText(shippingData.country) })
            }
        }
    }

    /**
     * Unlike the device details screen, default back handling runs first and the press is logged
     * afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        getViewModel<CyrorenShippingDetailsViewModel>()
            .logEvent("Interaction", "Button Press", "Back", null)
    }

    /**
     * Up is treated exactly like back, including the logged button press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override val screenName: String? get() = null

    override val layoutResId: Int get() = R.layout.activity_cyroren_shipping_details

    override val viewModelClass: KClass<out BaseViewModel> get() = CyrorenShippingDetailsViewModel::class

    override fun onResult(result: ObservableModel) {
        // The result is cast without a check, so only a CyrorenShippingDetailsUiItem is expected
        // here.
        val uiItem = result as CyrorenShippingDetailsUiItem
        super.onResult(uiItem)

        // The bound model is the same uiItem the activity filled in onContentBound, so the fields
        // set there appear once it is bound.
        getBinding<FieldPreviewGridBindingBase>().setFieldPreviewModel(uiItem)
    }

    companion object {

        @JvmField
        val ZERO = 0
    }
}
