/*
 * Reads and writes a single user table through Room. insert stores a UserRecord through an
 * insertion adapter, deleteAll and deleteById run shared prepared delete statements, and getUser
 * maps the first row back into a UserRecord. The constructor picks the adapter and statements from
 * variant, and every public method then works through __db. Each write runs in a transaction that
 * is ended in a finally block, so a thrown exception leaves no partial change committed. Reads
 * decode enums from stored ordinals or names and throw on values they cannot map.
 */
package app.db

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.galrario.data.local.GalraRioDb
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.HealthTrackerType
import app.json.enums.Country
import app.launch.ModelFactory
import app.model.UserRecord
import app.screen.InspireIntent
import app.profile2.Ethnicity
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.Gender
import app.profile2.UnitSystem
import java.time.LocalDate

/**
 * Holds the database handle and the prebuilt statements. Each field is a val assigned once in init
 * and never replaced.
 */
public class UserDao(db: GalraRioDb, variant: Int) {
  /**
   * Kept exactly as passed in. Only the init block branches on it, comparing 1 against every other
   * value, including 0 and negatives.
   */
  @JvmField
  public val variant: Int

  @JvmField
  public val __dateConverter: ModelFactory

  @JvmField
  public val __sexConverter: ModelFactory

  @JvmField
  public val __countryConverter: ModelFactory

  /**
   * The same object as the db argument. Every method below uses it for transactions and queries.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Typed with a star projection, so insert has to cast it back to RoomEntityInserter. Both init
   * branches store that type, so the cast holds for any instance built here.
   */
  @JvmField
  public val __insertionAdapterOfUserEntity: EntityInsertionAdapter<*>

