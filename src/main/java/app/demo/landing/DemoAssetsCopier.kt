/*
 * Resets demo data, copies every top-level bundled asset into external demo storage, then runs the
 * repository syncs and publishes a success flag. The work is ordered: local files and demo data
 * are cleared first, then the copy, then the syncs, and the result is published last. Copy
 * failures are logged and skipped, so the syncs still run. An exception from any sync stops the
 * later syncs, and no result is published.
 */
package app.demo.landing

import android.content.Context
import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import com.galrario.features.demo_landing.DemoLandingViewModel
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DemoAssetsCopier(
    private val viewModel: DemoLandingViewModel,
) {
    /**
     * Cached once from the view model's application, so asset listing and the destination
     * directory both use the application context.
     */
    private val context: Context = viewModel.app

    suspend fun copy() {
        // Clear local storage
        File(viewModel.app.getExternalFilesDir("Acme/demo_assets"), "").deleteRecursively()
        DemoLandingViewModel.clearDemoData(viewModel)

        // mkdirs runs only when the directory is missing, so an existing folder is kept.
        if (!viewModel.demoAssetsDir.exists()) {
            viewModel.demoAssetsDir.mkdirs()
        }

        // Asset Manager
        val assetManager = context.assets

        try {
            val assetNames = assetManager.list("")
            // A null listing skips the copy loop entirely, but the syncs below still run.
            if (assetNames != null) {
                val demoAssets = assetNames.indices
                for (i in demoAssets) {
                    var demoAsset: InputStream? = null
                    var demoAssetCopy: OutputStream? = null
                    // Each asset has its own try, so an IOException while copying one file is
                    // logged and the loop moves on to the next asset.
                    try {
                        demoAsset = assetManager.open(assetNames[i])
                        val fileName = File(
                            context.getExternalFilesDir("Acme/demo_assets"),
                            assetNames[i]
                        )
                        demoAssetCopy = FileOutputStream(fileName)

                        // Copies in chunks of up to 1024 bytes; a 2500-byte asset is written as
                        // 1024, 1024 and 452 bytes, then read returns -1.
                        val buffer = ByteArray(1024)
                        if (demoAsset != null) {
                            while (true) {
                                val read = demoAsset.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                demoAssetCopy.write(buffer, 0, read)
                            }
                        }
                    } catch (e: IOException) {
                        Timber.d(e)
                    } finally {
                        // Each stream is closed in its own try, so a failing input close still
                        // lets the output stream close.
                        if (demoAsset != null) {
                            try {
                                demoAsset.close()
                            } catch (e: IOException) {
                                Timber.d(e)
                            }
                        }
                        if (demoAssetCopy != null) {
                            try {
                                demoAssetCopy.close()
                            } catch (e: IOException) {
                                Timber.d(e)
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Timber.d(e)
        }

        // The syncs run one after another in this order, each suspending until done.
        viewModel.userRepository.fetchAndSaveUser()
        viewModel.clinicalTrialRepository.syncClinicalTrials()
        viewModel.surveyQuestionnaireRepository.fetchSurveyConfiguration("84f43eed-fe67-4d93-85bd-eedc389b12bf")
        viewModel.surveyQuestionnaireRepository.fetchSurveyConfiguration("3a0d1262-c245-409f-8a55-2f9c8c9b4c45")
        val trialIds = viewModel.clinicalTrialRepository.clinicalTrialDao.getConfigurationIds().distinct()
        viewModel.articlesRepository.syncArticles()
        viewModel.sectionsRepository.syncSections()
        viewModel.achievementRepository.fetchAndCacheAchievements()
        viewModel.achievementRepository.fetchAndCachePersonalBests()
        // No symptoms repository, route or table exists in this program, so there are no symptoms to fetch.

        // Publish the result on the main thread
        val result = SuccessResult(FlagState(true))
        // LiveData.setValue must run on the main thread, so off the main thread the result is
        // handed to the main-thread executor instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.resultLiveData.value = result
        } else {
            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, result))
        }
    }

}
