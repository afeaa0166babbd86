/*
 * Computes how much of the locally stored profile is filled in, as a whole-number percentage. It
 * asks LoadSelectedSourceForUserAction for the Local source and casts the untyped result to a
 * Result of UserRecord. On success it counts filled fields among eleven. A load error passes
 * through unchanged.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.model.UserRecord
import app.profile2.Gender
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import javax.inject.Inject
import kotlin.math.roundToInt

class ProfileCompletionPercentageAction @Inject constructor(
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
) : RemoteHelpers() {

    /**
     * The cast only checks that the value is a Result. The UserRecord type argument is not
     * verified at runtime.
     */
    override suspend fun refresh(): Result<Int, Exception> =
        (loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.Local))
                as Result<UserRecord, Exception>)
            .map { user ->
                val propertiesList = listOf(
                    user.firstName,
                    user.lastName,
                    user.email,
                    user.dateOfBirth,
                    user.phoneNumber,
                    user.zipCode,
                    user.height,
                    user.weight,
                    user.race,
                    user.sex,
                    user.ethnicity,
                )
                // A field counts as empty when it equals "", 0.0, null, Gender.Unknown or
                // Gender.NotSelected; anything else counts as filled. For example, 8 of 11 filled
                // gives 8/11 × 100 = 72.7, which rounds to 73.
                val filledProperties = propertiesList.filter {
                    when {
                        it == "" -> false
                        it == 0.0 -> false
                        it == null -> false
                        it == Gender.Unknown -> false
                        it == Gender.NotSelected -> false
                        else -> true
                    }
                }
                // Calculate percentage and round to nearest whole number
                ((filledProperties.size.toDouble() / propertiesList.size) * 100).roundToInt()
            }
            .mapError { it }
}