  /**
   * Shared statements are borrowed with acquire and handed back with release. Handing one back
   * lets later calls reuse the compiled statement instead of compiling it again.
   */
  @JvmField
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.variant = variant
    // The variant selects which insertion adapter and statement kinds are created.
    when (variant) {
      // Both branches build the same converters and keep the same db. They differ only in the
      // numbers handed to RoomEntityInserter and DeleteStatement: variant 1 gets one set and any
      // other value gets the other.
      1 -> {
        __dateConverter = ModelFactory(5)
        __sexConverter = ModelFactory(6)
        __countryConverter = ModelFactory(7)
        __db = db
        __insertionAdapterOfUserEntity = RoomEntityInserter(this, db, 29)
        __preparedStmtOfDeleteAll = DeleteStatement(db, 18)
        __preparedStmtOfDeleteById = DeleteStatement(db, 19)
      }
      else -> {
        __dateConverter = ModelFactory(5)
        __sexConverter = ModelFactory(6)
        __countryConverter = ModelFactory(7)
        __db = db
        __insertionAdapterOfUserEntity = RoomEntityInserter(this, db, 28)
        __preparedStmtOfDeleteAll = DeleteStatement(db, 16)
        __preparedStmtOfDeleteById = DeleteStatement(db, 17)
      }
    }
  }

  /**
   * Throws if called from inside a suspending Room transaction. Otherwise it opens a transaction,
   * inserts the record through the adapter and marks success. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
   */
  public fun insert(user: UserRecord) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      (__insertionAdapterOfUserEntity as RoomEntityInserter).insert(user)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is borrowed before the transaction opens and returned after
    // endTransaction inside finally, so it is released even when the delete throws. The row count
    // from executeUpdateDelete is discarded.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Same shape as deleteAll, except that one parameter is bound before the transaction opens.
   */
  public fun deleteById(id: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    // SQLite parameter indices start at 1, so this binds the first placeholder. The Int is widened
    // for bindLong, so id 42 binds 42L.
    val _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  /**
   * Returns the first row of user mapped to a UserRecord, or null when the table has no rows.
   * LIMIT 1 without ORDER BY leaves the choice of row to SQLite when more than one row exists.
   */
  public fun getUser(): UserRecord? {
    val _sql: String = "SELECT * FROM user LIMIT 1"
    // The query has no placeholders, hence 0 arguments. The pooled query object is handed back
    // with release in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false asks for no cursor copy, and null passes no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indices are resolved once, before any row is read. getColumnIndexOrThrow throws if
      // a name is absent from the result, so a renamed column breaks this read even on an empty
      // table.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
      val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "zipCode")
      val _cursorIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_cursor, "dateOfBirth")
      val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
      val _cursorIndexOfUserJourney: Int = getColumnIndexOrThrow(_cursor, "userJourney")
      val _cursorIndexOfUnitPreference: Int = getColumnIndexOrThrow(_cursor, "unitPreference")
      val _cursorIndexOfAcceptedAgreementVersion: Int = getColumnIndexOrThrow(_cursor, "acceptedAgreementVersion")
      val _cursorIndexOfAcceptedAgreementId: Int = getColumnIndexOrThrow(_cursor, "acceptedAgreementId")
      val _cursorIndexOfHasInterconnect: Int = getColumnIndexOrThrow(_cursor, "hasInterconnect")
      val _cursorIndexOfIsTherapyPatient: Int = getColumnIndexOrThrow(_cursor, "isTherapyPatient")
      val _cursorIndexOfCountryOfResidence: Int = getColumnIndexOrThrow(_cursor, "countryOfResidence")
      val _cursorIndexOfActiveIpgRemoteType: Int = getColumnIndexOrThrow(_cursor, "activeIpgRemoteType")
      val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
      val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
      val _cursorIndexOfGenderIdentity: Int = getColumnIndexOrThrow(_cursor, "genderIdentity")
      val _cursorIndexOfRace: Int = getColumnIndexOrThrow(_cursor, "race")
      val _cursorIndexOfEthnicity: Int = getColumnIndexOrThrow(_cursor, "ethnicity")
      val _cursorIndexOfEnabledIntegrations: Int = getColumnIndexOrThrow(_cursor, "enabledIntegrations")
      // The variable names here do not match the column strings: sleepGoal is read into timeOfDay
      // and updatedOn is read into note further down.
      val _cursorIndexOfTimeOfDay: Int = getColumnIndexOrThrow(_cursor, "sleepGoal")
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
      val _result: UserRecord?
      if (_cursor.moveToFirst()) {
        // Each nullable text column is checked with isNull before getString. The null is only a
        // staging value for most of these, since the constructor call below asserts them with !!
        // and throws NullPointerException on a NULL.
        val _tmpId: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpImage: String?
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage)
        }
        val _tmpFirstName: String?
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
        }
        val _tmpEmail: String?
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        }
        val _tmpZipCode: String?
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDateOfBirth)
        }
        // NULL gives a null date. Text that LocalDate.parse cannot read in ISO-8601 yyyy-MM-dd
        // form throws DateTimeParseException.
        val _tmpDateOfBirth: LocalDate? = if (_tmp != null) LocalDate.parse(_tmp) else null
        val _tmpSexValue: Int = _cursor.getInt(_cursorIndexOfSex)
        // -1 is stored for an unknown sex
        val _tmpSex: Gender = if (_tmpSexValue == -1) Gender.Unknown else Gender.values()[_tmpSexValue]
        val _tmpHeight: Double
        // Height and weight are read with getDouble without a null check and passed to UserRecord
        // unchanged, with no unit conversion here.
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight)
        val _tmpWeight: Double
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
        val _tmpUserJourney: InspireIntent
        // Enums are stored by ordinal. Reordering or inserting constants in InspireIntent
        // changes what existing rows decode to, and an out-of-range value throws.
        _tmpUserJourney = InspireIntent.values()[_cursor.getInt(_cursorIndexOfUserJourney)]
        val _tmpUnitPreference: UnitSystem
        _tmpUnitPreference = UnitSystem.values()[_cursor.getInt(_cursorIndexOfUnitPreference)]
        val _tmpAcceptedAgreementVersion: Double
        _tmpAcceptedAgreementVersion = _cursor.getDouble(_cursorIndexOfAcceptedAgreementVersion)
        val _tmpAcceptedAgreementId: String?
        if (_cursor.isNull(_cursorIndexOfAcceptedAgreementId)) {
          _tmpAcceptedAgreementId = null
        } else {
          _tmpAcceptedAgreementId = _cursor.getString(_cursorIndexOfAcceptedAgreementId)
        }
        val _tmpHasInterconnect: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasInterconnect)
        // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or -1,
        // reads as true.
        _tmpHasInterconnect = _tmp_1 != 0
        val _tmpIsTherapyPatient: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTherapyPatient)
        _tmpIsTherapyPatient = _tmp_2 != 0
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCountryOfResidence)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCountryOfResidence)
        }
        // The column is NOT NULL; a code that names no Country throws.
        val _tmpCountryOfResidence: Country = ModelFactory.findUnitSystemByValue(_tmp_3!!)!!
        val _tmpActiveIpgRemoteType: ActiveIpgRemoteType?
        val _tmp_4: String?
        _tmp_4 = _cursor.getString(_cursorIndexOfActiveIpgRemoteType)
        // Unlike the ordinal columns, this one stores the constant name as text. Only the exact,
        // case-matching strings Bluetooth and Usb map to a constant, and any other text throws.
        _tmpActiveIpgRemoteType = when (_tmp_4) {
          null -> null
          "Bluetooth" -> ActiveIpgRemoteType.Bluetooth
          "Usb" -> ActiveIpgRemoteType.Usb
          else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_4)
        }
        val _tmpPhoneNumber: String?
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
        }
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpGenderIdentity: GenderIdentity?
        if (_cursor.isNull(_cursorIndexOfGenderIdentity)) {
          _tmpGenderIdentity = null
        } else {
          // For these nullable ordinal columns, NULL gives null. A stored number is used as an
          // index into values() and throws when it is out of range.
          _tmpGenderIdentity = GenderIdentity.values()[_cursor.getInt(_cursorIndexOfGenderIdentity)]
        }
        val _tmpRace: Race?
        if (_cursor.isNull(_cursorIndexOfRace)) {
          _tmpRace = null
        } else {
          _tmpRace = Race.values()[_cursor.getInt(_cursorIndexOfRace)]
        }
        val _tmpEthnicity: Ethnicity?
        if (_cursor.isNull(_cursorIndexOfEthnicity)) {
          _tmpEthnicity = null
        } else {
          _tmpEthnicity = Ethnicity.values()[_cursor.getInt(_cursorIndexOfEthnicity)]
        }
        val _tmpEnabledIntegrations: HealthTrackerType
        // Not checked for NULL, so the column must hold a valid HealthTrackerType ordinal.
        _tmpEnabledIntegrations = HealthTrackerType.values()[_cursor.getInt(_cursorIndexOfEnabledIntegrations)]
        // The arguments are positional and must follow the UserRecord constructor order. Swapping
        // two String fields would still compile.
        _result = UserRecord(_tmpId!!, _tmpImage!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail!!, _tmpZipCode!!,
            _tmpDateOfBirth, _tmpSex, _tmpHeight, _tmpWeight, _tmpUserJourney, _tmpUnitPreference,
            _tmpAcceptedAgreementVersion, _tmpAcceptedAgreementId!!, _tmpHasInterconnect, _tmpIsTherapyPatient,
            _tmpCountryOfResidence, _tmpActiveIpgRemoteType, _tmpPhoneNumber, _tmpPreferredName!!,
            _tmpGenderIdentity, _tmpRace, _tmpEthnicity, _tmpEnabledIntegrations)
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfTimeOfDay)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTimeOfDay)
        }
        // timeOfDay and note are not constructor parameters, so they are set on the record after
        // it is built. parseLocalTime receives the raw text, which may be null.
        val _tmpTimeOfDay = ModelFactory.parseLocalTime(_tmp_6)
        _result.timeOfDay = _tmpTimeOfDay
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        // A NULL in updatedOn makes !! throw NullPointerException after the record is built, so
        // getUser returns nothing and the exception propagates.
        _result.note = _tmpNote!!
      } else {
        // Reached when moveToFirst finds no row, meaning the table is empty.
        _result = null
      }
      return _result
    } finally {
      // Closing the cursor and releasing the query happen whether mapping returned or threw, so a
      // throwing converter above leaks neither.
      _cursor.close()
      _statement.release()
    }
  }
}
