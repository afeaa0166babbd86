/*
 * Inserts user events, service agreements and sleep surveys through one Room adapter whose kind,
 * fixed at construction, picks both the SQL in createQuery and the fields bind writes. Room
 * compiles the query once and then calls bind per entity, so the entity passed must match the
 * kind's record type. Every statement is INSERT OR REPLACE, so a row that conflicts with an
 * existing key replaces it. Nullable fields become SQL NULL, and enums are stored as numbers.
 */
package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.launch.ModelFactory
import app.model.UserEventRecord
import app.serviceagreement.UserServiceAgreementRecord
import app.sleep.SleepSurvey

/**
 * Insertion adapter shared by the `userEvent`, `userServiceAgreement` and `sleepSurvey` tables.
 * [kind] selects the table; each table has two kinds that bind the same columns.
 * [owner] is the dao that created the adapter.
 */
class MultiTableInsertionAdapter(
    val owner: Any,
    db: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(db) {

    /**
     * Each branch casts without checking, so an entity of the wrong type for this kind throws
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            KIND_USER_EVENT_SINGLE -> {
                val record = entity as UserEventRecord
                // The query wraps this value in nullif(?, 0), so an id of 0 is written as NULL
                // while any nonzero id is written as given. For example, a new record with id 0
                // inserts NULL, and one with id 7 replaces a conflicting row keyed 7.
                statement.bindLong(1, record.id)
                val userEventId = record.userEventId
                if (userEventId == null) statement.bindNull(2) else statement.bindString(2, userEventId)
                // The event type is stored as its enum declaration ordinal, so reordering the
                // constants changes how stored rows are read.
                statement.bindLong(3, record.userEventType.ordinal.toLong())
            }
            KIND_USER_EVENT_LIST -> {
                val record = entity as UserEventRecord
                statement.bindLong(1, record.id)
                val userEventId = record.userEventId
                if (userEventId == null) statement.bindNull(2) else statement.bindString(2, userEventId)
                statement.bindLong(3, record.userEventType.ordinal.toLong())
            }
            KIND_SERVICE_AGREEMENT_SINGLE -> {
                val record = entity as UserServiceAgreementRecord
                val serviceAgreementId = record.serviceAgreementId
                if (serviceAgreementId == null) statement.bindNull(1) else statement.bindString(1, serviceAgreementId)
                val acceptedVersion = record.acceptedVersion
                // acceptedVersion is stored as a REAL, so a version like 2.1 keeps floating-point
                // precision rather than being compared as text.
                if (acceptedVersion == null) statement.bindNull(2) else statement.bindDouble(2, acceptedVersion)
                // The ordinal comes from ModelFactory rather than the enum itself, so the stored
                // number follows that mapping, not the declaration order.
                statement.bindLong(3, ModelFactory.serviceAgreementOrdinal(record.type).toLong())
                val dateOfAcceptance = record.dateOfAcceptance
                if (dateOfAcceptance == null) statement.bindNull(4) else statement.bindString(4, dateOfAcceptance)
            }
            KIND_SERVICE_AGREEMENT_LIST -> {
                val record = entity as UserServiceAgreementRecord
                val serviceAgreementId = record.serviceAgreementId
                if (serviceAgreementId == null) statement.bindNull(1) else statement.bindString(1, serviceAgreementId)
                val acceptedVersion = record.acceptedVersion
                if (acceptedVersion == null) statement.bindNull(2) else statement.bindDouble(2, acceptedVersion)
                statement.bindLong(3, ModelFactory.serviceAgreementOrdinal(record.type).toLong())
                val dateOfAcceptance = record.dateOfAcceptance
                if (dateOfAcceptance == null) statement.bindNull(4) else statement.bindString(4, dateOfAcceptance)
            }
            KIND_SLEEP_SURVEY_SINGLE -> {
                val record = entity as SleepSurvey
                val localId = record.localId
                if (localId == null) statement.bindNull(1) else statement.bindString(1, localId)
                val remoteId = record.remoteId
                if (remoteId == null) statement.bindNull(2) else statement.bindString(2, remoteId)
                val sleepDate = record.sleepDate
                if (sleepDate == null) statement.bindNull(3) else statement.bindString(3, sleepDate)
                // The feeling is stored as its declaration ordinal, unlike the agreement type,
                // which goes through ModelFactory.
                statement.bindLong(4, record.feeling.ordinal.toLong())
                val reason = record.reason
                // The nullable Int reason is widened to a long, and a null reason becomes SQL
                // NULL.
                if (reason == null) statement.bindNull(5) else statement.bindLong(5, reason.toLong())
            }
            else -> {
                // This branch serves KIND_SLEEP_SURVEY_LIST and any kind value not matched above.
                val record = entity as SleepSurvey
                val localId = record.localId
                if (localId == null) statement.bindNull(1) else statement.bindString(1, localId)
                val remoteId = record.remoteId
                if (remoteId == null) statement.bindNull(2) else statement.bindString(2, remoteId)
                val sleepDate = record.sleepDate
                if (sleepDate == null) statement.bindNull(3) else statement.bindString(3, sleepDate)
                statement.bindLong(4, record.feeling.ordinal.toLong())
                val reason = record.reason
                if (reason == null) statement.bindNull(5) else statement.bindLong(5, reason.toLong())
            }
        }
    }

    /**
     * The placeholder count and order here must match the bind positions for the same kind, or
     * values land in the wrong columns.
     */
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) returns NULL when the bound id equals 0 and returns the id itself
        // otherwise.
        KIND_USER_EVENT_SINGLE -> "INSERT OR REPLACE INTO `userEvent` (`id`,`userEventId`,`userEventType`) VALUES (nullif(?, 0),?,?)"
        KIND_USER_EVENT_LIST -> "INSERT OR REPLACE INTO `userEvent` (`id`,`userEventId`,`userEventType`) VALUES (nullif(?, 0),?,?)"
        KIND_SERVICE_AGREEMENT_SINGLE -> "INSERT OR REPLACE INTO `userServiceAgreement` (`serviceAgreementId`,`acceptedVersion`,`type`,`dateOfAcceptance`) VALUES (?,?,?,?)"
        KIND_SERVICE_AGREEMENT_LIST -> "INSERT OR REPLACE INTO `userServiceAgreement` (`serviceAgreementId`,`acceptedVersion`,`type`,`dateOfAcceptance`) VALUES (?,?,?,?)"
        // The sleepSurvey insert binds localId first, and a conflict on the table's key replaces
        // the whole row, including remoteId and reason.
        KIND_SLEEP_SURVEY_SINGLE -> "INSERT OR REPLACE INTO `sleepSurvey` (`localId`,`remoteId`,`sleepDate`,`feeling`,`reason`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `sleepSurvey` (`localId`,`remoteId`,`sleepDate`,`feeling`,`reason`) VALUES (?,?,?,?,?)"
    }

    /**
     * The kinds come in single and list pairs per table with identical behaviour.
     * KIND_SLEEP_SURVEY_LIST is never named in a when and reaches the else branches.
     */
    companion object {
        const val KIND_USER_EVENT_SINGLE = 0
        const val KIND_USER_EVENT_LIST = 1
        const val KIND_SERVICE_AGREEMENT_SINGLE = 2
        const val KIND_SERVICE_AGREEMENT_LIST = 3
        const val KIND_SLEEP_SURVEY_SINGLE = 4
        const val KIND_SLEEP_SURVEY_LIST = 5
    }
}
