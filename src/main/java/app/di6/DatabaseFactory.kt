/*
 * Builds the app's encrypted Room database: caseId 0 gives an in-memory demo database, and any
 * other value gives a file-backed main one. Both read the passphrase from AuthPrefs as UTF-8 bytes
 * and hand the builder, passphrase and logger to applyEncryptedMigrations before build().
 */
package app.di6

import android.content.Context
import androidx.room.Room
import app.prefs.AuthPrefs
import app.norvivia.ProductionLogger2
import com.commonsware.cwac.saferoom.SQLCipherUtils
import com.galrario.data.local.DemoGalraRioDb
import com.galrario.data.local.GalraRioDb
import com.galrario.data.local.MainGalraRioDb
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.text.Charsets

public class DatabaseFactory(
  public val `module`: DatabaseModule,
  public val context: Provider<Context>,
  public val prefs: Provider<AuthPrefs>,
  public val logger: Provider<ProductionLogger2>,
  public val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    return when(caseId) {
      // The demo database lives only in memory, so no file is checked or encrypted and its data
      // does not outlive the process.
      0 -> {
        val appContext = context.get()
        val authPrefs = prefs.get()
        val productionLogger = logger.get()
        val passphrase = authPrefs.databasePassphrase().toByteArray(Charsets.UTF_8)
        val instance = applyEncryptedMigrations(
            Room.inMemoryDatabaseBuilder(appContext, DemoGalraRioDb::class.java), passphrase, productionLogger).build()
        Preconditions.checkNotNullFromProvides(instance)
      }
      else -> {
        val appContext = context.get()
        val authPrefs = prefs.get()
        val productionLogger = logger.get()
        // These same bytes encrypt an existing plain file below and are given to the builder, so
        // both steps use one key.
        val passphrase = authPrefs.databasePassphrase().toByteArray(Charsets.UTF_8)
        // The file name follows the GalraRioDb class name, so renaming that class points the
        // app at a new, empty database file.
        val fileName = "${GalraRioDb::class.simpleName}.db"
        // An existing plain database file is encrypted in place before it is opened.
        if (SQLCipherUtils.getDatabaseState(appContext, fileName) == SQLCipherUtils.State.UNENCRYPTED) {
          SQLCipherUtils.encrypt(appContext, fileName, passphrase)
        }
        val instance = applyEncryptedMigrations(
            Room.databaseBuilder(appContext, MainGalraRioDb::class.java, fileName), passphrase, productionLogger).build()
        Preconditions.checkNotNullFromProvides(instance)
      }
    }
  }
}
