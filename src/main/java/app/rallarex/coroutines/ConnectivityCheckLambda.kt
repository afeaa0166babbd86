/*
 * Suspending callable object that runs the view model's handleConnectivityCheck when invoked.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel

class ConnectivityCheckLambda(private val model: RallaRexViewModel) {
    suspend operator fun invoke() {
        model.handleConnectivityCheck()
    }
}
