package com.galrario.features.rallaRex.patient

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.rallarex.RallaRexState
import com.galrario.features.base.BaseBleViewModel
import remote.PairingManager
import app.ui.MessageCallback

/**
 * Base for patient connection view models. Only the abstract hooks are required; the open hooks do
 * nothing unless a subclass overrides them, so callers may invoke them freely.
 */
abstract class BaseRallaRexViewModel() : BaseBleViewModel(), MessageCallback {

    abstract fun startFlow()
    abstract fun getStarted()
    abstract fun cancelFlow()
    abstract fun onStartAgain()
    abstract fun onArticleClick()
    abstract fun setRemoteSelected(isSelected: Boolean)
    abstract fun onNextStep()
    abstract fun onTimeout()
    open fun onReset(){

    }

    open fun setTherapyPending(isPending: Boolean){

    }

    open fun onSkip(){

    }

    open fun setRemoteSession(session: PairingManager?){

    }

    override fun onResume(){

    }

    open fun setBluetoothEnabled(enabled: Boolean){

    }

    open fun setDemoMode(mode: Boolean){

    }

    var active = false

    open fun onGeneratorNotAssociated() {}

    open fun showIncompatibleDeviceDialog() {}

    open fun onExitSetup(keepConnectScreen: Boolean) {}

    open fun selectStartScreen(hasPairedRemote: Boolean) {}

    open fun soltaVioCompleted() {}

    /** The step the connection screen shows (see BaseRallaRexActivity); null until one is set. */
    val screenState = MutableLiveData<RallaRexState?>()

    /** Publishes the step directly on the main thread and through the main executor otherwise. */
    fun setScreenState(state: RallaRexState?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            screenState.value = state
        } else {
            appExecutors.mainThread.execute { screenState.value = state }
        }
    }

    /** Drops the shown step, so the next setScreenState draws the screen again. */
    fun clearState() = setScreenState(null)

}
