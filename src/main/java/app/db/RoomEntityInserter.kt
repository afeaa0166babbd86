/*
 * Writes app records into SQLite through Room's EntityInsertionAdapter, one adapter instance per
 * table, chosen by the integer kind passed at construction. createQuery returns the INSERT OR
 * REPLACE text for that kind, and bind fills its numbered placeholders from a single record,
 * either inline in its when or through one of the private bind helpers below. Both methods switch
 * on the same kind, so each SQL column list and the bind indexes of the matching branch must stay
 * in the same order and count. Kinds come in pairs, from 0 and 1 up to 28 and any value above 28
 * or below 0; both kinds in a pair use the same table and bind the same values. Room asks
 * createQuery for the SQL when it prepares the shared statement, and calls bind once per entity
 * before executing it.
 */
package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.sync.AchievementRecord
import app.sync.BadgeRecord
import app.sync.LevelProgressRecord
import app.sync.RequirementProgressRecord
import app.serviceagreement.ServiceAgreementRecord
import article2.ArticleRecord
import app.model2.Asset
import app.launch.ModelFactory
import app.chart.SectionRecord
import app.survey2.ClinicalTrialRecord
import app.survey2.SurveyResultsRecord
import app.survey2.SurveyStepRecord
import app.apisync.ApiSyncOperationRecord
import app.model.ZalnoRexRecord
import app.model.UserActivityRecord
import app.model.UserRecord
import com.galrario.data.remote.models.user.ActiveIpgRemoteType

/**
 * owner is held as Any and is only inspected by casts inside bind, so in branches that cast it, an
 * owner of the wrong DAO type shows up as a ClassCastException on the first insert rather than at
 * construction. kind is a val, which keeps the SQL Room obtained from createQuery consistent with
 * the branch bind picks later. Entities are typed Any, so a record that does not match the kind
 * also fails only at its cast inside bind.
 */
