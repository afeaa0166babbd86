/*
 * Binds entity objects into parameterized SQLite upsert statements for Room, with one adapter
 * class serving many tables chosen by an integer variant fixed at construction. Room calls
 * createQuery to get the INSERT OR REPLACE text for the variant, then calls bind to fill that
 * text's numbered placeholders from one record. Both switches must map each variant to the same
 * table and the same column order. Variants come in pairs or singles that share a table, and any
 * value outside the listed cases falls through to the sleep therapy table in both methods.
 * Nullable fields are written as SQL NULL, and several key columns go through nullif so that a
 * zero key is sent as NULL.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.records.KeywordRecord;
import app.records.OrderedReferenceRecord;
import app.records.ReferenceRecord;
import app.sleep.SleepPause;
import app.sleep.SleepSession;
import app.sleep.SleepTherapy;
import app.survey2.SurveyEntryKeyRecord;
import app.survey2.SurveyExitKeyRecord;
import app.sync.PersonalBestRecord;
import article2.ArticleContentRecord;
import notification.Notification2;

/**
 * Room's EntityInsertionAdapter compiles the text from createQuery into a statement, then calls
 * bind with each entity before executing the insert, so this class supplies only those two pieces.
 */
public final class EntityUpsertAdapter extends EntityInsertionAdapter {
    // Selects which entity table this adapter writes to.
    public final int variant;

