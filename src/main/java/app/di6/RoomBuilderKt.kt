/*
 * Configures a Room builder to open its database through SQLCipher with a given key and registers
 * the full migration chain. The list includes SleepSessionMigration steps that carry the schema
 * from version 51 up to 54.
 */
package app.di6

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.migrations.ItemCodes
import app.migrations.SleepSessionMigration
import app.norvivia.ProductionLogger2
import net.sqlcipher.database.SupportFactory
import kotlin.collections.listOf

/**
 * The same builder is changed in place and returned, so callers can keep chaining and then call
 * build(). The key bytes become SQLCipher's passphrase, so the same bytes must be supplied on
 * every open or the existing file cannot be read.
 */
fun <D : RoomDatabase> applyEncryptedMigrations(
    builder: RoomDatabase.Builder<D>,
    key: ByteArray,
    logger: ProductionLogger2
): RoomDatabase.Builder<D> {
    val encryptedBuilder = builder
        .openHelperFactory(SupportFactory(key))

    // Room looks for a path of these steps from the installed schema version to the current one.
    // For example, a database at version 51 runs 51→52, 52→53 and 53→54 in turn.
    val baseRemovalTags = listOf<Migration>(
        ItemCodes.code1,
        ItemCodes.code2,
        ItemCodes.code3,
        ItemCodes.code4,
        ItemCodes.code5,
        ItemCodes.code6,
        ItemCodes.code7,
        ItemCodes.code8,
        ItemCodes.code9,
        ItemCodes.code10,
        ItemCodes.code11,
        ItemCodes.code12,
        ItemCodes.code13,
        ItemCodes.code14,
        ItemCodes.code15,
        ItemCodes.code16,
        ItemCodes.code17,
        ItemCodes.code18,
        ItemCodes.code19,
        ItemCodes.code20,
        ItemCodes.code21,
        ItemCodes.code22,
        ItemCodes.code23,
        ItemCodes.code24,
        ItemCodes.code25,
        ItemCodes.code26,
        ItemCodes.code27,
        ItemCodes.code28,
        ItemCodes.code29,
        ItemCodes.extraCode1,
        ItemCodes.extraCode2,
        ItemCodes.extraCode3,
        ItemCodes.extraCode4,
        ItemCodes.extraCode5,
        ItemCodes.extraCode6,
        ItemCodes.extraCode7, ItemCodes.extraCode8, ItemCodes.extraCode9,
        SleepSessionMigration(51, 52, logger, 0),
        SleepSessionMigration(52, 53, logger, 1),
        SleepSessionMigration(53, 54, logger, 2)
    )

    for (tag in baseRemovalTags) {
        encryptedBuilder.addMigrations(tag)
    }

    // If no path of registered steps covers an upgrade, fallbackToDestructiveMigration makes Room
    // drop and recreate the tables, so the stored data is lost. allowMainThreadQueries lifts
    // Room's check against running queries on the UI thread.
    return encryptedBuilder
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
}