class RoomEntityInserter(
    val owner: Any,
    database: RoomDatabase,
    val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * SQLite's INSERT OR REPLACE removes any existing row that clashes on the primary key or a
     * unique constraint and then inserts the new row, so a repeated id overwrites the stored row
     * instead of failing. The column list in each string must follow the same order as the bind
     * indexes of the branch with the same kind.
     */
    public override fun createQuery(): String = when (kind) {
        // Six placeholders, filled as indexes 1 to 6 by kinds 0 and 1; relatedPersonalBestType and
        // achievementType land as enum ordinals.
        0 -> "INSERT OR REPLACE INTO `achievement` (`achievementId`,`iconId`,`title`,`state`,`relatedPersonalBestType`,`achievementType`) VALUES (?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `achievement` (`achievementId`,`iconId`,`title`,`state`,`relatedPersonalBestType`,`achievementType`) VALUES (?,?,?,?,?,?)"
        // Five placeholders, filled by kinds 2 and 3; type, status and dateTime are bound as
        // numbers, and id and additionalData as text or NULL.
        2 -> "INSERT OR REPLACE INTO `apiSyncOperation` (`id`,`apiSyncOperationType`,`apiSyncOperationStatus`,`dateTime`,`additionalData`) VALUES (?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `apiSyncOperation` (`id`,`apiSyncOperationType`,`apiSyncOperationStatus`,`dateTime`,`additionalData`) VALUES (?,?,?,?,?)"
        // Eight placeholders, filled by kinds 4 and 5; dateTime is stored as the text that
        // ModelFactory.formatLocalDateTime returns.
        4 -> "INSERT OR REPLACE INTO `article` (`id`,`title`,`sectionId`,`summary`,`iconType`,`icon`,`dateTime`,`priority`) VALUES (?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `article` (`id`,`title`,`sectionId`,`summary`,`iconType`,`icon`,`dateTime`,`priority`) VALUES (?,?,?,?,?,?,?,?)"
        // Six placeholders, filled by kinds 6 and 7; the last one, mimeType, is never NULL,
        // because a missing mimeType is bound as -1.
        6 -> "INSERT OR REPLACE INTO `asset` (`id`,`uri`,`localUri`,`value`,`encodingType`,`mimeType`) VALUES (?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `asset` (`id`,`uri`,`localUri`,`value`,`encodingType`,`mimeType`) VALUES (?,?,?,?,?,?)"
        // Four placeholders, filled by kinds 8 and 9, with tier as a nullable ordinal and the rest
        // as text.
        8 -> "INSERT OR REPLACE INTO `badge` (`badgeId`,`tier`,`iconId`,`levelProgressId`) VALUES (?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `badge` (`badgeId`,`tier`,`iconId`,`levelProgressId`) VALUES (?,?,?,?)"
        // Seven placeholders, filled by kinds 10 and 11; startDate and endDate go through
        // ModelFactory.formatLocalDateTime, and deliveryTime through toString.
        10 -> "INSERT OR REPLACE INTO `clinicalTrial` (`id`,`parentId`,`clinicalTrialType`,`startDate`,`endDate`,`configurationId`,`deliveryTime`) VALUES (?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `clinicalTrial` (`id`,`parentId`,`clinicalTrialType`,`startDate`,`endDate`,`configurationId`,`deliveryTime`) VALUES (?,?,?,?,?,?,?)"
        // Twelve placeholders, filled by kinds 12 and 13; unlike the other pairs, their branches
        // never cast owner, so any owner object works for them.
        12 -> "INSERT OR REPLACE INTO `levelProgress` (`levelProgressId`,`iconId`,`tier`,`isActive`,`description`,`conditionLength`,`progress`,`progressDescription`,`requirementDescription`,`unlockedDate`,`completedDate`,`achievementId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `levelProgress` (`levelProgressId`,`iconId`,`tier`,`isActive`,`description`,`conditionLength`,`progress`,`progressDescription`,`requirementDescription`,`unlockedDate`,`completedDate`,`achievementId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) turns a bound 0 into NULL before the insert: a record whose
        // localRequirementProgressId is 0 stores NULL in that column, while an id of 7 stores 7.
        // If that column is an integer primary key, SQLite then picks the key itself. Used by
        // kinds 14 and 15.
        14 -> "INSERT OR REPLACE INTO `requirementProgress` (`localRequirementProgressId`,`remoteRequirementProgressId`,`type`,`completedDate`,`description`,`completedTitle`,`completedSubtitle`,`completedDescription`,`badgeId`,`isSeen`,`levelProgressId`,`completionOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `requirementProgress` (`localRequirementProgressId`,`remoteRequirementProgressId`,`type`,`completedDate`,`description`,`completedTitle`,`completedSubtitle`,`completedDescription`,`badgeId`,`isSeen`,`levelProgressId`,`completionOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        // Six placeholders, filled by kinds 16 and 17; every value except id and title is bound as
        // a number and can never be NULL.
        16 -> "INSERT OR REPLACE INTO `section` (`id`,`sectionGroup`,`title`,`priority`,`sectionType`,`updatedAt`) VALUES (?,?,?,?,?,?)"
        17 -> "INSERT OR REPLACE INTO `section` (`id`,`sectionGroup`,`title`,`priority`,`sectionType`,`updatedAt`) VALUES (?,?,?,?,?,?)"
        // Five placeholders, filled by kinds 18 and 19; the column named text is filled from the
        // record's content property, and version goes in as a double.
        18 -> "INSERT OR REPLACE INTO `serviceAgreement` (`id`,`date`,`text`,`version`,`type`) VALUES (?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `serviceAgreement` (`id`,`date`,`text`,`version`,`type`) VALUES (?,?,?,?,?)"
        // Seventeen placeholders, filled by bindZalnoRex for kind 20 and by bindZalnoRexReplace
        // for kind 21.
        20 -> "INSERT OR REPLACE INTO `zalnoRex` (`id`,`clinicName`,`clinicId`,`clinicPhoneNumber`,`clinicAddress1`,`clinicAddress2`,`clinicEmail`,`doctorName`,`isAccepted`,`status`,`statusUpdatedDate`,`failureReason`,`type`,`initialSharingClinicId`,`initialSharingClinicName`,`isSeen`,`deletedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `zalnoRex` (`id`,`clinicName`,`clinicId`,`clinicPhoneNumber`,`clinicAddress1`,`clinicAddress2`,`clinicEmail`,`doctorName`,`isAccepted`,`status`,`statusUpdatedDate`,`failureReason`,`type`,`initialSharingClinicId`,`initialSharingClinicName`,`isSeen`,`deletedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Same nullif rule as requirementProgress: kinds 22 and 23 bind id as a number, and an id
        // of 0 becomes NULL in the row.
        22 -> "INSERT OR REPLACE INTO `surveyResults` (`id`,`configurationId`,`surveyType`,`createdAt`,`serializedAnswers`) VALUES (nullif(?, 0),?,?,?,?)"
        23 -> "INSERT OR REPLACE INTO `surveyResults` (`id`,`configurationId`,`surveyType`,`createdAt`,`serializedAnswers`) VALUES (nullif(?, 0),?,?,?,?)"
        // Nine placeholders, filled by bindSurveyStep for kind 24 and by bindSurveyStepCopy for
        // kind 25.
        24 -> "INSERT OR REPLACE INTO `surveyStep` (`id`,`configurationId`,`surveyType`,`value`,`description`,`assetId`,`answerType`,`surveyStepType`,`articleId`) VALUES (?,?,?,?,?,?,?,?,?)"
        25 -> "INSERT OR REPLACE INTO `surveyStep` (`id`,`configurationId`,`surveyType`,`value`,`description`,`assetId`,`answerType`,`surveyStepType`,`articleId`) VALUES (?,?,?,?,?,?,?,?,?)"
        // Six placeholders, filled by bindUserActivity for kind 26 and by bindUserActivityCopy for
        // kind 27.
        26 -> "INSERT OR REPLACE INTO `user_activities` (`id`,`localId`,`entityId`,`entityType`,`dateCreated`,`createdBy`) VALUES (?,?,?,?,?,?)"
        27 -> "INSERT OR REPLACE INTO `user_activities` (`id`,`localId`,`entityId`,`entityType`,`dateCreated`,`createdBy`) VALUES (?,?,?,?,?,?)"
        // Twenty-six placeholders. Kind 28 fills them through bindUserProfile, and the else arm
        // below gives the same SQL to every kind above 28 or below 0, whose values come from the
        // inline else branch of bind.
        28 -> "INSERT OR REPLACE INTO `user` (`id`,`image`,`firstName`,`lastName`,`email`,`zipCode`,`dateOfBirth`,`sex`,`height`,`weight`,`userJourney`,`unitPreference`,`acceptedAgreementVersion`,`acceptedAgreementId`,`hasInterconnect`,`isTherapyPatient`,`countryOfResidence`,`activeIpgRemoteType`,`phoneNumber`,`preferredName`,`genderIdentity`,`race`,`ethnicity`,`enabledIntegrations`,`sleepGoal`,`updatedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `user` (`id`,`image`,`firstName`,`lastName`,`email`,`zipCode`,`dateOfBirth`,`sex`,`height`,`weight`,`userJourney`,`unitPreference`,`acceptedAgreementVersion`,`acceptedAgreementId`,`hasInterconnect`,`isTherapyPatient`,`countryOfResidence`,`activeIpgRemoteType`,`phoneNumber`,`preferredName`,`genderIdentity`,`race`,`ethnicity`,`enabledIntegrations`,`sleepGoal`,`updatedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Room calls this for each entity before executing the statement. Placeholder indexes start at
     * 1, and every branch binds every index of its kind's SQL, either with a value or with
     * bindNull, so no placeholder is left unset for any kind.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // The same kind already chose the SQL in createQuery, so the entity passed here must be
        // the type this branch casts to; any other type throws ClassCastException at the cast.
        when (kind) {
            // Kind 0: every value may be NULL; state is an Int widened to Long, and the two enum
            // fields are stored by ordinal.
            0 -> {
                val record = entity as AchievementRecord
                val achievementId = record.achievementId
                // Each nullable text field follows this shape: a null goes in through bindNull,
                // and any string goes in through bindString at the column's index.
                if (achievementId == null) statement.bindNull(1) else statement.bindString(1, achievementId)
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(2) else statement.bindString(2, iconId)
                val title = record.title
                if (title == null) statement.bindNull(3) else statement.bindString(3, title)
                val state = record.state
                // state is bound as a number; for state 3 the column receives 3, and for null it
                // receives NULL.
                if (state == null) statement.bindNull(4) else statement.bindLong(4, state.toLong())
                // The owner cast here and in the other branches only checks that the kind is used
                // by its own DAO; the enum conversion is done inline on the following lines.
                val dao = owner as AchievementDao
                val relatedPersonalBestType = record.relatedPersonalBestType
                // The enum is stored by declaration position, not by name: a constant declared
                // third has ordinal 2, so the column gets 2. Reordering or inserting constants
                // changes what the stored numbers mean for rows already written.
                val value = if (relatedPersonalBestType != null) relatedPersonalBestType.ordinal else null
                if (value == null) statement.bindNull(5) else statement.bindLong(5, value.toLong())
                val achievementType = record.achievementType
                val value2 = if (achievementType != null) achievementType.ordinal else null
                // achievementType uses the same ordinal rule and fills the last placeholder, index
                // 6.
                if (value2 == null) statement.bindNull(6) else statement.bindLong(6, value2.toLong())
            }
            // Kind 1 repeats kind 0 step for step; createQuery gives both kinds the same
            // achievement SQL.
            1 -> {
                val record = entity as AchievementRecord
                val achievementId = record.achievementId
                if (achievementId == null) statement.bindNull(1) else statement.bindString(1, achievementId)
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(2) else statement.bindString(2, iconId)
                val title = record.title
                if (title == null) statement.bindNull(3) else statement.bindString(3, title)
                val state = record.state
                if (state == null) statement.bindNull(4) else statement.bindLong(4, state.toLong())
                val dao = owner as AchievementDao
                val relatedPersonalBestType = record.relatedPersonalBestType
                val value = if (relatedPersonalBestType != null) relatedPersonalBestType.ordinal else null
                if (value == null) statement.bindNull(5) else statement.bindLong(5, value.toLong())
                val achievementType = record.achievementType
                val value2 = if (achievementType != null) achievementType.ordinal else null
                if (value2 == null) statement.bindNull(6) else statement.bindLong(6, value2.toLong())
            }
            // Kind 2: only id and additionalData can be NULL; the other three values are bound
            // unconditionally as numbers.
            2 -> {
                val record = entity as ApiSyncOperationRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val dao = owner as ApiSyncOperationDao
                // The type is converted by ModelFactory.apiSyncOperationOrdinal, and the Int it
                // returns is widened to Long and stored.
                statement.bindLong(2, ModelFactory.apiSyncOperationOrdinal(record.apiSyncOperationType).toLong())
                val operationStatus = record.apiSyncOperationStatus
                // Status is stored by its own ordinal with no null check, so a record must carry a
                // status before it is inserted.
                statement.bindLong(3, operationStatus.ordinal.toLong())
                // dateTime is widened with toLong, so the column holds a plain integer rather than
                // formatted text.
                statement.bindLong(4, record.dateTime.toLong())
                val additionalData = record.additionalData
                if (additionalData == null) statement.bindNull(5) else statement.bindString(5, additionalData)
            }
            // Kind 3 binds exactly as kind 2, into the same apiSyncOperation SQL.
            3 -> {
                val record = entity as ApiSyncOperationRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val dao = owner as ApiSyncOperationDao
                statement.bindLong(2, ModelFactory.apiSyncOperationOrdinal(record.apiSyncOperationType).toLong())
                val operationStatus = record.apiSyncOperationStatus
                statement.bindLong(3, operationStatus.ordinal.toLong())
                statement.bindLong(4, record.dateTime.toLong())
                val additionalData = record.additionalData
                if (additionalData == null) statement.bindNull(5) else statement.bindString(5, additionalData)
            }
            // Kind 4: id, title, sectionId, summary and icon may be NULL; iconType and priority
            // are bound unconditionally.
            4 -> {
                val record = entity as ArticleRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val title = record.title
                if (title == null) statement.bindNull(2) else statement.bindString(2, title)
                val sectionId = record.sectionId
                if (sectionId == null) statement.bindNull(3) else statement.bindString(3, sectionId)
                val summary = record.summary
                if (summary == null) statement.bindNull(4) else statement.bindString(4, summary)
                val dao = owner as ArticleDao
                // iconType is stored by ordinal at index 5, between summary and icon, matching the
                // column order in createQuery.
                statement.bindLong(5, record.iconType.ordinal.toLong())
                val icon = record.icon
                if (icon == null) statement.bindNull(6) else statement.bindString(6, icon)
                // dateTime goes through ModelFactory.formatLocalDateTime; when that call returns
                // null the column gets NULL, otherwise it gets the returned text.
                val formatLocalDateTime = ModelFactory.formatLocalDateTime(record.dateTime)
                if (formatLocalDateTime == null) statement.bindNull(7) else statement.bindString(7, formatLocalDateTime)
                // priority is widened to Long and fills the eighth and last placeholder.
                statement.bindLong(8, record.priority.toLong())
            }
            // Kind 5 binds exactly as kind 4, into the same article SQL.
            5 -> {
                val record = entity as ArticleRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val title = record.title
                if (title == null) statement.bindNull(2) else statement.bindString(2, title)
                val sectionId = record.sectionId
                if (sectionId == null) statement.bindNull(3) else statement.bindString(3, sectionId)
                val summary = record.summary
                if (summary == null) statement.bindNull(4) else statement.bindString(4, summary)
                val dao = owner as ArticleDao
                statement.bindLong(5, record.iconType.ordinal.toLong())
                val icon = record.icon
                if (icon == null) statement.bindNull(6) else statement.bindString(6, icon)
                val formatLocalDateTime = ModelFactory.formatLocalDateTime(record.dateTime)
                if (formatLocalDateTime == null) statement.bindNull(7) else statement.bindString(7, formatLocalDateTime)
                statement.bindLong(8, record.priority.toLong())
            }
            // Kind 6: the four text fields may be NULL; encodingType and mimeType are always bound
            // as numbers.
            6 -> {
                val record = entity as Asset
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val uri = record.uri
                if (uri == null) statement.bindNull(2) else statement.bindString(2, uri)
                val localUri = record.localUri
                if (localUri == null) statement.bindNull(3) else statement.bindString(3, localUri)
                val value = record.value
                if (value == null) statement.bindNull(4) else statement.bindString(4, value)
                val dao = owner as AssetDao
                // encodingType has no null path, so an Asset must carry one before it is inserted.
                statement.bindLong(5, record.encodingType.ordinal.toLong())
                // A null mimeType is written as -1, not NULL, so this column holds -1 when there
                // is no mime type; a constant with ordinal 2 is written as 2.
                statement.bindLong(6, record.mimeType?.ordinal?.toLong() ?: -1L)
            }
            // Kind 7 binds exactly as kind 6, including the -1 for a missing mimeType.
            7 -> {
                val record = entity as Asset
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val uri = record.uri
                if (uri == null) statement.bindNull(2) else statement.bindString(2, uri)
                val localUri = record.localUri
                if (localUri == null) statement.bindNull(3) else statement.bindString(3, localUri)
                val value = record.value
                if (value == null) statement.bindNull(4) else statement.bindString(4, value)
                val dao = owner as AssetDao
                statement.bindLong(5, record.encodingType.ordinal.toLong())
                statement.bindLong(6, record.mimeType?.ordinal?.toLong() ?: -1L)
            }
            // Kind 8: badgeId, iconId and levelProgressId are text or NULL, and tier is a nullable
            // ordinal.
            8 -> {
                val record = entity as BadgeRecord
                val id = record.badgeId
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val dao = owner as BadgeDao
                val tier = record.tier
                // tier is stored by ordinal when present; a null tier gives NULL at index 2 rather
                // than a default number.
                val value = if (tier != null) tier.ordinal else null
                if (value == null) statement.bindNull(2) else statement.bindLong(2, value.toLong())
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(3) else statement.bindString(3, iconId)
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(4) else statement.bindString(4, levelProgressId)
            }
            // Kind 9 binds exactly as kind 8, into the same badge SQL.
            9 -> {
                val record = entity as BadgeRecord
                val id = record.badgeId
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val dao = owner as BadgeDao
                val tier = record.tier
                val value = if (tier != null) tier.ordinal else null
                if (value == null) statement.bindNull(2) else statement.bindLong(2, value.toLong())
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(3) else statement.bindString(3, iconId)
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(4) else statement.bindString(4, levelProgressId)
            }
            // Kind 10: clinicalTrialType is the only value bound without a null path; the two
            // dates are bound as formatted text.
            10 -> {
                val record = entity as ClinicalTrialRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val parentId = record.parentId
                if (parentId == null) statement.bindNull(2) else statement.bindString(2, parentId)
                val dao = owner as ClinicalTrialDao
                // The type's number comes from ModelFactory.clinicalTrialTypeOrdinal and is
                // widened to Long.
                statement.bindLong(3, ModelFactory.clinicalTrialTypeOrdinal(record.clinicalTrialType).toLong())
                // startDate and endDate are formatted separately by
                // ModelFactory.formatLocalDateTime, so either one can end up NULL on its own.
                val formatLocalDateTime = ModelFactory.formatLocalDateTime(record.startDate)
                if (formatLocalDateTime == null) statement.bindNull(4) else statement.bindString(4, formatLocalDateTime)
                val formatLocalDateTime2 = ModelFactory.formatLocalDateTime(record.endDate)
                if (formatLocalDateTime2 == null) statement.bindNull(5) else statement.bindString(5, formatLocalDateTime2)
                val configurationId = record.configurationId
                if (configurationId == null) statement.bindNull(6) else statement.bindString(6, configurationId)
                val deliveryTime = record.deliveryTime
                // deliveryTime is stored as its toString text; a null deliveryTime skips the call
                // and binds NULL.
                val deliveryTimeText = deliveryTime?.toString()
                if (deliveryTimeText == null) statement.bindNull(7) else statement.bindString(7, deliveryTimeText)
            }
            // Kind 11 gives the same result as kind 10; it checks deliveryTime for null before
            // calling toString instead of using a safe call.
            11 -> {
                val record = entity as ClinicalTrialRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val parentId = record.parentId
                if (parentId == null) statement.bindNull(2) else statement.bindString(2, parentId)
                val dao = owner as ClinicalTrialDao
                statement.bindLong(3, ModelFactory.clinicalTrialTypeOrdinal(record.clinicalTrialType).toLong())
                val formatLocalDateTime = ModelFactory.formatLocalDateTime(record.startDate)
                if (formatLocalDateTime == null) statement.bindNull(4) else statement.bindString(4, formatLocalDateTime)
                val formatLocalDateTime2 = ModelFactory.formatLocalDateTime(record.endDate)
                if (formatLocalDateTime2 == null) statement.bindNull(5) else statement.bindString(5, formatLocalDateTime2)
                val configurationId = record.configurationId
                if (configurationId == null) statement.bindNull(6) else statement.bindString(6, configurationId)
                val deliveryTime = record.deliveryTime
                if (deliveryTime == null) statement.bindNull(7) else statement.bindString(7, deliveryTime.toString())
            }
            // Kind 12: every one of the twelve values may be NULL. Numbers, the boolean and the
            // tier ordinal become integers, and the rest become text.
            12 -> {
                val record = entity as LevelProgressRecord
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(1) else statement.bindString(1, levelProgressId)
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(2) else statement.bindString(2, iconId)
                val tier = record.tier
                val value = if (tier != null) tier.ordinal else null
                if (value == null) statement.bindNull(3) else statement.bindLong(3, value.toLong())
                val isActive = record.isActive
                // A Boolean? becomes 1 for true and 0 for false, and stays null when isActive is
                // absent, so the column gets NULL.
                val value2 = isActive?.let {
                    if (it) 1 else 0
                }
                if (value2 == null) statement.bindNull(4) else statement.bindLong(4, value2.toLong())
                val description = record.description
                if (description == null) statement.bindNull(5) else statement.bindString(5, description)
                val conditionLength = record.conditionLength
                // conditionLength and progress are widened to Long; with conditionLength 5 and
                // progress 3, the row stores the integers 5 and 3.
                if (conditionLength == null) statement.bindNull(6) else statement.bindLong(6, conditionLength.toLong())
                val progress = record.progress
                if (progress == null) statement.bindNull(7) else statement.bindLong(7, progress.toLong())
                val progressDescription = record.progressDescription
                if (progressDescription == null) statement.bindNull(8) else statement.bindString(8, progressDescription)
                val requirementDescription = record.requirementDescription
                if (requirementDescription == null) statement.bindNull(9) else statement.bindString(9, requirementDescription)
                val unlockedDate = record.unlockedDate
                // unlockedDate and completedDate are already strings on the record and are stored
                // as given, unlike the ModelFactory-formatted dates of other kinds.
                if (unlockedDate == null) statement.bindNull(10) else statement.bindString(10, unlockedDate)
                val completedDate = record.completedDate
                if (completedDate == null) statement.bindNull(11) else statement.bindString(11, completedDate)
                val achievementId = record.achievementId
                if (achievementId == null) statement.bindNull(12) else statement.bindString(12, achievementId)
            }
            // Kind 13 binds exactly as kind 12, into the same levelProgress SQL.
            13 -> {
                val record = entity as LevelProgressRecord
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(1) else statement.bindString(1, levelProgressId)
                val iconId = record.iconId
                if (iconId == null) statement.bindNull(2) else statement.bindString(2, iconId)
                val tier = record.tier
                val value = if (tier != null) tier.ordinal else null
                if (value == null) statement.bindNull(3) else statement.bindLong(3, value.toLong())
                val isActive = record.isActive
                val value2 = isActive?.let {
                    if (it) 1 else 0
                }
                if (value2 == null) statement.bindNull(4) else statement.bindLong(4, value2.toLong())
                val description = record.description
                if (description == null) statement.bindNull(5) else statement.bindString(5, description)
                val conditionLength = record.conditionLength
                if (conditionLength == null) statement.bindNull(6) else statement.bindLong(6, conditionLength.toLong())
                val progress = record.progress
                if (progress == null) statement.bindNull(7) else statement.bindLong(7, progress.toLong())
                val progressDescription = record.progressDescription
                if (progressDescription == null) statement.bindNull(8) else statement.bindString(8, progressDescription)
                val requirementDescription = record.requirementDescription
                if (requirementDescription == null) statement.bindNull(9) else statement.bindString(9, requirementDescription)
                val unlockedDate = record.unlockedDate
                if (unlockedDate == null) statement.bindNull(10) else statement.bindString(10, unlockedDate)
                val completedDate = record.completedDate
                if (completedDate == null) statement.bindNull(11) else statement.bindString(11, completedDate)
                val achievementId = record.achievementId
                if (achievementId == null) statement.bindNull(12) else statement.bindString(12, achievementId)
            }
            // Kind 14: localRequirementProgressId is the only value with no null path; every other
            // value maps to NULL when absent.
            14 -> {
                val record = entity as RequirementProgressRecord
                // This value passes through nullif(?, 0) in the SQL, so binding 0 here writes NULL
                // into localRequirementProgressId; any other number is written unchanged.
                statement.bindLong(1, record.localRequirementProgressId.toLong())
                val remoteRequirementProgressId = record.remoteRequirementProgressId
                if (remoteRequirementProgressId == null) statement.bindNull(2) else statement.bindString(2, remoteRequirementProgressId)
                val dao = owner as RequirementProgressDao
                // type's ordinal is taken with a safe call, so a missing type yields NULL at index
                // 3.
                val type = record.type?.ordinal
                if (type == null) statement.bindNull(3) else statement.bindLong(3, type.toLong())
                val completedDate = record.completedDate
                if (completedDate == null) statement.bindNull(4) else statement.bindString(4, completedDate)
                val description = record.description
                if (description == null) statement.bindNull(5) else statement.bindString(5, description)
                val completedTitle = record.completedTitle
                if (completedTitle == null) statement.bindNull(6) else statement.bindString(6, completedTitle)
                val completedSubtitle = record.completedSubtitle
                if (completedSubtitle == null) statement.bindNull(7) else statement.bindString(7, completedSubtitle)
                val completedDescription = record.completedDescription
                if (completedDescription == null) statement.bindNull(8) else statement.bindString(8, completedDescription)
                val badgeId = record.badgeId
                if (badgeId == null) statement.bindNull(9) else statement.bindString(9, badgeId)
                val isSeen = record.isSeen
                // isSeen maps true to 1, false to 0 and null to NULL, as isActive does in
                // levelProgress.
                val value = isSeen?.let {
                    if (it) 1 else 0
                }
                if (value == null) statement.bindNull(10) else statement.bindLong(10, value.toLong())
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(11) else statement.bindString(11, levelProgressId)
                val completionOrder = record.completionOrder
                // completionOrder fills index 12, the last placeholder; 4 is stored as 4 and null
                // as NULL.
                if (completionOrder == null) statement.bindNull(12) else statement.bindLong(12, completionOrder.toLong())
            }
            // Kind 15 binds exactly as kind 14, including the id that nullif turns into NULL when
            // it is 0.
            15 -> {
                val record = entity as RequirementProgressRecord
                statement.bindLong(1, record.localRequirementProgressId.toLong())
                val remoteRequirementProgressId = record.remoteRequirementProgressId
                if (remoteRequirementProgressId == null) statement.bindNull(2) else statement.bindString(2, remoteRequirementProgressId)
                val dao = owner as RequirementProgressDao
                val type = record.type?.ordinal
                if (type == null) statement.bindNull(3) else statement.bindLong(3, type.toLong())
                val completedDate = record.completedDate
                if (completedDate == null) statement.bindNull(4) else statement.bindString(4, completedDate)
                val description = record.description
                if (description == null) statement.bindNull(5) else statement.bindString(5, description)
                val completedTitle = record.completedTitle
                if (completedTitle == null) statement.bindNull(6) else statement.bindString(6, completedTitle)
                val completedSubtitle = record.completedSubtitle
                if (completedSubtitle == null) statement.bindNull(7) else statement.bindString(7, completedSubtitle)
                val completedDescription = record.completedDescription
                if (completedDescription == null) statement.bindNull(8) else statement.bindString(8, completedDescription)
                val badgeId = record.badgeId
                if (badgeId == null) statement.bindNull(9) else statement.bindString(9, badgeId)
                val isSeen = record.isSeen
                val value = isSeen?.let {
                    if (it) 1 else 0
                }
                if (value == null) statement.bindNull(10) else statement.bindLong(10, value.toLong())
                val levelProgressId = record.levelProgressId
                if (levelProgressId == null) statement.bindNull(11) else statement.bindString(11, levelProgressId)
                val completionOrder = record.completionOrder
                if (completionOrder == null) statement.bindNull(12) else statement.bindLong(12, completionOrder.toLong())
            }
            // Kind 16 interleaves text and numbers in the column order: id, sectionGroup, title,
            // priority, sectionType, updatedAt.
            16 -> {
                val record = entity as SectionRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                // sectionGroup and priority are bound as numbers with no null path.
                statement.bindLong(2, record.sectionGroup.toLong())
                val title = record.title
                if (title == null) statement.bindNull(3) else statement.bindString(3, title)
                statement.bindLong(4, record.priority.toLong())
                val dao = owner as SectionDao
                // sectionType is stored by ordinal at index 5.
                statement.bindLong(5, record.sectionType.ordinal.toLong())
                // updatedAt is widened to Long and stored as an integer.
                statement.bindLong(6, record.updatedAt.toLong())
            }
            // Kind 17 binds exactly as kind 16, into the same section SQL.
            17 -> {
                val record = entity as SectionRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                statement.bindLong(2, record.sectionGroup.toLong())
                val title = record.title
                if (title == null) statement.bindNull(3) else statement.bindString(3, title)
                statement.bindLong(4, record.priority.toLong())
                val dao = owner as SectionDao
                statement.bindLong(5, record.sectionType.ordinal.toLong())
                statement.bindLong(6, record.updatedAt.toLong())
            }
            // Kind 18: id, date, content and version may be NULL; type is bound unconditionally
            // through ModelFactory.
            18 -> {
                val record = entity as ServiceAgreementRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val date = record.date
                if (date == null) statement.bindNull(2) else statement.bindString(2, date)
                // The record property is content, but the SQL column at index 3 is named text; the
                // index, not the name, decides where the value goes.
                val text = record.content
                if (text == null) statement.bindNull(3) else statement.bindString(3, text)
                val version = record.version
                // version is bound as a double, so 2.1 is stored as the REAL 2.1 and null is
                // stored as NULL.
                if (version == null) statement.bindNull(4) else statement.bindDouble(4, version)
                val dao = owner as ServiceAgreementDao
                // type is converted by ModelFactory.serviceAgreementOrdinal, and its Int is
                // widened to Long.
                statement.bindLong(5, ModelFactory.serviceAgreementOrdinal(record.type).toLong())
            }
            // Kind 19 binds exactly as kind 18, into the same serviceAgreement SQL.
            19 -> {
                val record = entity as ServiceAgreementRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val date = record.date
                if (date == null) statement.bindNull(2) else statement.bindString(2, date)
                val text = record.content
                if (text == null) statement.bindNull(3) else statement.bindString(3, text)
                val version = record.version
                if (version == null) statement.bindNull(4) else statement.bindDouble(4, version)
                val dao = owner as ServiceAgreementDao
                statement.bindLong(5, ModelFactory.serviceAgreementOrdinal(record.type).toLong())
            }
            // Kind 20 hands all seventeen zalnoRex columns to bindZalnoRex.
            20 -> {
                bindZalnoRex(statement, entity)
            }
            // Kind 21 hands the same columns to bindZalnoRexReplace.
            21 -> {
                bindZalnoRexReplace(statement, entity)
            }
            // Kind 22 performs inline the same steps that bindSurveyResult performs for kind 23:
            // numeric id, nullable configurationId, ModelFactory survey type, formatted createdAt
            // and serializedAnswers.
            22 -> {
                val record = entity as SurveyResultsRecord
                // The id goes through nullif(?, 0) in the SQL, so an id of 0 is written as NULL
                // and an id of 15 as 15.
                statement.bindLong(1, record.id.toLong())
                val configurationId = record.configurationId
                if (configurationId == null) statement.bindNull(2) else statement.bindString(2, configurationId)
                val dao = owner as SurveyResultDao
                // surveyType's number comes from ModelFactory.surveyTypeOrdinal, the same
                // conversion the surveyStep helpers use.
                statement.bindLong(3, ModelFactory.surveyTypeOrdinal(record.surveyType).toLong())
                val formatLocalDateTime = ModelFactory.formatLocalDateTime(record.createdAt)
                if (formatLocalDateTime == null) statement.bindNull(4) else statement.bindString(4, formatLocalDateTime)
                val serializedAnswers = record.serializedAnswers
                if (serializedAnswers == null) statement.bindNull(5) else statement.bindString(5, serializedAnswers)
            }
            // Kind 23 hands the record to bindSurveyResult, which matches kind 22's inline
            // binding.
            23 -> {
                bindSurveyResult(statement, entity)
            }
            // Kind 24 uses bindSurveyStep and kind 25 uses bindSurveyStepCopy; both bind nine
            // values in the same order.
            24 -> {
                bindSurveyStep(statement, entity)
            }
            25 -> {
                bindSurveyStepCopy(statement, entity)
            }
            // Kinds 26 and 27 use the two user-activity helpers, which bind six values in the same
            // order.
            26 -> {
                bindUserActivity(statement, entity)
            }
            27 -> {
                bindUserActivityCopy(statement, entity)
            }
            // Kind 28 uses bindUserProfile; the else branch below repeats its twenty-six bindings
            // inline.
            28 -> {
                bindUserProfile(statement, entity)
            }
            else -> {
                // Reached for any kind above 28 or below 0; it binds the user record exactly as
                // bindUserProfile does for kind 28.
                val record = entity as UserRecord
                val id = record.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val image = record.image
                if (image == null) statement.bindNull(2) else statement.bindString(2, image)
                val firstName = record.firstName
                if (firstName == null) statement.bindNull(3) else statement.bindString(3, firstName)
                val lastName = record.lastName
                if (lastName == null) statement.bindNull(4) else statement.bindString(4, lastName)
                val email = record.email
                if (email == null) statement.bindNull(5) else statement.bindString(5, email)
                val zipCode = record.zipCode
                if (zipCode == null) statement.bindNull(6) else statement.bindString(6, zipCode)
                val dao = owner as UserDao
                val dateOfBirth = record.dateOfBirth
                // dateOfBirth is stored as its toString text, or as NULL when absent.
                val dateOfBirthText = dateOfBirth?.toString()
                if (dateOfBirthText == null) statement.bindNull(7) else statement.bindString(7, dateOfBirthText)
                val sex = record.sex
                // A null sex is written as -1 rather than NULL; otherwise its ordinal is written,
                // so a constant declared first is stored as 0.
                statement.bindLong(8, if (sex != null) sex.ordinal.toLong() else -1L)
                // height and weight have no null path and are stored as REAL.
                statement.bindDouble(9, record.height)
                statement.bindDouble(10, record.weight)
                // userJourney and unitPreference are stored by ordinal and must be present.
                statement.bindLong(11, record.userJourney.ordinal.toLong())
                statement.bindLong(12, record.unitPreference.ordinal.toLong())
                // acceptedAgreementVersion is a non-null double at index 13, while
                // acceptedAgreementId beside it may be NULL.
                statement.bindDouble(13, record.acceptedAgreementVersion)
                val acceptedAgreementId = record.acceptedAgreementId
                if (acceptedAgreementId == null) statement.bindNull(14) else statement.bindString(14, acceptedAgreementId)
                // The two Booleans become 1 or 0 and are never NULL.
                statement.bindLong(15, if (record.hasInterconnect) 1L else 0L)
                statement.bindLong(16, if (record.isTherapyPatient) 1L else 0L)
                val countryOfResidence = record.countryOfResidence
                // Only the code property of countryOfResidence is stored, as text; a missing
                // country gives NULL.
                val countryCode = countryOfResidence?.code
                if (countryCode == null) statement.bindNull(17) else statement.bindString(17, countryCode)
                val activeIpgRemoteType = record.activeIpgRemoteType
                // ActiveIpgRemoteType is stored by name, not by ordinal: Usb becomes the text
                // "Usb", Bluetooth becomes "Bluetooth", and null becomes NULL. Any other constant
                // reaching this when throws IllegalArgumentException and the insert fails, so a
                // new constant needs its own arm here and in bindUserProfile.
                val str = if (activeIpgRemoteType == null) {
                    null
                } else {
                    when (activeIpgRemoteType) {
                        ActiveIpgRemoteType.Usb -> "Usb"
                        ActiveIpgRemoteType.Bluetooth -> "Bluetooth"
                        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $activeIpgRemoteType")
                    }
                }
                if (str == null) statement.bindNull(18) else statement.bindString(18, str)
                val phoneNumber = record.phoneNumber
                if (phoneNumber == null) statement.bindNull(19) else statement.bindString(19, phoneNumber)
                val preferredName = record.preferredName
                if (preferredName == null) statement.bindNull(20) else statement.bindString(20, preferredName)
                val genderIdentity = record.genderIdentity
                // genderIdentity, race, ethnicity and enabledIntegrations are nullable ordinals at
                // indexes 21 to 24; a missing value becomes NULL, not -1 as for sex.
                val value3 = genderIdentity?.ordinal
                if (value3 == null) statement.bindNull(21) else statement.bindLong(21, value3.toLong())
                val race = record.race
                val value4 = race?.ordinal
                if (value4 == null) statement.bindNull(22) else statement.bindLong(22, value4.toLong())
                val ethnicity = record.ethnicity
                val value5 = ethnicity?.ordinal
                if (value5 == null) statement.bindNull(23) else statement.bindLong(23, value5.toLong())
                val enabledIntegrations = record.enabledIntegrations?.ordinal
                if (enabledIntegrations == null) statement.bindNull(24) else statement.bindLong(24, enabledIntegrations.toLong())
                val timeOfDay = record.timeOfDay
                val timeOfDayText = timeOfDay?.toString()
                if (timeOfDayText == null) statement.bindNull(25) else statement.bindString(25, timeOfDayText)
                val note = record.note
                if (note == null) statement.bindNull(26) else statement.bindString(26, note)
            }
        }
    }

    /**
     * Binds all 17 zalnoRex columns. Kind 21's bindZalnoRexReplace has the same body.
     */
    private fun bindZalnoRex(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        // The parameter is shadowed by a cast copy, so anything other than a ZalnoRexRecord throws
        // ClassCastException here before any column is bound.
        val entity = entity as ZalnoRexRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val clinicName = entity.clinicName
        if (clinicName == null) statement.bindNull(2) else statement.bindString(2, clinicName)
        val clinicId = entity.clinicId
        if (clinicId == null) statement.bindNull(3) else statement.bindString(3, clinicId)
        val clinicPhoneNumber = entity.clinicPhoneNumber
        if (clinicPhoneNumber == null) statement.bindNull(4) else statement.bindString(4, clinicPhoneNumber)
        val clinicAddress1 = entity.clinicAddress1
        if (clinicAddress1 == null) statement.bindNull(5) else statement.bindString(5, clinicAddress1)
        val clinicAddress2 = entity.clinicAddress2
        if (clinicAddress2 == null) statement.bindNull(6) else statement.bindString(6, clinicAddress2)
        val clinicEmail = entity.clinicEmail
        if (clinicEmail == null) statement.bindNull(7) else statement.bindString(7, clinicEmail)
        val doctorName = entity.doctorName
        if (doctorName == null) statement.bindNull(8) else statement.bindString(8, doctorName)
        val isAccepted = entity.isAccepted
        // isAccepted maps true to 1, false to 0 and null to NULL at index 9.
        val value = isAccepted?.let {
            if (it) 1 else 0
        }
        if (value == null) statement.bindNull(9) else statement.bindLong(9, value.toLong())
        val dao = owner as ZalnoRexDao
        // status is stored by ordinal with no null path.
        statement.bindLong(10, entity.status.ordinal.toLong())
        // statusUpdatedDate is formatted by ModelFactory.formatLocalDateTime; a null result binds
        // NULL at index 11.
        val formatLocalDateTime = ModelFactory.formatLocalDateTime(entity.statusUpdatedDate)
        if (formatLocalDateTime == null) statement.bindNull(11) else statement.bindString(11, formatLocalDateTime)
        val failureReason = entity.failureReason
        if (failureReason == null) statement.bindNull(12) else statement.bindString(12, failureReason)
        // type is stored by ordinal at index 13 and must be present.
        statement.bindLong(13, entity.type.ordinal.toLong())
        val initialSharingClinicId = entity.initialSharingClinicId
        if (initialSharingClinicId == null) statement.bindNull(14) else statement.bindString(14, initialSharingClinicId)
        val initialSharingClinicName = entity.initialSharingClinicName
        if (initialSharingClinicName == null) statement.bindNull(15) else statement.bindString(15, initialSharingClinicName)
        // isSeen here is a plain Boolean, so it is always written as 1 or 0, unlike the nullable
        // isAccepted above.
        statement.bindLong(16, if (entity.isSeen) 1L else 0L)
        val deletedOn = entity.deletedOn
        // deletedOn is a string stored as given, or NULL, at index 17, the last placeholder.
        if (deletedOn == null) statement.bindNull(17) else statement.bindString(17, deletedOn)
    }

    /**
     * Called only from kind 21 of bind; any change to the zalnoRex columns has to be made here and
     * in bindZalnoRex together.
     */
    private fun bindZalnoRexReplace(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as ZalnoRexRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val clinicName = entity.clinicName
        if (clinicName == null) statement.bindNull(2) else statement.bindString(2, clinicName)
        val clinicId = entity.clinicId
        if (clinicId == null) statement.bindNull(3) else statement.bindString(3, clinicId)
        val clinicPhoneNumber = entity.clinicPhoneNumber
        if (clinicPhoneNumber == null) statement.bindNull(4) else statement.bindString(4, clinicPhoneNumber)
        val clinicAddress1 = entity.clinicAddress1
        if (clinicAddress1 == null) statement.bindNull(5) else statement.bindString(5, clinicAddress1)
        val clinicAddress2 = entity.clinicAddress2
        if (clinicAddress2 == null) statement.bindNull(6) else statement.bindString(6, clinicAddress2)
        val clinicEmail = entity.clinicEmail
        if (clinicEmail == null) statement.bindNull(7) else statement.bindString(7, clinicEmail)
        val doctorName = entity.doctorName
        if (doctorName == null) statement.bindNull(8) else statement.bindString(8, doctorName)
        val isAccepted = entity.isAccepted
        val value = isAccepted?.let {
            if (it) 1 else 0
        }
        if (value == null) statement.bindNull(9) else statement.bindLong(9, value.toLong())
        val dao = owner as ZalnoRexDao
        statement.bindLong(10, entity.status.ordinal.toLong())
        val formatLocalDateTime = ModelFactory.formatLocalDateTime(entity.statusUpdatedDate)
        if (formatLocalDateTime == null) statement.bindNull(11) else statement.bindString(11, formatLocalDateTime)
        val failureReason = entity.failureReason
        if (failureReason == null) statement.bindNull(12) else statement.bindString(12, failureReason)
        statement.bindLong(13, entity.type.ordinal.toLong())
        val initialSharingClinicId = entity.initialSharingClinicId
        if (initialSharingClinicId == null) statement.bindNull(14) else statement.bindString(14, initialSharingClinicId)
        val initialSharingClinicName = entity.initialSharingClinicName
        if (initialSharingClinicName == null) statement.bindNull(15) else statement.bindString(15, initialSharingClinicName)
        // As in bindZalnoRex, a non-null isSeen is always written as 1 or 0.
        statement.bindLong(16, if (entity.isSeen) 1L else 0L)
        val deletedOn = entity.deletedOn
        if (deletedOn == null) statement.bindNull(17) else statement.bindString(17, deletedOn)
    }

    /**
     * Called only from kind 23; kind 22 repeats these steps inline, so a change to the
     * surveyResults binding belongs in both places.
     */
    private fun bindSurveyResult(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as SurveyResultsRecord
        // Binding 0 here writes NULL through the SQL's nullif, while any other id is kept.
        statement.bindLong(1, entity.id.toLong())
        val configurationId = entity.configurationId
        if (configurationId == null) statement.bindNull(2) else statement.bindString(2, configurationId)
        val dao = owner as SurveyResultDao
        statement.bindLong(3, ModelFactory.surveyTypeOrdinal(entity.surveyType).toLong())
        // createdAt is formatted by ModelFactory.formatLocalDateTime, and is bound as NULL when
        // that call returns null.
        val formatLocalDateTime = ModelFactory.formatLocalDateTime(entity.createdAt)
        if (formatLocalDateTime == null) statement.bindNull(4) else statement.bindString(4, formatLocalDateTime)
        val serializedAnswers = entity.serializedAnswers
        if (serializedAnswers == null) statement.bindNull(5) else statement.bindString(5, serializedAnswers)
    }

    /**
     * Called only from kind 24; bindSurveyStepCopy serves kind 25 with the same steps.
     */
    private fun bindSurveyStep(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as SurveyStepRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val configurationId = entity.configurationId
        if (configurationId == null) statement.bindNull(2) else statement.bindString(2, configurationId)
        val dao = owner as SurveyStepDao
        // surveyType's number comes from ModelFactory.surveyTypeOrdinal, as in the surveyResults
        // binding.
        statement.bindLong(3, ModelFactory.surveyTypeOrdinal(entity.surveyType).toLong())
        val value = entity.value
        if (value == null) statement.bindNull(4) else statement.bindString(4, value)
        val description = entity.description
        if (description == null) statement.bindNull(5) else statement.bindString(5, description)
        val assetId = entity.assetId
        if (assetId == null) statement.bindNull(6) else statement.bindString(6, assetId)
        // answerType and surveyStepType are stored by ordinal at indexes 7 and 8, and both must be
        // present.
        statement.bindLong(7, entity.answerType.ordinal.toLong())
        statement.bindLong(8, entity.surveyStepType.ordinal.toLong())
        val articleId = entity.articleId
        // articleId fills index 9, the last placeholder.
        if (articleId == null) statement.bindNull(9) else statement.bindString(9, articleId)
    }

    /**
     * Called only from kind 25; it binds the same nine values as bindSurveyStep.
     */
    private fun bindSurveyStepCopy(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as SurveyStepRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val configurationId = entity.configurationId
        if (configurationId == null) statement.bindNull(2) else statement.bindString(2, configurationId)
        val dao = owner as SurveyStepDao
        statement.bindLong(3, ModelFactory.surveyTypeOrdinal(entity.surveyType).toLong())
        val value = entity.value
        if (value == null) statement.bindNull(4) else statement.bindString(4, value)
        val description = entity.description
        if (description == null) statement.bindNull(5) else statement.bindString(5, description)
        val assetId = entity.assetId
        if (assetId == null) statement.bindNull(6) else statement.bindString(6, assetId)
        statement.bindLong(7, entity.answerType.ordinal.toLong())
        statement.bindLong(8, entity.surveyStepType.ordinal.toLong())
        val articleId = entity.articleId
        if (articleId == null) statement.bindNull(9) else statement.bindString(9, articleId)
    }

    /**
     * Called only from kind 26; bindUserActivityCopy does the same for kind 27.
     */
    private fun bindUserActivity(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as UserActivityRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val localId = entity.localId
        if (localId == null) statement.bindNull(2) else statement.bindString(2, localId)
        val entityId = entity.entityId
        if (entityId == null) statement.bindNull(3) else statement.bindString(3, entityId)
        val dao = owner as UserActivityDao
        // entityType is stored by ordinal and has no null path.
        statement.bindLong(4, entity.entityType.ordinal.toLong())
        // dateCreated becomes the text that ModelFactory.formatLocalDateTime returns, or NULL.
        val formatLocalDateTime = ModelFactory.formatLocalDateTime(entity.dateCreated)
        if (formatLocalDateTime == null) statement.bindNull(5) else statement.bindString(5, formatLocalDateTime)
        val createdBy = entity.createdBy
        if (createdBy == null) statement.bindNull(6) else statement.bindString(6, createdBy)
    }

    /**
     * Called only from kind 27; it binds the same six values as bindUserActivity.
     */
    private fun bindUserActivityCopy(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as UserActivityRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val localId = entity.localId
        if (localId == null) statement.bindNull(2) else statement.bindString(2, localId)
        val entityId = entity.entityId
        if (entityId == null) statement.bindNull(3) else statement.bindString(3, entityId)
        val dao = owner as UserActivityDao
        statement.bindLong(4, entity.entityType.ordinal.toLong())
        val formatLocalDateTime = ModelFactory.formatLocalDateTime(entity.dateCreated)
        if (formatLocalDateTime == null) statement.bindNull(5) else statement.bindString(5, formatLocalDateTime)
        val createdBy = entity.createdBy
        if (createdBy == null) statement.bindNull(6) else statement.bindString(6, createdBy)
    }

    /**
     * Called only from kind 28; the else branch of bind binds the same twenty-six values inline
     * for kinds outside 0 to 28, so both places need the same change.
     */
    private fun bindUserProfile(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        val entity = entity as UserRecord
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val image = entity.image
        if (image == null) statement.bindNull(2) else statement.bindString(2, image)
        val firstName = entity.firstName
        if (firstName == null) statement.bindNull(3) else statement.bindString(3, firstName)
        val lastName = entity.lastName
        if (lastName == null) statement.bindNull(4) else statement.bindString(4, lastName)
        val email = entity.email
        if (email == null) statement.bindNull(5) else statement.bindString(5, email)
        val zipCode = entity.zipCode
        if (zipCode == null) statement.bindNull(6) else statement.bindString(6, zipCode)
        val dao = owner as UserDao
        val dateOfBirth = entity.dateOfBirth
        val dateOfBirthText = dateOfBirth?.toString()
        if (dateOfBirthText == null) statement.bindNull(7) else statement.bindString(7, dateOfBirthText)
        val sex = entity.sex
        // A missing sex is written as -1, not NULL, matching the else branch.
        statement.bindLong(8, if (sex != null) sex.ordinal.toLong() else -1L)
        statement.bindDouble(9, entity.height)
        statement.bindDouble(10, entity.weight)
        statement.bindLong(11, entity.userJourney.ordinal.toLong())
        statement.bindLong(12, entity.unitPreference.ordinal.toLong())
        // acceptedAgreementVersion is non-null and stored as REAL at index 13.
        statement.bindDouble(13, entity.acceptedAgreementVersion)
        val acceptedAgreementId = entity.acceptedAgreementId
        if (acceptedAgreementId == null) statement.bindNull(14) else statement.bindString(14, acceptedAgreementId)
        statement.bindLong(15, if (entity.hasInterconnect) 1L else 0L)
        statement.bindLong(16, if (entity.isTherapyPatient) 1L else 0L)
        val countryOfResidence = entity.countryOfResidence
        val countryCode = countryOfResidence?.code
        if (countryCode == null) statement.bindNull(17) else statement.bindString(17, countryCode)
        val activeIpgRemoteType = entity.activeIpgRemoteType
        // Same name mapping as in the else branch: Usb and Bluetooth become their names, null
        // becomes NULL, and any other constant throws IllegalArgumentException.
        val str = if (activeIpgRemoteType == null) {
            null
        } else {
            when (activeIpgRemoteType) {
                ActiveIpgRemoteType.Usb -> "Usb"
                ActiveIpgRemoteType.Bluetooth -> "Bluetooth"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $activeIpgRemoteType")
            }
        }
        if (str == null) statement.bindNull(18) else statement.bindString(18, str)
        val phoneNumber = entity.phoneNumber
        if (phoneNumber == null) statement.bindNull(19) else statement.bindString(19, phoneNumber)
        val preferredName = entity.preferredName
        if (preferredName == null) statement.bindNull(20) else statement.bindString(20, preferredName)
        val genderIdentity = entity.genderIdentity
        // The four nullable enums at indexes 21 to 24 are stored by ordinal, so a constant
        // declared second is stored as 1, and a missing one as NULL.
        val value = genderIdentity?.ordinal
        if (value == null) statement.bindNull(21) else statement.bindLong(21, value.toLong())
        val race = entity.race
        val value2 = race?.ordinal
        if (value2 == null) statement.bindNull(22) else statement.bindLong(22, value2.toLong())
        val ethnicity = entity.ethnicity
        val value3 = ethnicity?.ordinal
        if (value3 == null) statement.bindNull(23) else statement.bindLong(23, value3.toLong())
        val enabledIntegrations = entity.enabledIntegrations?.ordinal
        if (enabledIntegrations == null) statement.bindNull(24) else statement.bindLong(24, enabledIntegrations.toLong())
        val timeOfDay = entity.timeOfDay
        val timeOfDayText = timeOfDay?.toString()
        if (timeOfDayText == null) statement.bindNull(25) else statement.bindString(25, timeOfDayText)
        val note = entity.note
        if (note == null) statement.bindNull(26) else statement.bindString(26, note)
    }
}
