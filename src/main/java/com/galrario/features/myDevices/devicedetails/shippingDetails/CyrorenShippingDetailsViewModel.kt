/*
 * Holds the shipping preview's CyrorenShippingDetailsUiItem, which the activity fills from intent
 * data. On every start it publishes that same object as a SuccessResult, directly on the main
 * thread or through ShowResultRunnable otherwise.
 */
package com.galrario.features.myDevices.devicedetails.shippingDetails

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.cyroren.shipping.CyrorenShippingDetailsUiItem
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class CyrorenShippingDetailsViewModel @Inject constructor() : BaseViewModel() {

    val uiItem: CyrorenShippingDetailsUiItem = CyrorenShippingDetailsUiItem()

    override fun onStart() {
        val result = SuccessResult(uiItem)
        // LiveData values may only be set directly on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }
}
