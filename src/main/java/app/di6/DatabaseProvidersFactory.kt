package app.di6

import android.content.Context
import app.chart.Config
import app.storage.JsonFileStore
import com.galrario.data.local.DemoGalraRioDb
import com.galrario.data.local.GalraRioDb
import com.galrario.data.local.MainGalraRioDb
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * With index 0 it builds a JsonFileStore from Moshi and a Context. With any other index it returns
 * one of two Room databases as GalraRioDb.
 */
public class DatabaseProvidersFactory<T : Any>(
    @JvmField val module: T,
    @JvmField val firstProvider: Provider<T>,
    @JvmField val secondProvider: Provider<T>,
    @JvmField val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any =
        if (caseIndex == 0) {
            val moshi = firstProvider.get() as Moshi
            val context = secondProvider.get() as Context

            Preconditions.checkNotNullFromProvides(JsonFileStore(moshi, context))
        } else {
            // Both providers are resolved, so both databases are obtained even though only one is
            // returned.
            val mainGalraRioDb = firstProvider.get() as MainGalraRioDb
            val demoGalraRioDb = secondProvider.get() as DemoGalraRioDb

            // Demo mode works on its own database
            Preconditions.checkNotNullFromProvides<GalraRioDb>(
                if (Config.demoMode) demoGalraRioDb else mainGalraRioDb
            )
        }
}
