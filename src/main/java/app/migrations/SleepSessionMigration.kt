/*
 * Applies one of three schema changes to the `sleepSession` table as a Room migration, and logs
 * the version range first. The step comes from the `variant` constructor argument, not from the
 * start and end versions. Variant 0 adds two lamp-level columns and keeps existing rows. Variant 1
 * creates the table only if it is missing. Any other variant drops the table and rebuilds it with
 * a `rampUpDuration` column.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2

class SleepSessionMigration(
    startVersion: Int,
    endVersion: Int,
    val logger: ProductionLogger2,
    val variant: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Only the exact values 0 and 1 pick their branches, so a variant of 2 or -1 falls to the
        // dropping migration.
        when (variant) {
            0 -> migrateVersion4To5(db)

            1 -> migrateVersion3To4(db)

            else -> migrateVersion2To3(db)
        }
    }

    /**
     * Migration to include two fields: [SleepSession.initialAmplitudeLampLevel] and
     * [SleepSession.finalAmplitudeLampLevel].
     *
     * adds the new columns to the existing sleepSession table.
     */
    private fun migrateVersion4To5(db: SupportSQLiteDatabase) {
        logVersion(db)

        // SQLite needs a non-null DEFAULT to add a NOT NULL column, so existing rows get 0 in both
        // new columns.
        db.execSQL("ALTER TABLE `sleepSession` ADD COLUMN `initialAmplitudeLampLevel` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `sleepSession` ADD COLUMN `finalAmplitudeLampLevel` INTEGER NOT NULL DEFAULT 0")
    }

    /**
     * Migration to include two fields: [SleepSession.initialAmplitudeLampLevel] and
     * [SleepSession.finalAmplitudeLampLevel].
     *
     * contains dropping old sleepSession table and adding new columns.
     */
    private fun migrateVersion3To4(db: SupportSQLiteDatabase) {
        logVersion(db)

        // Because of IF NOT EXISTS, this statement creates a table only when none exists, and it
        // leaves any existing `sleepSession` table and its columns unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSession` (`displayDate` TEXT NOT NULL, `timeSlept` TEXT NOT NULL, `goalAccomplishment` REAL NOT NULL, `sleepGoal` TEXT NOT NULL," +
                " `initialAmplitude` REAL NOT NULL, `initialAmplitudeLevel` INTEGER NOT NULL, `initialAmplitudeLampLevel` INTEGER NOT NULL, `finalAmplitude` REAL," +
                " `finalAmplitudeLevel` INTEGER, `finalAmplitudeLampLevel` INTEGER, `startDelay` TEXT NOT NULL, `pauseTimer` TEXT NOT NULL," +
                " PRIMARY KEY(`displayDate`))")
    }

    /**
     * Migration to include the [SleepSession.rampUpDuration] field.
     *
     * contains dropping old sleepSession table and adding new columns.
     */
    private fun migrateVersion2To3(db: SupportSQLiteDatabase) {
        logVersion(db)
        // The drop comes first so the CREATE below always builds the new schema, and this deletes
        // every stored session row.
        db.execSQL("DROP TABLE IF EXISTS `sleepSession`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleepSession` (`displayDate` TEXT NOT NULL, `timeSlept` TEXT NOT NULL," +
                " `goalAccomplishment` REAL NOT NULL, `sleepGoal` TEXT NOT NULL, `initialAmplitude` REAL NOT NULL," +
                " `initialAmplitudeLevel` INTEGER NOT NULL, `initialAmplitudeLampLevel` INTEGER NOT NULL, `finalAmplitude` REAL, `finalAmplitudeLevel` INTEGER," +
                " `finalAmplitudeLampLevel` INTEGER, `startDelay` TEXT NOT NULL, `pauseTimer` TEXT NOT NULL, `rampUpDuration` TEXT, PRIMARY KEY(`displayDate`))")
    }

    fun logVersion(db: SupportSQLiteDatabase) {
        // These are the Migration's version values, so a 2-to-3 migration logs "DB version 2-3".
        logger.log("DB version $startVersion-$endVersion", LogCategory.Database)
    }
}
