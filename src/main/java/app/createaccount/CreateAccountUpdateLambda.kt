/*
 * Turns the view model's sign-up call into a no-argument function that can be stored and run later
 * as a callback.
 */
package app.createaccount

import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

/** Calls [CreateAnAccountViewModel.signUp] with the two captured flags. */
class CreateAccountUpdateLambda(
    private val viewModel: CreateAnAccountViewModel,
    private val term1: Boolean,
    private val term2: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.signUp(term1, term2)
    }
}
