/*
 * Hands out one Room DAO, chosen by caseId, from the GalraRioDb that the database provider
 * supplies, so a single factory class can stand behind 28 separate bindings. Each get() asks the
 * provider for the database again and then calls one accessor on it; nothing is cached here. The
 * result is typed Any, so the code receiving it has to cast it to the DAO type matching the caseId
 * it was built with.
 */
package app.di6

import com.galrario.data.local.GalraRioDb
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * caseId is fixed at construction, so one instance always yields the same kind of DAO.
 */
public class DatabaseDaoFactory(
  public val `module`: DatabaseModule,
  public val `database`: Provider<GalraRioDb>,
  public val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    // Cases 0 through 26 map one-to-one to accessors; any other value, for example 27 or -1, lands
    // in else and yields bannerDao, so an id outside the range still returns a DAO rather than
    // failing.
    return when(caseId) {
      0 -> {
        val instance = `database`.get().achievementDao()
        // checkNotNullFromProvides returns the DAO unchanged, making it the value of the when
        // branch, and throws a NullPointerException if the accessor returned null.
        Preconditions.checkNotNullFromProvides(instance)
      }
      1 -> {
        val instance = `database`.get().apiSyncOperationDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      2 -> {
        val instance = `database`.get().articleDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      3 -> {
        val instance = `database`.get().keywordDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      4 -> {
        val instance = `database`.get().articleAssetDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      5 -> {
        val instance = `database`.get().assetDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      6 -> {
        val instance = `database`.get().badgeDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      7 -> {
        val instance = `database`.get().clinicalTrialDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      8 -> {
        val instance = `database`.get().orderedReferencesDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      9 -> {
        val instance = `database`.get().personalBestDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      10 -> {
        val instance = `database`.get().requirementProgressDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      11 -> {
        // Case 11 goes through sectionCleaner rather than a Dao-named accessor but is supplied the
        // same way.
        val instance = `database`.get().sectionCleaner()
        Preconditions.checkNotNullFromProvides(instance)
      }
      12 -> {
        val instance = `database`.get().sectionDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      13 -> {
        val instance = `database`.get().serviceAgreementDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      14 -> {
        val instance = `database`.get().zalnoRexDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      15 -> {
        val instance = `database`.get().surveyEntryKeyDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      16 -> {
        val instance = `database`.get().sleepSessionDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      17 -> {
        val instance = `database`.get().sleepSurveyDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      18 -> {
        val instance = `database`.get().sleepTherapyDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      19 -> {
        val instance = `database`.get().sleepPauseDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      20 -> {
        val instance = `database`.get().surveyExitKeyDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      21 -> {
        val instance = `database`.get().surveyResultDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      22 -> {
        val instance = `database`.get().surveyStepDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      23 -> {
        val instance = `database`.get().userActivityDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      24 -> {
        val instance = `database`.get().userDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      25 -> {
        val instance = `database`.get().userEventDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      26 -> {
        val instance = `database`.get().userServiceAgreementDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
      else -> {
        // Reached for every caseId not listed above, so adding a DAO means adding a new numbered
        // case before this branch and keeping bannerDao last.
        val instance = `database`.get().bannerDao()
        Preconditions.checkNotNullFromProvides(instance)
      }
    }
  }
}