    /**
     * The database is handed to Room's base class, which uses it to prepare the statement. The
     * variant cannot change afterwards, so each instance writes to exactly one table for its whole
     * life.
     */
    public EntityUpsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in the matching createQuery
     * string. Each cast throws ClassCastException if the adapter receives a record of a type other
     * than the one its variant expects.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Each case binds every placeholder of its query before returning. A column left unbound
        // on a reused statement could keep the value bound for the previous entity.
        switch (this.variant) {
            case 0:
            case 1:
                ArticleContentRecord record = (ArticleContentRecord) o;
                String articleId = record.getArticleId();
                // Every nullable getter follows the same pattern: a null becomes SQL NULL, and any
                // other value is bound as text or a number.
                if (articleId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleId);
                }
                String assetId = record.getAssetId();
                if (assetId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, assetId);
                }
                // Position and id are primitive, so they are always bound as numbers. The query
                // wraps the id in nullif, so an id of 0 is stored as NULL, while an id of 7 stays
                // 7.
                statement.bindLong(3, record.getPosition());
                statement.bindLong(4, record.getId());
                return;
            case 2:
            case 3:
                Notification2 notification = (Notification2) o;
                // The id is bound first here because the notification query lists id first. nullif
                // in that query turns an id of 0 into NULL.
                statement.bindLong(1, notification.getId());
                String title = notification.getTitle();
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String message = notification.getMessage();
                if (message == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, message);
                }
                String timestamp = notification.getTimestamp();
                if (timestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, timestamp);
                }
                return;
            case 4:
            case 5:
                // The keywords query has no nullif, so the string id is stored exactly as given,
                // including a null id when getId returns null.
                KeywordRecord record2 = (KeywordRecord) o;
                String containerId = record2.getContainerId();
                if (containerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, containerId);
                }
                String word = record2.getWord();
                if (word == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, word);
                }
                String recordId = record2.getId();
                if (recordId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, recordId);
                }
                return;
            case 6:
            case 7:
                PersonalBestRecord record3 = (PersonalBestRecord) o;
                // The id is primitive and is always bound. The query's nullif sends 0 as NULL, so
                // a personal best with id 0 gets no id value from the record.
                statement.bindLong(1, record3.getPersonalBestId());
                Integer personalBestType = record3.getPersonalBestType();
                if (personalBestType == null) {
                    statement.bindNull(2);
                } else {
                    // Boxed Integer values are unboxed and widened to long. A null Integer becomes
                    // SQL NULL rather than 0.
                    statement.bindLong(2, personalBestType.intValue());
                }
                Integer longestStreakInDays = record3.getLongestStreakInDays();
                if (longestStreakInDays == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, longestStreakInDays.intValue());
                }
                Double averageDailyUsage = record3.getAverageDailyUsage();
                if (averageDailyUsage == null) {
                    statement.bindNull(4);
                } else {
                    // averageDailyUsage is the only REAL-valued column of this record, and a null
                    // Double is kept as NULL.
                    statement.bindDouble(4, averageDailyUsage.doubleValue());
                }
                String streakEndDate = record3.getStreakEndDate();
                if (streakEndDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, streakEndDate);
                }
                return;
            // Variants 8 and 10 both write the plain references table, while 9 and 11 write the
            // ordered one below.
            case 8:
            case 10:
                ReferenceRecord record4 = (ReferenceRecord) o;
                String containerId2 = record4.getContainerId();
                if (containerId2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, containerId2);
                }
                String referenceId = record4.getReferenceId();
                if (referenceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, referenceId);
                }
                // The id is the third placeholder, matching nullif(?, 0) in the references query,
                // so an id of 0 is written as NULL.
                statement.bindLong(3, record4.getId());
                return;
            case 9:
            case 11:
                OrderedReferenceRecord record5 = (OrderedReferenceRecord) o;
                String containerId3 = record5.getContainerId();
                if (containerId3 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, containerId3);
                }
                String referenceId2 = record5.getReferenceId();
                if (referenceId2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, referenceId2);
                }
                // order and id are both primitive and always bound. Only id passes through nullif
                // in the query.
                statement.bindLong(3, record5.getOrder());
                statement.bindLong(4, record5.getId());
                return;
            case 12:
                java.util.Objects.requireNonNull(o);
                throw null;
            case 13:
                java.util.Objects.requireNonNull(o);
                throw null;
            // Variants 14 and 15 bind identically and use the same query text.
            case 14:
                SurveyEntryKeyRecord surveyEntryKeyRecord = (SurveyEntryKeyRecord) o;
                // getClass() dereferences the record, so a null o throws NullPointerException
                // before anything is bound.
                surveyEntryKeyRecord.getClass();
                // internalId is always bound as 0, and nullif(?, 0) turns it into NULL. The
                // record's own fields never supply internalId, so if that column is an INTEGER
                // PRIMARY KEY, SQLite picks a new rowid on each insert.
                statement.bindLong(1, 0);
                // The record's getId value fills the parentQuestionId column, the second
                // placeholder.
                String parentQuestionId = surveyEntryKeyRecord.getId();
                if (parentQuestionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, parentQuestionId);
                }
                String stepId = surveyEntryKeyRecord.getStepId();
                if (stepId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stepId);
                }
                String answerId = surveyEntryKeyRecord.getAnswerId();
                if (answerId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, answerId);
                }
                String groupId = surveyEntryKeyRecord.getGroupId();
                if (groupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, groupId);
                }
                // order is primitive and fills the sixth and last placeholder.
                statement.bindLong(6, surveyEntryKeyRecord.getOrder());
                return;
            case 15:
                SurveyEntryKeyRecord surveyEntryKeyRecord2 = (SurveyEntryKeyRecord) o;
                surveyEntryKeyRecord2.getClass();
                statement.bindLong(1, 0);
                String parentQuestionId2 = surveyEntryKeyRecord2.getId();
                if (parentQuestionId2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, parentQuestionId2);
                }
                String stepId2 = surveyEntryKeyRecord2.getStepId();
                if (stepId2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stepId2);
                }
                String answerId2 = surveyEntryKeyRecord2.getAnswerId();
                if (answerId2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, answerId2);
                }
                String groupId2 = surveyEntryKeyRecord2.getGroupId();
                if (groupId2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, groupId2);
                }
                statement.bindLong(6, surveyEntryKeyRecord2.getOrder());
                return;
            case 16:
            case 17:
                // The exit-key query has no nullif, so every column, including the string id, is
                // stored as given.
                SurveyExitKeyRecord surveyExitKeyRecord = (SurveyExitKeyRecord) o;
                String exitId = surveyExitKeyRecord.getId();
                if (exitId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, exitId);
                }
                String exitStepId = surveyExitKeyRecord.getStepId();
                if (exitStepId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, exitStepId);
                }
                String value = surveyExitKeyRecord.getValue();
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }
                String exitAssetId = surveyExitKeyRecord.getAssetId();
                if (exitAssetId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, exitAssetId);
                }
                // order is boxed here, unlike the entry-key record, so a missing order is stored
                // as NULL.
                Integer order = surveyExitKeyRecord.getOrder();
                if (order == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, order.intValue());
                }
                return;
            case 18:
            case 19:
                // All three sleep pause fields are strings, and each may be NULL.
                SleepPause sleepPause = (SleepPause) o;
                String pauseId = sleepPause.getId();
                if (pauseId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pauseId);
                }
                String pauseSleepDate = sleepPause.getSleepDate();
                if (pauseSleepDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pauseSleepDate);
                }
                String pausedAt = sleepPause.getPausedAt();
                if (pausedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pausedAt);
                }
                return;
            case 20:
            case 21:
                // The sleep session query binds thirteen columns and uses no nullif, so none of
                // them are rewritten on the way in.
                SleepSession sleepSession = (SleepSession) o;
                String displayDate = sleepSession.getDisplayDate();
                if (displayDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, displayDate);
                }
                String timeSlept = sleepSession.getTimeSlept();
                if (timeSlept == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, timeSlept);
                }
                // goalAccomplishment is primitive and is always bound as a REAL, never NULL.
                statement.bindDouble(3, sleepSession.getGoalAccomplishment());
                String sleepGoal = sleepSession.getSleepGoal();
                if (sleepGoal == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sleepGoal);
                }
                // The initial amplitude and its two levels are primitives and are always present.
                // The final amplitude group that follows is boxed and may be NULL.
                statement.bindDouble(5, sleepSession.getInitialAmplitude());
                statement.bindLong(6, sleepSession.getInitialAmplitudeLevel());
                statement.bindLong(7, sleepSession.getInitialAmplitudeLampLevel());
                Float finalAmplitude = sleepSession.getFinalAmplitude();
                if (finalAmplitude == null) {
                    statement.bindNull(8);
                } else {
                    // The float is widened to double for bindDouble, so a value such as 0.1f is
                    // stored as 0.10000000149011612, not 0.1.
                    statement.bindDouble(8, finalAmplitude.floatValue());
                }
                Integer finalAmplitudeLevel = sleepSession.getFinalAmplitudeLevel();
                if (finalAmplitudeLevel == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, finalAmplitudeLevel.intValue());
                }
                Integer finalAmplitudeLampLevel = sleepSession.getFinalAmplitudeLampLevel();
                if (finalAmplitudeLampLevel == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, finalAmplitudeLampLevel.intValue());
                }
                // The three remaining duration-like fields are strings and fill placeholders 11 to
                // 13.
                String startDelay = sleepSession.getStartDelay();
                if (startDelay == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, startDelay);
                }
                String pauseTimer = sleepSession.getPauseTimer();
                if (pauseTimer == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, pauseTimer);
                }
                String rampUpDuration = sleepSession.getRampUpDuration();
                if (rampUpDuration == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, rampUpDuration);
                }
                return;
            case 22:
            // Any variant not matched above, such as -1 or 23, casts to SleepTherapy here,
            // matching the default branch of createQuery.
            default:
                SleepTherapy sleepTherapy = (SleepTherapy) o;
                String therapyId = sleepTherapy.getId();
                if (therapyId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, therapyId);
                }
                String therapySleepDate = sleepTherapy.getSleepDate();
                if (therapySleepDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, therapySleepDate);
                }
                String start = sleepTherapy.getStart();
                if (start == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, start);
                }
                String end = sleepTherapy.getEnd();
                if (end == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, end);
                }
                return;
        }
    }

    /**
     * Returns the SQL that bind fills. INSERT OR REPLACE deletes any existing row that conflicts
     * on a unique or primary key, then inserts the new one, so writing the same key twice leaves
     * only the second record.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
            case 1:
                // Only the id placeholder is wrapped in nullif, so an id of 0 becomes NULL while
                // articleId, assetId and position are stored as given.
                return "INSERT OR REPLACE INTO `articleContent` (`articleId`,`assetId`,`position`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 2:
            case 3:
                // The id comes first here, so bind writes the notification id at index 1.
                return "INSERT OR REPLACE INTO `bannerRecord` (`id`,`title`,`message`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
            case 4:
            case 5:
                // There is no nullif, so a keyword's string id is stored unchanged.
                return "INSERT OR REPLACE INTO `keywords` (`containerId`,`word`,`id`) VALUES (?,?,?)";
            case 6:
            case 7:
                return "INSERT OR REPLACE INTO `personalBest` (`personalBestId`,`personalBestType`,`longestStreakInDays`,`averageDailyUsage`,`streakEndDate`) VALUES (nullif(?, 0),?,?,?,?)";
            case 8:
            case 10:
                // This table shares its column list with the ordered one below except for order.
                // Binding must still follow each table's exact placeholder count.
                return "INSERT OR REPLACE INTO `references` (`containerId`,`referenceId`,`id`) VALUES (?,?,nullif(?, 0))";
            case 9:
            case 11:
                return "INSERT OR REPLACE INTO `orderedReferences` (`containerId`,`referenceId`,`order`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 12:
            case 13:
                return "INSERT OR REPLACE INTO `sectionArticle` (`id`,`sectionId`,`articleId`) VALUES (nullif(?, 0),?,?)";
            case 14:
                // internalId receives the constant 0 from bind, so nullif always makes it NULL
                // here.
                return "INSERT OR REPLACE INTO `surveyEntryKey` (`internalId`,`parentQuestionId`,`stepId`,`answerId`,`groupId`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `surveyEntryKey` (`internalId`,`parentQuestionId`,`stepId`,`answerId`,`groupId`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 16:
            case 17:
                // All five placeholders are taken from the record directly, with no nullif
                // applied.
                return "INSERT OR REPLACE INTO `surveyExitKey` (`id`,`stepId`,`value`,`assetId`,`order`) VALUES (?,?,?,?,?)";
            case 18:
            case 19:
                return "INSERT OR REPLACE INTO `sleepPause` (`id`,`sleepDate`,`pausedAt`) VALUES (?,?,?)";
            case 20:
            case 21:
                // There are thirteen placeholders, matching indexes 1 through 13 in the sleep
                // session branch of bind.
                return "INSERT OR REPLACE INTO `sleepSession` (`displayDate`,`timeSlept`,`goalAccomplishment`,`sleepGoal`,`initialAmplitude`,`initialAmplitudeLevel`,`initialAmplitudeLampLevel`,`finalAmplitude`,`finalAmplitudeLevel`,`finalAmplitudeLampLevel`,`startDelay`,`pauseTimer`,`rampUpDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 22:
            default:
                // Serves variant 22 and every unlisted variant, in step with the default branch of
                // bind.
                return "INSERT OR REPLACE INTO `sleepTherapy` (`id`,`sleepDate`,`start`,`end`) VALUES (?,?,?,?)";
        }
    }
}
