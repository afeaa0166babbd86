package com.yubico.yubikit.android.ui

import android.os.Looper
import app.article4.SurveyActivity
import app.base.ShowResultRunnable
import app.ble.RemoteBleController
import app.ble.RemoteEventListener
import com.galrario.R
import com.galrario.data.remote.models.user.event.UserEventType
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import com.galrario.features.faq.FaqViewModel
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import com.galrario.features.userEvent.UserEventViewModel
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import app.article.ArticleEntity
import app.article.ContentKind
import app.util.eventmap.InfoDialogModel
import app.brinolin.ArticleListState
import io.opentelemetry.context.Context
import app.navigation.SimpleNavigation
import app.sections3.SearchRequest
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.item.SurveyUiItem
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.profile2.UserEventEntity

// Runs one of several callbacks, chosen by [a], on the receiver [b_2] with the argument [c_2].
class f(
    @JvmField val b_2: Any,
    @JvmField val c_2: Any,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        // Each case casts the receiver and argument to the types that case needs, so a mismatched
        // pairing throws ClassCastException.
        when (a) {
            0 -> YubiKeyPromptActivity.d(b_2 as YubiKeyPromptActivity, c_2 as NfcYubiKeyDevice)
            1 -> {
                b_2 as SelectPatientViewModel
                c_2 as () -> Unit
                b_2.dialogEvents.setValue(MessageDialogUiModel(
                    b_2.stringResolver.getString(R.string.action_reassign),
                    b_2.stringResolver.getString(R.string.reassign_dialog_desc),
                    b_2.stringResolver.getString(R.string.reassign_dialog_positive),
                    { c_2() },
                    b_2.stringResolver.getString(R.string.cancel),
                    { }
                ))
            }
            2 -> (b_2 as Context).wrap(c_2 as Runnable).run()
            3 -> {
                val summaryProgress = c_2 as List<CyrorenSleepDateUiItem>
                (b_2 as SleepSummaryViewModel).bindSummary(summaryProgress.first())
            }
            4 -> {
                b_2 as RemoteBleController
                c_2 as (RemoteEventListener) -> Unit
                // Listeners are held as references that may already be cleared; those yield null
                // and are skipped.
                b_2.listeners
                    .mapNotNull { it.get() }
                    .forEach { c_2(it) }
            }
            5 -> {
                b_2 as FaqViewModel
                c_2 as String
                b_2.articles.clear()

                val articles = b_2.articles
                // The search receives the article list right after it was cleared, so it sees it
                // empty.
                val searchResult = b_2.searchArticlesFaqAction.search(SearchRequest(c_2, articles))
                val outcome = searchResult
                    .distinctBy { it.articleId }
                    .filter { it.articleType == ContentKind.Faq || it.articleType == ContentKind.Article || it.articleType == ContentKind.Video }

                b_2.trackSearch(outcome.size, "FAQ", c_2)
                // This adds to the same list object that the state built below refers to, so the
                // state sees these results.
                b_2.articles.addAll(outcome)
                val result = SuccessResult(ArticleListState(articles, true))
                // The UI state is set directly when already on the main thread; otherwise it is
                // handed to the main-thread executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    b_2.alertLiveData.value = result
                } else {
                    b_2.appExecutors.mainThread.execute(ShowResultRunnable(b_2, result))
                }
            }
            6 -> {
                b_2 as FaqViewModel
                c_2 as ArticleEntity
                b_2.userActivityRepository.trackArticle(c_2.articleId)
            }
            7 -> {
                b_2 as SurveyActivity
                c_2 as SurveyUiItem
                // The up button is shown only while the survey item's next flag is exactly false;
                // a null flag hides it.
                b_2.supportActionBar?.setDisplayHomeAsUpEnabled(c_2.isNextEnabled.get() == false)
            }
            else -> {
                b_2 as UserEventViewModel
                b_2.userEventRepository.userEventDao
                    .getByUserEventId(c_2 as String)
                    ?.let { UserEventEntity(it.userEventId, it.userEventType) }
                    ?.let {
                        // The loaded event is kept on the view model before any dialog is built,
                        // so later handling can read it.
                        b_2.userEvent = it
                        when (it.type) {
                            UserEventType.GeneratorReprogramRequired -> {
                                b_2.trackScreen("generator_reprogram")
                                val result = SuccessResult(
                                    InfoDialogModel(
                                        b_2.stringResolver.getString(R.string.common_label_generator_reprogrammed),
                                        b_2.stringResolver.getString(R.string.common_info_generator_reprogrammed),
                                        b_2.stringResolver.getString(R.string.common_continue),
                                        R.drawable.ic_reprogrammed
                                    )
                                )
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    b_2.alertLiveData.value = result
                                } else {
                                    b_2.appExecutors.mainThread.execute(ShowResultRunnable(b_2, result))
                                }
                            }
                            UserEventType.RemoteCriticalBatteryLow -> {
                                b_2.trackScreen("critically_low_battery")
                                val result = SuccessResult(
                                    InfoDialogModel(
                                        b_2.stringResolver.getString(R.string.common_label_critically_low_battery),
                                        b_2.stringResolver.getString(R.string.common_info_critically_low_battery),
                                        b_2.stringResolver.getString(R.string.common_continue),
                                        R.drawable.ic_battery_critical
                                    )
                                )
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    b_2.alertLiveData.value = result
                                } else {
                                    b_2.appExecutors.mainThread.execute(ShowResultRunnable(b_2, result))
                                }
                            }
                            else -> Unit
                        }
                        // Every event found is removed, including types that show no dialog, so
                        // it is handled only once.
                        b_2.userEventRepository.userEventDao.deleteById(it.id)
                    }
                    ?: b_2.navigate(SimpleNavigation(3))
            }
        }
    }
}
