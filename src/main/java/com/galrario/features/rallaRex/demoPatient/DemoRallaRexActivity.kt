/*
 * Runs the shared connection-screen activity with DemoRallaRexViewModel as its view model.
 */
package com.galrario.features.rallaRex.demoPatient

import rallarex.BaseRallaRexActivity

class DemoRallaRexActivity : BaseRallaRexActivity() {
    override val viewModelClass = DemoRallaRexViewModel::class
}
