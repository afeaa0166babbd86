/*
 * Runs BannerSyncWorker synchronously with hand-built WorkerParameters, so no WorkManager is
 * involved. The dialog is then shown in a plain FragmentActivity, as UiEventObserver would open
 * it. The test checks that the banner the worker stored appears as text in the dialog. It then
 * checks that tapping the title dismisses the dialog and leaves the notification count at zero. A
 * local texts helper gathers the visible text of the dialog's views for the polls and failure
 * messages.
 */
package com.galrario.features.banners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.banners.BannersDialogFragment
import com.galrario.InspireApp
import com.galrario.domain.sync.workers.BannerSyncWorker
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A silent push's banner (BannerSyncWorker) shows in the banners dialog, as UiEventObserver opens it; dismissing clears the inbox. */
@RunWith(RobolectricTestRunner::class)
class BannersDialogTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun bannerIsShownAndDismissed() {
        SignedInPatient.signIn("banner.patient@example.com")
        val app = RuntimeEnvironment.getApplication() as InspireApp
        // The banner's title, description and timestamp arrive as worker input under these keys;
        // the title is what the dialog must show later.
        val input = Data.Builder().putString("silentNotificationTitle", "Your sleep report is ready")
            .putString("silentNotificationDescription", "Open the Sleep tab").putString("timestamp", "2026-12-14T08:00:00Z").build()
        // SynchronousExecutor runs submitted work on the calling thread, so the worker's work is
        // done when doWork returns.
        val direct = SynchronousExecutor()
        // The last two arguments answer progress and foreground updates with an already completed
        // future, so any such call from the worker returns at once.
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } })
        assertEquals(ListenableWorker.Result.success(), BannerSyncWorker(app, parameters).doWork())

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With isCancelable false, back presses and outside taps cannot dismiss the dialog,
        // leaving the title tap as the only way it closes.
        val dialog = BannersDialogFragment().apply { isCancelable = false }
        dialog.show(host.supportFragmentManager, "BannersDialogFragment")
        idleUntil(describe = { "" + texts(dialog.view) }) { texts(dialog.view).contains("Your sleep report is ready") }

        dialog.binding.titleView.performClick()
        // Dismissal shows as the fragment no longer being added to the host's fragment manager.
        idleUntil(describe = { "" + texts(dialog.view) }) { !dialog.isAdded }
        // runBlocking waits on the suspend count call, so the assertion sees the count after
        // dismissal.
        assertEquals(0, runBlocking { app.appScopeInjector.appProvider.get().notificationsCount() })
    }

    /**
     * Gathers non-empty text from visible TextViews, depth first; a null view, as before the
     * dialog's view exists, gives an empty list. Only each TextView's own visibility is checked,
     * not its parents'.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
