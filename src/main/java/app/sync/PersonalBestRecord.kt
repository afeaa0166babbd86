package app.sync

/**
 * Record holding a personal best: longest streak, average daily usage and streak end date.
 */
data class PersonalBestRecord(
    val personalBestId:Int = 0,
    val personalBestType:Int?,
    val longestStreakInDays: Int? = 0,
    val averageDailyUsage: Double? = 0.0,
    val streakEndDate: String?
) {

}
