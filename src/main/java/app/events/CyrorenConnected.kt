package app.events

import app.sync2.FlagState

// Sent once a Cyroren mat is connected; the Cyroren sleep screen reloads its dates on it.
object CyrorenConnected : FlagState(true)
