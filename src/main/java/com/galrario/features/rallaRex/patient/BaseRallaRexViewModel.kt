package com.galrario.features.rallaRex.patient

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


}
