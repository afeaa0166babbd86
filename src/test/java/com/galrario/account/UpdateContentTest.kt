package com.galrario.account

import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import java.util.concurrent.FutureTask
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J37: "Update content" (the Menu tab's forced full sync) stores newly published content. */
@RunWith(RobolectricTestRunner::class)
class UpdateContentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun forcedSyncStoresNewContent() {
        SignedInPatient.signIn("update.patient@example.com")
        SignedInPatient.publishTextArticle(JSONObject().put("id", "s2").put("title", "Therapy"), 0, 1,
            JSONObject().put("id", "a2").put("title", "Cleaning your remote").put("summary", "Care")
                .put("createdDate", "2026-12-02T10:00:00Z"), "as2", "Wipe it with a dry cloth.")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent

        // What AccountViewModelTask runs on the network executor after the user confirms "Update content".
        val sync = FutureTask { component.fullDataSyncActionProvider.get().runFullSync(true) }
        Thread(sync).start()
        idleUntil(timeoutMs = 30_000, describe = { "full sync still running" }) { sync.isDone }
        val result = sync.get() // its failure, if any, fails the test here
        val repo = component.articleSyncRepositoryProvider.get()
        assertEquals("full sync returned " + result + " sections=" + repo.sectionsRepository.getSectionIds() + " remote=" + repo.serviceOperator.getArticlesBySection(arrayListOf("s2")) + " local=" + repo.articlesDao.getIdsWithSection(),
            "Cleaning your remote", repo.articlesDao.findById("a2")?.title)
    }
}
