/*
 * Performs one Room schema migration, picking which set of SQL statements to run from the `step`
 * value passed at construction rather than from the version pair. Most steps rebuild a table in
 * the same order: create a `new_` copy with the target columns, copy the surviving columns across
 * with INSERT … SELECT, drop the old table, then rename the copy to the old name. Step 3 only
 * drops tables, and step 5 only creates one. The statements in each branch run in sequence on the
 * same database, so a failure part way through leaves whatever the earlier statements already did,
 * unless the caller's transaction rolls it back.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * `startVersion` and `endVersion` go straight to Room's `Migration`, which uses them to decide
 * when this object runs, while `step` alone chooses the SQL. Nothing here checks that the two
 * agree, so whoever builds the list of migrations must pair each version range with the right
 * step.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val step: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Called by Room with the open database when upgrading across this object's version range. Any
     * SQL error thrown by `execSQL` propagates out of this method.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Steps 0 to 7 each have their own branch; every other value, including negative numbers
        // and anything above 7, falls into the final `else` branch.
        when (step) {
            0 -> {
                // Recreate `requirementProgress` with the new `completionOrder` column, keeping the existing rows.
                database.apply {
                        // `completionOrder` is nullable and has no default, and the copy below
                        // does not list it, so every row carried over gets NULL in that column.
                        execSQL(
                            "CREATE TABLE IF NOT EXISTS `new_requirementProgress` " +
                                    "(`localRequirementProgressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                    " `remoteRequirementProgressId` TEXT NOT NULL," +
                                    " `type` INTEGER, " +
                                    "`completedDate` TEXT, " +
                                    "`description` TEXT, " +
                                    "`completedTitle` TEXT, " +
                                    "`completedSubtitle` TEXT, " +
                                    "`completedDescription` TEXT, " +
                                    "`badgeId` TEXT, " +
                                    "`isSeen` INTEGER, " +
                                    "`levelProgressId` TEXT NOT NULL, " +
                                    "`completionOrder` INTEGER)"
                        )
                        // The column lists on both sides of this copy must stay the same length
                        // and in the same order, because INSERT … SELECT matches columns by
                        // position, not by name. Keeping `localRequirementProgressId` keeps the
                        // existing autoincrement ids unchanged.
                        execSQL(
                            "INSERT INTO `new_requirementProgress` (" + "`localRequirementProgressId`, " + "`remoteRequirementProgressId`, " +
                                    "`type`, " + "`completedDate`, " + "`description`, " + "`completedTitle`, " + "`completedSubtitle`, " +
                                    "`completedDescription`, " + "`badgeId`, " + "`isSeen`, " + "`levelProgressId`" + ") SELECT " + "`localRequirementProgressId`, " +
                                    "`remoteRequirementProgressId`, " + "`type`, " + "`completedDate`, " + "`description`, " + "`completedTitle`, " +
                                    "`completedSubtitle`, " + "`completedDescription`, " + "`badgeId`, " + "`isSeen`, " + "`levelProgressId`" + " FROM `requirementProgress`"
                        )
                        // The old table has to be dropped before the rename, because SQLite
                        // refuses to rename a table to a name that is still in use.
                        execSQL("DROP TABLE `requirementProgress`")
                        execSQL("ALTER TABLE `new_requirementProgress` RENAME TO `requirementProgress`")
                }
            }

            // Rebuilds both `clinic` and `doctor_clinic`, reading every listed column from the old
            // tables, including `hasTrackableNumber` and `canShareWith`. Those columns must
            // therefore already exist in the old schema, or the SELECT fails with a no-such-column
            // error.
            1 -> {
                // `hasTrackableNumber` is declared nullable with a default of 0, but the copy
                // below supplies it explicitly. A NULL in the old table therefore stays NULL, and
                // the default only applies to rows inserted later without that column.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `new_clinic` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `emailAddress` TEXT, `phoneNumber` TEXT, `hasTelemedicine` INTEGER, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `hasTrackableNumber` INTEGER DEFAULT 0, PRIMARY KEY(`id`))"
                )

                // The columns are given without backticks here. That works because none of these
                // names is an SQL keyword.
                database.execSQL(
                    "INSERT INTO new_clinic (id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber) " +
                            "SELECT id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber FROM clinic"
                )

                // Drop the old clinic table
                database.execSQL("DROP TABLE clinic")

                // Rename the new_clinic table to clinic
                database.execSQL("ALTER TABLE new_clinic RENAME TO clinic")

                // Create the new new_doctor_clinic table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `new_doctor_clinic` (`clinicId` TEXT NOT NULL, `doctorId` TEXT NOT NULL, `addedAsMyDoctor` INTEGER NOT NULL, `visibleInFindADoctor` INTEGER NOT NULL, `canEvalForInspire` INTEGER NOT NULL, `canPrescribePSG` INTEGER NOT NULL, " +
                            "`canShareWith` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`doctorId`, `clinicId`))"
                )

                // Copy data from old doctor_clinic table to new_doctor_clinic
                database.execSQL(
                    "INSERT INTO new_doctor_clinic(clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, canEvalForInspire, canPrescribePSG, canShareWith) " +
                            "SELECT clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, canEvalForInspire, canPrescribePSG, canShareWith FROM doctor_clinic"
                )

                // Drop the old doctor_clinic table
                database.execSQL("DROP TABLE doctor_clinic")

                // Rename the new_doctor_clinic table to doctor_clinic
                database.execSQL("ALTER TABLE new_doctor_clinic RENAME TO doctor_clinic")
            }

            // Rebuilds `user` so that `updatedOn` exists as a NOT NULL text column. Its default is
            // an empty string, and the copy does not supply it.
            2 -> {
                database.apply {
                    // `countryOfResidence` is NOT NULL with no default. The copy therefore fails
                    // if any old row holds NULL there, and the whole step stops before the old
                    // table is dropped.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `new_user` (" + "`id` TEXT NOT NULL, " +
                                "`image` TEXT NOT NULL, " + "`firstName` TEXT NOT NULL, " + "`lastName` TEXT NOT NULL, " +
                                "`email` TEXT NOT NULL, " + "`zipCode` TEXT NOT NULL, " + "`dateOfBirth` TEXT, " + "`gender` INTEGER, " +
                                "`height` REAL NOT NULL, " + "`weight` REAL NOT NULL, " + "`userJourney` INTEGER NOT NULL, " + "`unitPreference` INTEGER NOT NULL, " +
                                "`acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, " + "`acceptedAgreementId` TEXT NOT NULL DEFAULT '', " +
                                "`hasInterconnect` INTEGER NOT NULL DEFAULT 0, " +
                                "`isTherapyPatient` INTEGER NOT NULL DEFAULT 0, " +
                                "`countryOfResidence` TEXT NOT NULL, " +
                                "`sleepGoal` TEXT, " +
                                "`updatedOn` TEXT NOT NULL DEFAULT '', " + "PRIMARY KEY(`id`))"
                    )
                    // `updatedOn` is missing from both column lists, so every copied row gets the
                    // empty-string default from the CREATE statement.
                    execSQL(
                        "INSERT INTO `new_user` (" + "`id`, " + "`image`, " + "`firstName`, " + "`lastName`, " + "`email`, " + "`zipCode` , " + "`dateOfBirth`, " + "`gender`," +
                                " `height`," + " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," +
                                " `acceptedAgreementId`," + " `hasInterconnect`," + " `isTherapyPatient`," + " `countryOfResidence`," + " `sleepGoal`" + ") SELECT" + " `id`," + " `image`," +
                                " `firstName`," + " `lastName`," + " `email`," + " `zipCode` ," + " `dateOfBirth`," + " `gender`," + " `height`," +
                                " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," + " `acceptedAgreementId`," +
                                " `hasInterconnect`," + " `isTherapyPatient`, `countryOfResidence`, " +  "`sleepGoal`" + " FROM `user`"
                    )
                    // Drop and rename come only after the copy has finished, so the old data still
                    // exists if the INSERT throws.
                    execSQL("DROP TABLE user")
                    execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

            // Removes the `doctor`, `clinic` and `doctor_clinic` tables outright, with no copy.
            // These include the two tables that step 1 rebuilds, so their rows are lost. Plain
            // DROP TABLE, without IF EXISTS, throws if any of the three is already gone.
            3 -> {
                database.apply {
                    execSQL("DROP TABLE doctor")
                    execSQL("DROP TABLE clinic")
                    execSQL("DROP TABLE doctor_clinic")
                }
            }

            // Produces the same `user` layout as step 2, plus a nullable `activeIpgRemoteType`
            // text column inserted before `sleepGoal`.
            4 -> {
                database.apply {
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `new_user` (" + "`id` TEXT NOT NULL, " +
                                "`image` TEXT NOT NULL, " + "`firstName` TEXT NOT NULL, " + "`lastName` TEXT NOT NULL, " +
                                "`email` TEXT NOT NULL, " + "`zipCode` TEXT NOT NULL, " + "`dateOfBirth` TEXT, " + "`gender` INTEGER, " +
                                "`height` REAL NOT NULL, " + "`weight` REAL NOT NULL, " + "`userJourney` INTEGER NOT NULL, " + "`unitPreference` INTEGER NOT NULL, " +
                                "`acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, " + "`acceptedAgreementId` TEXT NOT NULL DEFAULT '', " +
                                "`hasInterconnect` INTEGER NOT NULL DEFAULT 0, " +
                                "`isTherapyPatient` INTEGER NOT NULL DEFAULT 0, " +
                                "`countryOfResidence` TEXT NOT NULL, " +
                                "`activeIpgRemoteType` TEXT, " +
                                "`sleepGoal` TEXT, " +
                                "`updatedOn` TEXT NOT NULL DEFAULT '', " + "PRIMARY KEY(`id`))"
                    )
                    // The copy is identical to step 2's. `activeIpgRemoteType` therefore starts as
                    // NULL, and `updatedOn` again falls back to its empty-string default, even if
                    // the old table already held values there.
                    execSQL(
                        "INSERT INTO `new_user` (" + "`id`, " + "`image`, " + "`firstName`, " + "`lastName`, " + "`email`, " + "`zipCode` , " + "`dateOfBirth`, " + "`gender`," +
                                " `height`," + " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," +
                                " `acceptedAgreementId`," + " `hasInterconnect`," + " `isTherapyPatient`," + " `countryOfResidence`," + " `sleepGoal`" + ") SELECT" + " `id`," + " `image`," +
                                " `firstName`," + " `lastName`," + " `email`," + " `zipCode` ," + " `dateOfBirth`," + " `gender`," + " `height`," +
                                " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," + " `acceptedAgreementId`," +
                                " `hasInterconnect`," + " `isTherapyPatient`, `countryOfResidence`, " +  "`sleepGoal`" + " FROM `user`"
                    )
                    execSQL("DROP TABLE user")
                    execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

            // Adds a table without touching existing ones. IF NOT EXISTS means that if
            // `bannerRecord` is already present, this does nothing and keeps its current layout.
            5 -> {
                database.apply {
                    // Each text column defaults to an empty string, so an insert that leaves out
                    // `title`, `message` or `timestamp` still satisfies NOT NULL. `id` is assigned
                    // by AUTOINCREMENT.
                    execSQL("CREATE TABLE IF NOT EXISTS `bannerRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`title` TEXT NOT NULL DEFAULT '', `message` TEXT NOT NULL DEFAULT '', `timestamp` TEXT NOT NULL DEFAULT '')"
                    )
                }
            }

            // Rebuilds `zalnoRex` with `clinicId` as the primary key and adds a nullable
            // `deletedOn` column, which the copy leaves as NULL.
            6 -> {
                // Several NOT NULL columns carry defaults, so rows inserted later may leave them
                // out. For example, `status` becomes 0 and `statusUpdatedDate` gets its fixed
                // default text. Those defaults do not fill NULLs coming through the explicit copy
                // below.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `clinicPhoneNumber` TEXT NOT NULL DEFAULT '', " +
                            "`clinicAddress1` TEXT NOT NULL DEFAULT '', `clinicAddress2` TEXT NOT NULL DEFAULT '', `clinicEmail` TEXT NOT NULL DEFAULT '', " +
                            "`doctorName` TEXT NOT NULL, `isAccepted` INTEGER, " +
                            "`status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', " +
                            "`failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, " +
                            "`initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', " +
                            "`isSeen` INTEGER NOT NULL DEFAULT 0, " + "`deletedOn` TEXT, PRIMARY KEY(`clinicId`))"
                )

                // Because `clinicId` is the primary key of the new table, two old rows with the
                // same `clinicId` would make this INSERT throw a constraint error. `id` is copied
                // as plain text and is not required to be unique.
                database.execSQL(
                    "INSERT INTO new_zalnoRex " +
                            "(id, clinicName, clinicId, clinicPhoneNumber, clinicAddress1, clinicAddress2, clinicEmail, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen) " +
                            "SELECT `id`, `clinicName`, `clinicId`, `clinicPhoneNumber`, `clinicAddress1`, `clinicAddress2`, `clinicEmail`, `doctorName`, `isAccepted`, `status`, " +
                            "`statusUpdatedDate`, `failureReason`, `type`, `initialSharingClinicId`, `initialSharingClinicName`, `isSeen` " +
                            "FROM `zalnoRex`"
                )

                // Drop the old zalnoRex table
                database.execSQL("DROP TABLE zalnoRex")

                // Rename the new_zalnoRex table to zalnoRex
                database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
            }

            // Rebuilds `user`, renaming `gender` to `sex` and adding `phoneNumber`,
            // `preferredName`, `genderIdentity`, `race` and `ethnicity`.
            7 -> {
                database.apply {
                    // `preferredName` is the only new column that is NOT NULL, and its
                    // empty-string default lets copied rows pass that constraint. The other four
                    // new columns are nullable and start as NULL.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `new_user` (" + "`id` TEXT NOT NULL, " +
                                "`image` TEXT NOT NULL, " + "`firstName` TEXT NOT NULL, " + "`lastName` TEXT NOT NULL, " +
                                "`email` TEXT NOT NULL, " + "`zipCode` TEXT NOT NULL, " + "`dateOfBirth` TEXT, " + "`sex` INTEGER, " +
                                "`height` REAL NOT NULL, " + "`weight` REAL NOT NULL, " + "`userJourney` INTEGER NOT NULL, " + "`unitPreference` INTEGER NOT NULL, " +
                                "`acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, " + "`acceptedAgreementId` TEXT NOT NULL DEFAULT '', " +
                                "`hasInterconnect` INTEGER NOT NULL DEFAULT 0, " +
                                "`isTherapyPatient` INTEGER NOT NULL DEFAULT 0, " +
                                "`countryOfResidence` TEXT NOT NULL, " +
                                "`activeIpgRemoteType` TEXT, " +
                                "`sleepGoal` TEXT, " +
                                "`updatedOn` TEXT NOT NULL DEFAULT '', " +
                                "`phoneNumber` TEXT," +
                                "`preferredName` TEXT NOT NULL DEFAULT ''," +
                                "`genderIdentity` INTEGER," +
                                "`race` INTEGER," +
                                "`ethnicity` INTEGER," + " PRIMARY KEY(`id`))"
                    )
                    // The rename happens through position: the eighth target column is `sex`, and
                    // the eighth selected column is `gender`. For example, a row with gender 1
                    // ends up with sex 1. This is also the first `user` copy that carries
                    // `activeIpgRemoteType` and `updatedOn` across instead of leaving them to
                    // their defaults.
                    execSQL(
                        "INSERT INTO `new_user` (" + "`id`, " + "`image`, " + "`firstName`, " + "`lastName`, " + "`email`, " + "`zipCode` , " + "`dateOfBirth`, " + "`sex`," +
                                " `height`," + " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," +
                                " `acceptedAgreementId`," + " `hasInterconnect`," + " `isTherapyPatient`," + " `countryOfResidence`," + "`activeIpgRemoteType`," + "`sleepGoal`, " + "`updatedOn`" + ") SELECT" + " `id`," + " `image`," +
                                " `firstName`," + " `lastName`," + " `email`," + " `zipCode` ," + " `dateOfBirth`," + " `gender`," + " `height`," +
                                " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," + " `acceptedAgreementId`," +
                                " `hasInterconnect`," + " `isTherapyPatient`, `countryOfResidence`," + "`activeIpgRemoteType`,`sleepGoal`,`updatedOn`" + " FROM `user`"
                    )
                    execSQL("DROP TABLE user")
                    execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

            else -> {
                // Handles every step not listed above. It produces the step 7 layout plus a
                // nullable integer `enabledIntegrations` column.
                database.apply {
                    // Only `enabledIntegrations` is new compared with step 7's table, so it is the
                    // only column the copy below leaves out, and it starts as NULL for every row.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS `new_user` (" + "`id` TEXT NOT NULL, " +
                                "`image` TEXT NOT NULL, " + "`firstName` TEXT NOT NULL, " + "`lastName` TEXT NOT NULL, " +
                                "`email` TEXT NOT NULL, " + "`zipCode` TEXT NOT NULL, " + "`dateOfBirth` TEXT, " + "`sex` INTEGER, " +
                                "`height` REAL NOT NULL, " + "`weight` REAL NOT NULL, " + "`userJourney` INTEGER NOT NULL, " + "`unitPreference` INTEGER NOT NULL, " +
                                "`acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, " + "`acceptedAgreementId` TEXT NOT NULL DEFAULT '', " +
                                "`hasInterconnect` INTEGER NOT NULL DEFAULT 0, " +
                                "`isTherapyPatient` INTEGER NOT NULL DEFAULT 0, " +
                                "`countryOfResidence` TEXT NOT NULL, " +
                                "`activeIpgRemoteType` TEXT, " +
                                "`sleepGoal` TEXT, " +
                                "`updatedOn` TEXT NOT NULL DEFAULT '', " +
                                "`phoneNumber` TEXT," +
                                "`preferredName` TEXT NOT NULL DEFAULT ''," +
                                "`genderIdentity` INTEGER," +
                                "`race` INTEGER," +
                                "`ethnicity` INTEGER," +
                                "`enabledIntegrations` INTEGER," + " PRIMARY KEY(`id`))"
                    )
                    // This copy reads `sex`, `phoneNumber`, `preferredName`, `genderIdentity`,
                    // `race` and `ethnicity` from the old table. It therefore only succeeds on a
                    // `user` table that already has the step 7 layout; older layouts fail with a
                    // no-such-column error.
                    execSQL(
                        "INSERT INTO `new_user` (" + "`id`, " + "`image`, " + "`firstName`, " + "`lastName`, " + "`email`, " + "`zipCode` , " + "`dateOfBirth`, " + "`sex`," +
                                " `height`," + " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," +
                                " `acceptedAgreementId`," + " `hasInterconnect`," + " `isTherapyPatient`," + " `countryOfResidence`," + "`activeIpgRemoteType`," + "`sleepGoal`, " + "`updatedOn`, " + "`phoneNumber`, " + "`preferredName`, " + "`genderIdentity`, " + "`race`, " + "`ethnicity`" + ") SELECT" + " `id`," + " `image`," +
                                " `firstName`," + " `lastName`," + " `email`," + " `zipCode` ," + " `dateOfBirth`," + " `sex`," + " `height`," +
                                " `weight`," + " `userJourney`," + " `unitPreference`," + " `acceptedAgreementVersion`," + " `acceptedAgreementId`," +
                                " `hasInterconnect`," + " `isTherapyPatient`, `countryOfResidence`," + "`activeIpgRemoteType`,`sleepGoal`,`updatedOn`,`phoneNumber`, `preferredName`, `genderIdentity`, `race`, `ethnicity`" + " FROM `user`"
                    )
                    // The same drop-then-rename pair as the other rebuilds. After the rename,
                    // `user` holds the copied rows under the new column set.
                    execSQL("DROP TABLE user")
                    execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        }
    }
}
