/*
 * Opens the app's Room database on a file through SQLCipher's open-helper factory and calls two
 * DAOs directly. It tests the API sync queue through ApiSyncOperationScheduler, and a full user
 * record written and read back. A fresh database is built before each test and closed after.
 * Main-thread queries are allowed so the DAOs can be called synchronously from the test thread.
 */
package com.galrario.data.local

import androidx.room.Room
import app.apisync.SyncJobType
import app.apisync.SyncStatus
import app.json.enums.Country
import app.model.UserRecord
import app.profile2.Gender
import app.profile2.UnitSystem
import app.screen.InspireIntent
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.HealthTrackerType
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.queue.ApiSyncOperationScheduler
import java.time.LocalDate
import java.time.LocalTime

/**
 * The app's database (MainGalraRioDb_Impl, opened by Room as DatabaseFactory opens it, on a file and
 * through SQLCipher's SupportFactory) with its DAOs, on the framework SQLite.
 */
@RunWith(RobolectricTestRunner::class)
class GalraRioDbTest {
    private lateinit var db: GalraRioDb

    @Before
    fun open() {
        // The passphrase bytes only key SQLCipher's factory; the test needs the database to open,
        // not any given key.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MainGalraRioDb::class.java, "GalraRioDb.db")
            .openHelperFactory(SupportFactory("passphrase".toByteArray()))
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Closing releases the database file before the next test opens it.
     */
    @After
    fun close() = db.close()

    /** J-sync: a failed call is queued, its payload updated, then completed; one open record per type. */
    @Test
    fun apiSyncQueueKeepsOneOpenOperationPerType() {
        // The scheduler works only through the DAO, so the queue's rules are tested without
        // network or workers.
        val scheduler = ApiSyncOperationScheduler(db.apiSyncOperationDao())
        scheduler.scheduleOperation(SyncJobType.UpdateZalnoRex, "first")
        val queued = scheduler.getOperation(SyncJobType.UpdateZalnoRex)!!
        assertEquals(SyncStatus.Pending, queued.apiSyncOperationStatus)

        scheduler.updateOperation(SyncJobType.UpdateZalnoRex, "second")
        val updated = scheduler.getOperation(SyncJobType.UpdateZalnoRex)!!
        // The same id means the update rewrote the open record instead of adding one.
        assertEquals(queued.id, updated.id)
        assertEquals("second", updated.additionalData)

        scheduler.markComplete(SyncJobType.UpdateZalnoRex)
        // A completed type has no open operation left, so the lookup gives null.
        assertNull(scheduler.getOperation(SyncJobType.UpdateZalnoRex))

        // Scheduling after completion opens a fresh record, and a second type adds its own.
        scheduler.scheduleOperation(SyncJobType.UpdateZalnoRex, "third")
        scheduler.scheduleOperation(SyncJobType.UpdateSleepSurveys, "other")
        // Only "third" is listed, and the total is 2, so the completed record is gone and each
        // type holds one record.
        assertEquals(listOf("third"), db.apiSyncOperationDao().getOperation(SyncJobType.UpdateZalnoRex).map { it.additionalData })
        assertEquals(2, db.apiSyncOperationDao().getAllOperations().size)
    }

    /** Every user column written by the insert adapter reads back into the same record. */
    @Test
    fun userRoundTrip() {
        // Most fields get non-default values and a few are null, so a dropped or swapped column
        // shows up as a difference on read.
        val user = UserRecord(
            "u-1", "img", "Ada", "Lovelace", "ada@example.com", "55101", LocalDate.of(1970, 5, 17), Gender.Female,
            170.5, 65.25, InspireIntent.IHaveAnInspireDevice, UnitSystem.Metric, 2.0, "agreement-7", true, false,
            Country.Austria, ActiveIpgRemoteType.Bluetooth, "+15550100", "Ada", null, null, null, HealthTrackerType.CyrorenMat,
        ).apply {
            // These are set outside the constructor, so they are also checked one by one after the
            // record comparison.
            timeOfDay = LocalTime.of(22, 30)
            note = "note"
        }
        db.userDao().insert(user)

        val read = db.userDao().getUser()!!
        assertEquals(user, read)
        assertEquals(LocalTime.of(22, 30), read.timeOfDay)
        assertEquals("note", read.note)
    }
}
