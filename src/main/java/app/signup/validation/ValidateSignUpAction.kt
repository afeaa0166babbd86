/*
 * Runs remote sign-up validation after the local checks. An item that already has errors skips the
 * remote step, and so does any item in demo mode. The remote step validates the password first and
 * checks the email only when the password produced no errors. The final error set then decides
 * between Ok with the item and Err.
 */
package app.signup.validation

import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import app.createaccount.CreateAnAccountUiItem
import app.signup.ValidateSignUpEmailAction
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess

class ValidateSignUpAction(
    private val validateSignUpRemoteEmailAction: ValidateSignUpEmailAction,
    private val validateSignUpRemotePasswordsAction: ValidateSignUpPasswordsAction
) : RemoteHelpers() {

    override suspend fun handleEvent(element: Any?): Any {
        val item = element as CreateAnAccountUiItem
        return validate(item)
    }

    suspend fun validate(item: CreateAnAccountUiItem): Result<CreateAnAccountUiItem, ValidationException> {
        // This is reassigned because the remote step can return a different item instance from the
        // email action.
        var uiItem = item
        //Local validation first
        if (uiItem.errors.isEmpty()) {
            //But if the user is in the demo mode, don't bother with the validation
            val ok = FeatureFlags.demoMode
            if (!ok) {
                //Remote validation
                uiItem = validateRemoteAndCollect(uiItem)
            }
        }
        val result = when (uiItem.errors.isEmpty()) {
            true -> Ok(uiItem)
            else -> Err(ValidationException(uiItem.errors))
        }
        return result
    }

    /* Collect all errors */
    suspend fun validateRemoteAndCollect(element: CreateAnAccountUiItem): CreateAnAccountUiItem {
        var item = element
        // component1 gives the success value, or null on Err, so a failed password call adds
        // nothing to the errors.
        item.errors.addAll((validateSignUpRemotePasswordsAction.processAsync(item) as Result<Collection<SignUpError>, Exception>).component1() ?: emptyList())
        if (item.errors.isNotEmpty()) {
            return item
        }
        (validateSignUpRemoteEmailAction.processAsync(item) as Result<CreateAnAccountUiItem, Exception>).onSuccess {
            item = it
        }
        return item
    }
}
