package app.clinician.connection

import setup.RemoteSetupStep

/**
 * Lookup table from a RemoteSetupStep ordinal to its case index in the cancel handler; only the
 * upload step gets case 1, every other step stays 0.
 */
object SetupStepSwitchMap {
    @JvmField
    val setupStepIndex: IntArray = IntArray(RemoteSetupStep.values().size).also {
        it[RemoteSetupStep.UploadTherapyData.ordinal] = 1
    }
}
