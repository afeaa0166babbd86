/*
 * Holds the state for one consent. initConsentData records the id, empties zalnoRexItems and
 * queues BackgroundTask kind 2 on the disk executor with the id and the clinician flag.
 */
package com.galrario.features.zalnoRex

import app.menu.MenuItem2
import app.notifications.BackgroundTask
import app.zalnorex.usecase.UpdateZalnoRexUseCase
import com.galrario.features.base.BaseViewModel
import sharing.consent.ConsentDependencies

class ZalnoRexViewModel(
    val updateRemoteZalnoRexAction: UpdateZalnoRexUseCase,
    val getZalnoRexAsUiItemAction: ConsentDependencies,
) : BaseViewModel() {
    var zalnoRexId: String = ""
    /**
     * Starts true; onPause sets it to false.
     */
    var isActive: Boolean = true
    val zalnoRexItems = arrayListOf<MenuItem2>()

    fun initConsentData(zalnoRexId: String, isRejectedFromClinician: Boolean) {
        this.zalnoRexId = zalnoRexId
        // Cleared before loading, so items from an earlier id do not stay in the list.
        zalnoRexItems.clear()
        executors().diskIO.execute(BackgroundTask(this, 2, zalnoRexId, isRejectedFromClinician))
    }

    fun onLeave() {
        // Need to turn off parent behavior here
    }

    override fun onPause() {
        isActive = false
    }

    fun onDestroy() {
        // Need to turn off parent behavior here
    }
}
