/*
 * Serves snoring details from bundled demo JSON assets, chosen by how many days before today the
 * request's start date falls. handleEvent parses the start date, picks one of three asset files,
 * reads it through the JsonFileStore and maps the parsed response to a UI item.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.storage.JsonFileStore
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.snoring.SnoringDetailsResponse
import com.galrario.data.remote.models.snoring.SnoringRequest
import com.galrario.data.remote.models.snoring.toUiItem
import java.time.LocalDate
import snoring.ui.SnoringDetailsUiItem

class GetSnoringDetails(
    private val demoFileOperator: JsonFileStore
) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<SnoringDetailsUiItem, Exception> {
        val request = event as SnoringRequest

        val today = LocalDate.now()
        // take(10) keeps the yyyy-MM-dd part, so a date-time string parses as its date alone. A
        // shorter or malformed value makes LocalDate.parse throw.
        val startDate = LocalDate.parse(request.startDate.take(10))

        // Today and yesterday share one asset. Two days back uses the day-two file and three days
        // back the day-one file. A start date four days ago matches none, so loadAsset is null.
        val isSnoringData = startDate == today || startDate == today.minusDays(1)
        val isAppWakeupEvent2Days = startDate == today.minusDays(2)
        val isAppWakeupEvent3Days = startDate == today.minusDays(3)

        val loadAsset = when {
            isSnoringData -> demoFileOperator.resolveAssetFile("CYROREN_SNORING_DAY_THREE_AND_FOUR.json")
            isAppWakeupEvent2Days -> demoFileOperator.resolveAssetFile("CYROREN_SNORING_DAY_TWO.json")
            isAppWakeupEvent3Days -> demoFileOperator.resolveAssetFile("CYROREN_SNORING_DAY_ONE.json")
            else -> null
        }

        val details = if(loadAsset != null) {
            demoFileOperator.readJson(loadAsset, false, SnoringDetailsResponse::class.java)
        } else {
            null
        }

        // Dates without a demo asset have no snoring details
        val result = if(details != null) {
            Ok((details as SnoringDetailsResponse).toUiItem())
        } else {
            // A null from readJson also lands here, giving the same Err as an unmatched date.
            Err(Exception("Not implemented"))
        }

        return result
    }
}
