/*
 * Suspending callable object that empties the view model's events collection when invoked.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel

class ClearStoreLambda(private val model: RallaRexViewModel) {
    suspend operator fun invoke() {
        model.events.clear()
    }
}
