/*
 * Suspending callable that forwards each invocation to the view model's getStarted.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel

class GetStartedLambda(private val model: RallaRexViewModel) {
    suspend operator fun invoke() {
        model.getStarted()
    }
}
