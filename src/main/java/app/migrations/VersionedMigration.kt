/*
 * Upgrades a Room-managed SQLite database one schema step at a time. Each instance pairs Room's
 * start and end versions with a variant number, and migrate runs the fixed DDL and copy statements
 * for that variant. Most branches either add tables or columns directly, or rebuild a table: they
 * create a new_ copy, insert the old rows, drop the old table and rename the copy. Several later
 * variants read columns that earlier variants created, so they work only when the variants are
 * applied in increasing order. Instances share no state, and all work goes through the database
 * passed in.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The variant is never derived from startVersion or endVersion. Room registers the migration under
 * the version pair alone, so the caller must choose the variant whose statements turn the
 * startVersion schema into the endVersion schema.
 */
class VersionedMigration(startVersion: Int, endVersion: Int, val variant: Int) :
	    Migration(startVersion, endVersion) {
	/**
	 * Statements run in order with no checks between them, and any exception from execSQL leaves
	 * migrate. Rebuild branches follow create, copy, drop, rename because SQLite's ALTER TABLE can
	 * add or rename columns but cannot change an existing column's constraints or a table's
	 * primary key.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		// Any variant without its own branch, including negatives and anything above 28, falls
		// through to the else branch. A wrong variant therefore applies the last
		// achievement/zalnoRex rebuild instead of failing.
		when (variant) {
			0 -> {
				// SQLite needs a non-null DEFAULT when adding a NOT NULL column, so every existing
				// user row gets 0 here and '' in the next column.
				database.execSQL("ALTER TABLE `user` ADD COLUMN `acceptedAgreementVersion` REAL DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE `user` ADD COLUMN `acceptedAgreementId` TEXT DEFAULT '' NOT NULL")
			}

			1 -> {
				// Rebuild the keywords table instead of only replacing its index
				database.execSQL("ALTER TABLE `keywords` RENAME TO `keywords_broken`")
				// The new table keys on containerId plus id, so two old rows sharing both values
				// would make the later INSERT fail with a constraint error.
				database.execSQL("CREATE TABLE IF NOT EXISTS `keywords` (`containerId` TEXT NOT NULL, `word` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`containerId`, `id`))")
				// Renaming a table carries its indexes along, so this index name still belongs to
				// keywords_broken. It has to be dropped before the same name can be created on the
				// new table.
				database.execSQL("DROP INDEX `index_keywords_containerId_word`")
				database.execSQL("CREATE INDEX `index_keywords_containerId_word` ON `keywords` (`containerId`, `word`)")
				// SELECT * relies on the old table's columns being in the order containerId, word,
				// id, matching the new table.
				database.execSQL("INSERT INTO `keywords` SELECT * FROM `keywords_broken`")
				database.execSQL("DROP TABLE `keywords_broken`")
			}

			2 -> {
				// Creates three empty survey tables with no foreign keys, so stepId and
				// parentQuestionId link rows only by equal text values.
				database.execSQL("CREATE TABLE IF NOT EXISTS `surveyStep` (`id` TEXT NOT NULL, `surveyType` INTEGER NOT NULL, `value` TEXT NOT NULL, `description` TEXT NOT NULL, `assetId` TEXT, `answerType` INTEGER NOT NULL, `surveyStepType` INTEGER NOT NULL, `articleId` TEXT, PRIMARY KEY(`id`))")
				// surveyEntryKey lets SQLite number its rows through internalId, while
				// surveyExitKey expects each insert to supply its own text id.
				database.execSQL("CREATE TABLE IF NOT EXISTS `surveyEntryKey` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentQuestionId` TEXT NOT NULL, `stepId` TEXT NOT NULL, `answerId` TEXT, `groupId` TEXT NOT NULL, `order` INTEGER NOT NULL)")
				database.execSQL("CREATE TABLE IF NOT EXISTS `surveyExitKey` (`id` TEXT NOT NULL, `stepId` TEXT NOT NULL, `value` TEXT NOT NULL, `assetId` TEXT, `order` INTEGER, PRIMARY KEY(`id`))")
			}

			3 -> {
				// Existing users get 0 in the new NOT NULL column through the default.
				database.execSQL("ALTER TABLE `user`  ADD COLUMN `hasInterconnect` INTEGER NOT NULL DEFAULT 0")
			}

			4 -> {
				// The primary key is clinicId, not id, so the table holds at most one row per
				// clinic, and a second insert for the same clinicId conflicts.
				database.execSQL("CREATE TABLE IF NOT EXISTS `zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
			}

			5 -> {
				// Copies the same sixteen columns into a table declared with this column order and
				// these constraints. The values are unchanged; only the declared layout differs.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `hasCPAPTreatment` INTEGER NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
				database.execSQL("INSERT INTO new_user (id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect) SELECT id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect FROM user")
				database.execSQL("DROP TABLE user")
				database.execSQL("ALTER TABLE new_user RENAME TO user")
			}

			6 -> {
				// Applies the same rebuild to clinic, doctor_clinic and zalnoRex in turn. Each
				// copy names its columns, so the column order in the old table does not matter.
				// Each drop comes after its copy, so rows survive as long as that order is kept.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_clinic` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `emailAddress` TEXT, `phoneNumber` TEXT, `hasTelemedicine` INTEGER, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `hasTrackableNumber` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
				database.execSQL("INSERT INTO new_clinic (id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber) SELECT id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber FROM clinic")
				database.execSQL("DROP TABLE clinic")
				database.execSQL("ALTER TABLE new_clinic RENAME TO clinic")
				// doctor_clinic keys on the doctorId and clinicId pair, so one row exists per
				// doctor at each clinic.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_doctor_clinic` (`clinicId` TEXT NOT NULL, `doctorId` TEXT NOT NULL, `addedAsMyDoctor` INTEGER NOT NULL, `visibleInFindADoctor` INTEGER NOT NULL, `hasTelemedicine` INTEGER, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `canEvalForInspire` INTEGER NOT NULL, `canPrescribePSG` INTEGER NOT NULL, `hasTrackableNumber` INTEGER DEFAULT 0, PRIMARY KEY(`doctorId`, `clinicId`))")
				database.execSQL("INSERT INTO new_doctor_clinic(clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, hasTelemedicine, longitude, latitude, canEvalForInspire, canPrescribePSG, hasTrackableNumber) SELECT clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, hasTelemedicine, longitude, latitude, canEvalForInspire, canPrescribePSG, hasTrackableNumber FROM doctor_clinic")
				database.execSQL("DROP TABLE doctor_clinic")
				database.execSQL("ALTER TABLE new_doctor_clinic RENAME TO doctor_clinic")
				// zalnoRex keeps the same columns as in variant 4; only the declared table is
				// recreated.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
				database.execSQL("INSERT INTO new_zalnoRex (id, clinicName, clinicId, doctorName, isAccepted, status, failureReason, type) SELECT id, clinicName, clinicId, doctorName, isAccepted, status, failureReason, type FROM zalnoRex")
				database.execSQL("DROP TABLE zalnoRex")
				database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
			}

			7 -> {
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_clinicalTrial` (`id` TEXT NOT NULL, `parentId` TEXT, `clinicalTrialType` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
				// The INSERT names five columns but selects *, so the old clinicalTrial must have
				// exactly five columns in this order. configurationId takes its '' default for
				// every copied row.
				database.execSQL("INSERT INTO `new_clinicalTrial` (`id`,`parentId`,`clinicalTrialType`,`startDate`,`endDate`) SELECT * FROM `clinicalTrial`")
				database.execSQL("DROP TABLE `clinicalTrial`")
				database.execSQL("ALTER TABLE `new_clinicalTrial` RENAME TO `clinicalTrial`")
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_surveyStep` (`id` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `value` TEXT NOT NULL, `description` TEXT NOT NULL, `assetId` TEXT, `answerType` INTEGER NOT NULL, `surveyStepType` INTEGER NOT NULL, `articleId` TEXT, PRIMARY KEY(`id`))")
				// The same rule holds for surveyStep with eight columns. configurationId sits
				// second in the new table but is filled by its '' default, not from the SELECT.
				database.execSQL("INSERT INTO `new_surveyStep` (`id`,`surveyType`,`value`,`description`,`assetId`,`answerType`,`surveyStepType`,`articleId`) SELECT * FROM `surveyStep`")
				database.execSQL("DROP TABLE `surveyStep`")
				database.execSQL("ALTER TABLE `new_surveyStep` RENAME TO `surveyStep`")
				// surveyResults starts empty, and SQLite assigns its id.
				database.execSQL("CREATE TABLE IF NOT EXISTS `surveyResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `surveyType` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `serializedAnswers` TEXT NOT NULL)")
			}

			8 -> {
				//clinic -> share with
				database.execSQL("ALTER TABLE `clinic` ADD COLUMN `canShareWith` INTEGER DEFAULT 0")
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_clinic` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `emailAddress` TEXT, `phoneNumber` TEXT, `hasTelemedicine` INTEGER, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `hasTrackableNumber` INTEGER DEFAULT 0, `canShareWith` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
				database.execSQL("INSERT INTO new_clinic (id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber, canShareWith) SELECT id, name, address1, address2, city, state, zip, emailAddress, phoneNumber, hasTelemedicine, longitude, latitude, hasTrackableNumber, canShareWith FROM clinic")
				database.execSQL("DROP TABLE clinic")
				database.execSQL("ALTER TABLE new_clinic RENAME TO clinic")
				// The same two steps are applied to doctor_clinic. Here the column is NOT NULL, so
				// the DEFAULT 0 is required for the rows already present.
				database.execSQL("ALTER TABLE `doctor_clinic` ADD COLUMN `canShareWith` INTEGER NOT NULL DEFAULT 0")
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_doctor_clinic` (`clinicId` TEXT NOT NULL, `doctorId` TEXT NOT NULL, `addedAsMyDoctor` INTEGER NOT NULL, `visibleInFindADoctor` INTEGER NOT NULL, `hasTelemedicine` INTEGER, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `canEvalForInspire` INTEGER NOT NULL, `canPrescribePSG` INTEGER NOT NULL, `hasTrackableNumber` INTEGER DEFAULT 0, `canShareWith` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`doctorId`, `clinicId`))")
				database.execSQL("INSERT INTO new_doctor_clinic(clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, hasTelemedicine, longitude, latitude, canEvalForInspire, canPrescribePSG, hasTrackableNumber, canShareWith) SELECT clinicId, doctorId, addedAsMyDoctor, visibleInFindADoctor, hasTelemedicine, longitude, latitude, canEvalForInspire, canPrescribePSG, hasTrackableNumber, canShareWith FROM doctor_clinic")
				database.execSQL("DROP TABLE doctor_clinic")
				database.execSQL("ALTER TABLE new_doctor_clinic RENAME TO doctor_clinic")

			}

			9 -> {
				// Existing zalnoRex rows receive the fixed default date text, because the NOT NULL
				// column needs a value.
				database.execSQL("ALTER TABLE `zalnoRex` ADD COLUMN `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00'")
				// The rebuild places statusUpdatedDate right after status, and the copy names
				// columns so the values land in the right place.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
				database.execSQL("INSERT INTO new_zalnoRex (id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type) SELECT id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type FROM zalnoRex")
				database.execSQL("DROP TABLE zalnoRex")
				database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
			}

			10 -> {
				// All three columns are added before the rebuild so the SELECT can read them. Each
				// old row ends with '', '' and 0.
				database.execSQL("ALTER TABLE `zalnoRex` ADD COLUMN `initialSharingClinicId` TEXT NOT NULL DEFAULT ''")
				database.execSQL("ALTER TABLE `zalnoRex` ADD COLUMN `initialSharingClinicName` TEXT NOT NULL DEFAULT ''")
				database.execSQL("ALTER TABLE `zalnoRex` ADD COLUMN `isSeen` INTEGER NOT NULL DEFAULT 0")
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', `isSeen` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
				database.execSQL("INSERT INTO new_zalnoRex (id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen) SELECT id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen FROM zalnoRex")
				database.execSQL("DROP TABLE zalnoRex")
				database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
			}

			11 -> {
				// orderedReferences starts empty, and order becomes 0 when an insert omits it.
				database.execSQL("CREATE TABLE IF NOT EXISTS `orderedReferences` (`id` INTEGER NOT NULL, `containerId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
			}

			12 -> {
				// The four achievement tables refer to each other only through text ids such as
				// achievementId, levelProgressId and badgeId, with no foreign keys. Deleting a row
				// therefore leaves related rows in place.
				database.execSQL("CREATE TABLE IF NOT EXISTS `achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `isCompleted` INTEGER DEFAULT 0, PRIMARY KEY(`achievementId`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `requirementProgress` (`requirementProgressId` TEXT NOT NULL, `type` INTEGER, `completedDate` TEXT, `description` TEXT, `completedTitle` TEXT, `completedSubtitle` TEXT, `completedDescription` TEXT, `badgeId` TEXT, `isSeen` INTEGER, `levelProgressId` TEXT NOT NULL, PRIMARY KEY(`requirementProgressId`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `badge` (`badgeId` TEXT NOT NULL, `tier` INTEGER, `iconId` TEXT NOT NULL, `levelProgressId` TEXT NOT NULL, PRIMARY KEY(`badgeId`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `levelProgress` (`levelProgressId` TEXT NOT NULL, `iconId` TEXT, `tier` INTEGER, `isActive` INTEGER, `description` TEXT, `conditionLength` INTEGER, `progress` INTEGER, `progressDescription` TEXT, `requirementDescription` TEXT, `unlockedDate` TEXT, `completedDate` TEXT, `achievementId` TEXT NOT NULL, PRIMARY KEY(`levelProgressId`))")
			}

			13 -> {
				// No schema changes for this version
			}

			14 -> {
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `state` INTEGER DEFAULT 0, PRIMARY KEY(`achievementId`))")
				// isCompleted values move into state unchanged, so 1 stays 1 and 0 stays 0. A NULL
				// stays NULL because state is not declared NOT NULL.
				database.execSQL("INSERT INTO `new_achievement` (`achievementId`,`iconId`,`title`, `state`) SELECT `achievementId`,`iconId`,`title`, `isCompleted` FROM `achievement`")
				database.execSQL("DROP TABLE `achievement`")
				database.execSQL("ALTER TABLE `new_achievement` RENAME TO `achievement`")
			}

			15 -> {
				// serviceAgreement is created empty here and is later replaced by variant 21.
				database.execSQL("CREATE TABLE IF NOT EXISTS `serviceAgreement` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `text` TEXT, `version` REAL, `language` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `agreedConsented` INTEGER NOT NULL, `agreedConsentedDate` TEXT, PRIMARY KEY(`id`))")
			}

			16 -> {
				// sleepSession is keyed by displayDate, so it holds one row per display date.
				// sleepTherapy and sleepPause reference a sleepDate text but declare no link to
				// it.
				database.execSQL("CREATE TABLE IF NOT EXISTS `sleepSession` (`displayDate` TEXT NOT NULL, `timeSlept` TEXT NOT NULL, `goalAccomplishment` REAL NOT NULL, `sleepGoal` TEXT NOT NULL, `initialAmplitude` REAL NOT NULL, `initialAmplitudeLevel` INTEGER NOT NULL, `finalAmplitude` REAL, `finalAmplitudeLevel` INTEGER, `startDelay` TEXT NOT NULL, `pauseTimer` TEXT NOT NULL, PRIMARY KEY(`displayDate`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `sleepTherapy` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `sleepPause` (`id` TEXT NOT NULL, `sleepDate` TEXT NOT NULL, `pausedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
				database.execSQL("CREATE TABLE IF NOT EXISTS `sleepSurvey` (`localId` TEXT NOT NULL, `remoteId` TEXT, `sleepDate` TEXT NOT NULL, `feeling` INTEGER NOT NULL, `reason` INTEGER NOT NULL, PRIMARY KEY(`localId`))")

			}

			17 -> {
				// The primary key moves to an integer column that SQLite fills. The old text ids
				// are kept in remoteRequirementProgressId.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_requirementProgress` (`localRequirementProgressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteRequirementProgressId` TEXT NOT NULL, `type` INTEGER, `completedDate` TEXT, `description` TEXT, `completedTitle` TEXT, `completedSubtitle` TEXT, `completedDescription` TEXT, `badgeId` TEXT, `isSeen` INTEGER, `levelProgressId` TEXT NOT NULL)")
				// Copied rows receive new local ids from the empty table's counter. For example,
				// three old rows get local ids 1, 2 and 3.
				database.execSQL("INSERT INTO `new_requirementProgress` (`remoteRequirementProgressId`, `type`, `completedDate`, `description`, `completedTitle`, `completedSubtitle`, `completedDescription`, `badgeId`, `isSeen`, `levelProgressId`) SELECT `requirementProgressId`, `type`, `completedDate`, `description`, `completedTitle`, `completedSubtitle`, `completedDescription`, `badgeId`, `isSeen`, `levelProgressId` FROM `requirementProgress`")
				database.execSQL("DROP TABLE `requirementProgress`")
				database.execSQL("ALTER TABLE `new_requirementProgress` RENAME TO `requirementProgress`")
			}
			18 -> {
				// The sleepGoal table is removed together with its rows. None of its data is
				// copied into the new user column.
				database.execSQL("DROP TABLE IF EXISTS sleepGoal ")
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `hasCPAPTreatment` INTEGER NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0,`sleepGoal` TEXT, PRIMARY KEY(`id`))")
				// sleepGoal is declared in new_user but missing from the INSERT list, so every
				// existing user gets NULL there.
				database.execSQL("INSERT INTO new_user (id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect) SELECT id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect FROM user")
				database.execSQL("DROP TABLE user")
				database.execSQL("ALTER TABLE new_user RENAME TO user")
			}

			19 -> {
				// isTherapyPatient is not in the copy, so each existing user gets its default 0.
				// sleepGoal from variant 18 is carried over.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `hasCPAPTreatment` INTEGER NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0,`sleepGoal` TEXT, `isTherapyPatient` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
				database.execSQL("INSERT INTO new_user (id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect, sleepGoal) SELECT id, image, firstName, lastName, email, zipCode, dateOfBirth, gender, height, weight, hasCPAPTreatment, userJourney, unitPreference, acceptedAgreementVersion, acceptedAgreementId, hasInterconnect, sleepGoal FROM user")
				database.execSQL("DROP TABLE user")
				database.execSQL("ALTER TABLE new_user RENAME TO user")
				// reason loses its NOT NULL constraint. The existing values are copied unchanged.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_sleepSurvey` (`localId` TEXT NOT NULL, `remoteId` TEXT, `sleepDate` TEXT NOT NULL, `feeling` INTEGER NOT NULL, `reason` INTEGER, PRIMARY KEY(`localId`))")
				database.execSQL("INSERT INTO `new_sleepSurvey` (`localId`, `remoteId`, `sleepDate`, `feeling`, `reason`) SELECT `localId`, `remoteId`, `sleepDate`, `feeling`, `reason` FROM `sleepSurvey`")
				database.execSQL("DROP TABLE `sleepSurvey`")

				database.execSQL("ALTER TABLE `new_sleepSurvey` RENAME TO `sleepSurvey`")
			}

			20 -> {
				// personalBest starts empty, and SQLite numbers its rows.
				database.execSQL("CREATE TABLE IF NOT EXISTS `personalBest` (`personalBestId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personalBestType` INTEGER, `longestStreakInDays` INTEGER, `averageDailyUsage` REAL, `streakEndDate` TEXT)")
			}

			21 -> {
                // The old serviceAgreement is dropped with its rows and recreated without
                // language, isSeen, agreedConsented and agreedConsentedDate. Both this table and
                // userServiceAgreement start empty.
                database.execSQL("DROP TABLE IF EXISTS serviceAgreement")
                database.execSQL("CREATE TABLE IF NOT EXISTS `userServiceAgreement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceAgreementId` TEXT NOT NULL, `acceptedVersion` REAL, `type` INTEGER NOT NULL,`dateOfAcceptance` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `serviceAgreement` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `text` TEXT, `version` REAL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")

			}

			22 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `hasCPAPTreatment` INTEGER NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0, `isTherapyPatient` INTEGER NOT NULL DEFAULT 0, `countryOfResidence` TEXT NOT NULL, `sleepGoal` TEXT, PRIMARY KEY(`id`))")
                // The old user table has no countryOfResidence, so the literal '' fills that NOT
                // NULL column for each copied user. The SELECT reads isTherapyPatient and
                // sleepGoal, so the user table must already have the shape variant 19 leaves.
                database.execSQL("INSERT INTO `new_user` (`id`, `image`, `firstName`, `lastName`, `email`, `zipCode`, `dateOfBirth`, `gender`, `height`, `weight`, `hasCPAPTreatment`, `userJourney`, `unitPreference`, `acceptedAgreementVersion`, `acceptedAgreementId`, `hasInterconnect`, `isTherapyPatient`, `countryOfResidence`, `sleepGoal`) SELECT `id`, `image`, `firstName`, `lastName`, `email`, `zipCode`, `dateOfBirth`, `gender`, `height`, `weight`, `hasCPAPTreatment`, `userJourney`, `unitPreference`, `acceptedAgreementVersion`, `acceptedAgreementId`, `hasInterconnect`, `isTherapyPatient`, '', `sleepGoal` FROM user")
                database.execSQL("DROP TABLE `user`")
                database.execSQL("ALTER TABLE `new_user` RENAME TO `user`")
            }

			23 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `state` INTEGER DEFAULT 0, `relatedPersonalBestType` INTEGER, PRIMARY KEY(`achievementId`))")
                // The literal null fills relatedPersonalBestType for every copied achievement.
                database.execSQL("INSERT INTO `new_achievement` (`achievementId`,`iconId`,`title`, `state`,`relatedPersonalBestType`) SELECT `achievementId`,`iconId`,`title`, `state`, null FROM `achievement`")
                database.execSQL("DROP TABLE `achievement`")
                database.execSQL("ALTER TABLE `new_achievement` RENAME TO `achievement`")
            }

			24 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', `isSeen` INTEGER NOT NULL DEFAULT 0,`isDeleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
                // The literal 0 fills isDeleted, because the old zalnoRex has no such column to
                // select.
                database.execSQL("INSERT INTO new_zalnoRex (id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen, isDeleted) SELECT id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen, 0 FROM zalnoRex")
                database.execSQL("DROP TABLE zalnoRex")
                database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
            }

			25 -> {
				// userEvent starts empty. userEventId defaults to '' when an insert omits it.
				database.execSQL("CREATE TABLE IF NOT EXISTS `userEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`userEventId` TEXT NOT NULL DEFAULT '', `userEventType` INTEGER NOT NULL )")
			}

			26 -> {
				// hasCPAPTreatment is left out of both the new table and the copy, so its values
				// are gone after the rename.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_user` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` INTEGER, `height` REAL NOT NULL, `weight` REAL NOT NULL, `userJourney` INTEGER NOT NULL, `unitPreference` INTEGER NOT NULL, `acceptedAgreementVersion` REAL NOT NULL DEFAULT 0, `acceptedAgreementId` TEXT NOT NULL DEFAULT '', `hasInterconnect` INTEGER NOT NULL DEFAULT 0, `isTherapyPatient` INTEGER NOT NULL DEFAULT 0, `countryOfResidence` TEXT NOT NULL, `sleepGoal` TEXT, PRIMARY KEY(`id`))")
				database.execSQL("INSERT INTO `new_user` (`id`, `image`, `firstName`, `lastName`, `email`, `zipCode` , `dateOfBirth`, `gender`, `height`, `weight`, `userJourney`, `unitPreference`, `acceptedAgreementVersion`, `acceptedAgreementId`, `hasInterconnect`, `isTherapyPatient`, `countryOfResidence`, `sleepGoal`) SELECT `id`, `image`, `firstName`, `lastName`, `email`, `zipCode` , `dateOfBirth`, `gender`, `height`, `weight`, `userJourney`, `unitPreference`, `acceptedAgreementVersion`, `acceptedAgreementId`, `hasInterconnect`, `isTherapyPatient`, `countryOfResidence`, `sleepGoal` FROM `user`")
				database.execSQL("DROP TABLE user")
				database.execSQL("ALTER TABLE new_user RENAME TO user")
			}

			27 -> {
				// The integer id column is removed and serviceAgreementId becomes the primary key.
				// Two old rows with the same serviceAgreementId make the INSERT fail with a
				// constraint error, and migrate throws.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_userServiceAgreement` (`serviceAgreementId` TEXT PRIMARY KEY NOT NULL, `acceptedVersion` REAL, `type` INTEGER NOT NULL, `dateOfAcceptance` TEXT NOT NULL)")
				database.execSQL("INSERT INTO `new_userServiceAgreement` (`serviceAgreementId`, `acceptedVersion`, `type`, `dateOfAcceptance`) SELECT `serviceAgreementId`, `acceptedVersion`, `type`, `dateOfAcceptance` FROM `userServiceAgreement`")
				database.execSQL("DROP TABLE userServiceAgreement")
				database.execSQL("ALTER TABLE new_userServiceAgreement RENAME TO userServiceAgreement")
			}

			28->{
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_clinicalTrial` (`id` TEXT NOT NULL, `parentId` TEXT, `clinicalTrialType` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `configurationId` TEXT NOT NULL DEFAULT '', `deliveryTime` TEXT, PRIMARY KEY(`id`))")
				// SELECT * needs exactly the six columns variant 7 leaves, in this order.
				// deliveryTime stays NULL for every copied trial.
				database.execSQL("INSERT INTO `new_clinicalTrial` (`id`,`parentId`,`clinicalTrialType`,`startDate`,`endDate`, `configurationId`) SELECT * FROM `clinicalTrial`")
				database.execSQL("DROP TABLE `clinicalTrial`")
				database.execSQL("ALTER TABLE `new_clinicalTrial` RENAME TO `clinicalTrial`")
			}
			else ->{
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_achievement` (`achievementId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `title` TEXT NOT NULL, `state` INTEGER, `relatedPersonalBestType` INTEGER, `achievementType` INTEGER, PRIMARY KEY(`achievementId`))")
				// SELECT * needs the five columns variant 23 leaves, in this order.
				// achievementType stays NULL, and state no longer has a DEFAULT 0.
				database.execSQL("INSERT INTO `new_achievement` (`achievementId`,`iconId`, `title`, `state`, `relatedPersonalBestType`) SELECT * FROM `achievement`")
				database.execSQL("DROP TABLE `achievement`")
				database.execSQL("ALTER TABLE `new_achievement` RENAME TO `achievement`")
				// The four clinic contact columns start as '' for copied rows. isDeleted, added by
				// variant 24, is not in this table, so its values are not kept.
				database.execSQL("CREATE TABLE IF NOT EXISTS `new_zalnoRex` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `clinicPhoneNumber` TEXT NOT NULL DEFAULT '', `clinicAddress1` TEXT NOT NULL DEFAULT '', `clinicAddress2` TEXT NOT NULL DEFAULT '', `clinicEmail` TEXT NOT NULL DEFAULT '', `doctorName` TEXT NOT NULL, `isAccepted` INTEGER, `status` INTEGER NOT NULL DEFAULT 0, `statusUpdatedDate` TEXT NOT NULL DEFAULT '-999999999-01-01T00:00:00', `failureReason` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `initialSharingClinicId` TEXT NOT NULL DEFAULT '', `initialSharingClinicName` TEXT NOT NULL DEFAULT '', `isSeen` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`clinicId`))")
				// The copy names its columns, so the new contact columns can sit between clinicId
				// and doctorName without shifting values.
				database.execSQL("INSERT INTO new_zalnoRex (id, clinicName, clinicId, doctorName, isAccepted, status, statusUpdatedDate, failureReason, type, initialSharingClinicId, initialSharingClinicName, isSeen) SELECT `id`, `clinicName`, `clinicId`, `doctorName`, `isAccepted`, `status`, `statusUpdatedDate`, `failureReason`, `type`, `initialSharingClinicId`, `initialSharingClinicName`, `isSeen` FROM `zalnoRex`")
				database.execSQL("DROP TABLE zalnoRex")
				database.execSQL("ALTER TABLE new_zalnoRex RENAME TO zalnoRex")
			}
		}
	}
}
