/*
 * Converts a remote personal best response into a PersonalBestRecord, keeping only the type's
 * value and copying the other fields unchanged.
 */
package app.achievement.mapping

import base.Mapper
import app.sync.PersonalBestRecord
import com.galrario.data.remote.models.achievement.PersonalBestResponse

class PersonalBestEntityMapper : Mapper<PersonalBestResponse, PersonalBestRecord>() {
    override fun map(value: PersonalBestResponse): PersonalBestRecord {
        return toRecord(value)
    }

    companion object {
        @JvmStatic
        fun toRecord(value: PersonalBestResponse): PersonalBestRecord {
            return PersonalBestRecord(
                personalBestType = value.personalBestType?.value,
                longestStreakInDays = value.longestStreakInDays,
                averageDailyUsage = value.averageDailyUsage,
                streakEndDate = value.streakEndDate,
            )
        }
    }

}
