/*
 * Turns a tab index into a SuccessResult holding a BooleanState that is true only for index 0. The
 * result is set on the main thread, either directly or through the main executor; loadData starts
 * at index 0.
 */
package com.galrario.features.clinician.uploads

import android.os.Looper
import com.galrario.features.clinician.ClinicianBaseViewModel
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.clinician.upload.BooleanState
import app.clinician.upload.ItemListener
import javax.inject.Inject

class AssociateUploadDataViewModel @Inject constructor(
) : ClinicianBaseViewModel(), ItemListener {
    override fun loadData() {
        onValue(0)
    }

    override fun onValue(index: Int) {
        val result = SuccessResult(BooleanState(index == 0))
        // LiveData.value may only be set on the main thread, so calls from other threads post a
        // ShowResultRunnable instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(
                ShowResultRunnable(this, result)
            )
        }
    }
}
