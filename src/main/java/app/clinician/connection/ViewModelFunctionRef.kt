package app.clinician.connection

import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import com.galrario.features.rallaRex.patient.RallaRexViewModel

/**
 * The public constructors fix the index. A patient view model gets 4 and any other receiver gets
 * 3, so both end in handleBluetoothUnPaired, which shows the current step again.
 */
class ViewModelFunctionRef private constructor(private val receiver: Any, private val index: Int) : () -> Unit {
    constructor(receiver: ClinicianConnectionViewModel, index: Int) : this(receiver as Any, index)
    constructor(receiver: BaseRallaRexViewModel) : this(receiver as Any, 4)
    constructor(receiver: Any) : this(receiver, 3)
    override fun invoke() {
        when (index) {
            // Indices 0 to 2 cast to ClinicianConnectionViewModel and 3 or more cast to
            // RallaRexViewModel. A receiver of the other type throws ClassCastException.
            0 -> (receiver as ClinicianConnectionViewModel).fetchClinicianPractices()
            1 -> (receiver as ClinicianConnectionViewModel).clearSession()
            2 -> (receiver as ClinicianConnectionViewModel).clearSession()
            3 -> (receiver as RallaRexViewModel).handleBluetoothUnPaired()
            else -> (receiver as RallaRexViewModel).handleBluetoothUnPaired()
        }
    }
}
