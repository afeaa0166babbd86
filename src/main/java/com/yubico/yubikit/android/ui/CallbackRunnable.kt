/*
 * Runs one of nine actions picked by an integer selector, casting the untyped target and argument
 * to the types that branch expects, so a wrong pairing fails with ClassCastException at run time.
 * Several branches build a SuccessResult and deliver it on the main thread. The FAQ search branch
 * rebuilds the view model's article list in place. The fallback branch consumes a stored user
 * event by id: it shows a dialog for two event types, then deletes the event.
 */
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

// Runs one of several callbacks, chosen by [selector], on the receiver [target] with the argument [argument].
class CallbackRunnable(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val selector: Int
) : Runnable {
    override fun run() {
        // Selectors 0 through 7 have their own branches; every other value, negative ones
        // included, falls to the user-event branch.
        when (selector) {
            0 -> YubiKeyPromptActivity.d(target as YubiKeyPromptActivity, argument as NfcYubiKeyDevice)
            1 -> {
                target as SelectPatientViewModel
                argument as () -> Unit
                // The positive button calls argument and the cancel button does nothing, so the
                // reassign action runs only on confirmation.
                target.dialogEvents.setValue(MessageDialogUiModel(
                    target.stringResolver.getString(R.string.action_reassign),
                    target.stringResolver.getString(R.string.reassign_dialog_desc),
                    target.stringResolver.getString(R.string.reassign_dialog_positive),
                    { argument() },
                    target.stringResolver.getString(R.string.cancel),
                    { }
                ))
            }
            // OpenTelemetry's wrap returns a Runnable that makes this context current while
            // argument runs, then restores the previous one.
            2 -> (target as Context).wrap(argument as Runnable).run()
            3 -> {
                // Only the first item is bound; an empty list makes first() throw
                // NoSuchElementException.
                val summaryProgress = argument as List<CyrorenSleepDateUiItem>
                (target as SleepSummaryViewModel).bindSummary(summaryProgress.first())
            }
            4 -> {
                target as RemoteBleController
                argument as (RemoteEventListener) -> Unit
                // Entries whose get() returns null are dropped, so the callback reaches only the
                // non-null listeners.
                target.listeners
                    .mapNotNull { it.get() }
                    .forEach { argument(it) }
            }
            5 -> {
                target as FaqViewModel
                argument as String
                target.articles.clear()

                // articles is the same list as target.articles, emptied above, so the search
                // receives it empty and the state built below sees the results added later.
                val articles = target.articles
                val searchResult = target.searchArticlesFaqAction.search(SearchRequest(argument, articles))
                // distinctBy keeps the first result for each articleId, then the filter drops
                // every kind other than Faq, Article and Video; for example, results with ids 1,
                // 1, 2 where id 2 is another kind leave one item.
                val outcome = searchResult
                    .distinctBy { it.articleId }
                    .filter { it.articleType == ContentKind.Faq || it.articleType == ContentKind.Article || it.articleType == ContentKind.Video }

                // The tracked count is taken after deduplication and filtering.
                target.trackSearch(outcome.size, "FAQ", argument)
                target.articles.addAll(outcome)
                val result = SuccessResult(ArticleListState(articles, true))
                // The value is set directly only on the main thread; from any other thread the
                // result is posted through the main-thread executor instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    target.alertLiveData.value = result
                } else {
                    target.appExecutors.mainThread.execute(ShowResultRunnable(target, result))
                }
            }
            6 -> {
                target as FaqViewModel
                argument as ArticleEntity
                target.userActivityRepository.trackArticle(argument.articleId)
            }
            7 -> {
                target as SurveyActivity
                argument as SurveyUiItem
                // Up navigation is enabled exactly when isNextEnabled.get() equals false.
                target.supportActionBar?.setDisplayHomeAsUpEnabled(argument.isNextEnabled.get() == false)
            }
            else -> {
                target as UserEventViewModel
                // The matching row is copied into a UserEventEntity; when no row matches the id,
                // the lookup yields null and the view model navigates with SimpleNavigation(3)
                // instead.
                target.userEventRepository.userEventDao
                    .getByUserEventId(argument as String)
                    ?.let { UserEventEntity(it.userEventId, it.userEventType) }
                    ?.let {
                        // The event is stored on the view model before any dialog is chosen,
                        // including for types that show none.
                        target.userEvent = it
                        when (it.type) {
                            UserEventType.GeneratorReprogramRequired -> {
                                target.trackScreen("generator_reprogram")
                                val result = SuccessResult(
                                    InfoDialogModel(
                                        target.stringResolver.getString(R.string.common_label_generator_reprogrammed),
                                        target.stringResolver.getString(R.string.common_info_generator_reprogrammed),
                                        target.stringResolver.getString(R.string.common_continue),
                                        R.drawable.ic_reprogrammed
                                    )
                                )
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    target.alertLiveData.value = result
                                } else {
                                    target.appExecutors.mainThread.execute(ShowResultRunnable(target, result))
                                }
                            }
                            UserEventType.RemoteCriticalBatteryLow -> {
                                target.trackScreen("critically_low_battery")
                                val result = SuccessResult(
                                    InfoDialogModel(
                                        target.stringResolver.getString(R.string.common_label_critically_low_battery),
                                        target.stringResolver.getString(R.string.common_info_critically_low_battery),
                                        target.stringResolver.getString(R.string.common_continue),
                                        R.drawable.ic_battery_critical
                                    )
                                )
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    target.alertLiveData.value = result
                                } else {
                                    target.appExecutors.mainThread.execute(ShowResultRunnable(target, result))
                                }
                            }
                            else -> Unit
                        }
                        // Every event found is removed, including types that show no dialog, so
                        // it is handled only once.
                        target.userEventRepository.userEventDao.deleteById(it.id)
                    }
                    ?: target.navigate(SimpleNavigation(3))
            }
        }
    }
}
