package app.rallarex

import app.list.ObservableModel
import setup.RemoteSetupStep

/**
 * The patient's remote connection screen state: the setup step on screen and the serial number
 * of the remote being connected, when one is known.
 */
data class RallaRexState(val step: RemoteSetupStep, val remote: String? = null) : ObservableModel()
