/*
 * Performs one of several outward navigations chosen by an integer type: composing mail, dialing a
 * number, showing a map search, opening a web page, or opening article, care team, sleep detail or
 * user event screens. The single string target is read per type as an address, phone number,
 * query, URL, identifier or date string, and is passed on without checks. All work happens in
 * attachTo, which only calls startActivity and never asks for a result.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.base.ResultHandler
import com.galrario.features.articleDetails.ArticleDetailsActivity
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity
import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsActivity
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyActivity
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity
import com.galrario.features.userEvent.UserEventActivity
import java.util.Locale

/**
 * Calling with no arguments opens the privacy policy page, since both defaults select the web
 * branch with its URL.
 */
class NavigationAction2(
    private val target: String = WEB_PRIVACY_POLICY_URL,
    private val type: Int = WEB_PRIVACY_POLICY_NAVIGATION,
) : FragmentAttacher() {
    override fun attachTo(fragmentActivity: FragmentActivity) {
        when (type) {
            MAIL_TO_NAVIGATION -> {
                fragmentActivity.startActivity(
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        // The mailto URI carries no address, so the recipient travels only in
                        // EXTRA_EMAIL as a one-element array.
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(target))
                    },
                )
            }

            MAIL_TO_NAVIGATION_INTENT_CHOOSER -> {
                // Unlike the branch above, the address is also placed in the URI through
                // fromParts, and the intent is wrapped in a chooser so a picker is shown.
                val mailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", target, null),
                ).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(target))
                }

                fragmentActivity.startActivity(
                    Intent.createChooser(mailIntent, ""),
                )
            }

            PHONE_CALL_NAVIGATION -> {
                // For example, "+1 (555) 010-2000" becomes "001 (555) 010-2000" and then
                // "0015550102000", dialed as tel:0015550102000. ACTION_DIAL only prefills the
                // dialer and does not place the call.
                fragmentActivity.startActivity(
                    Intent(Intent.ACTION_DIAL).apply {
                        // A leading "+" becomes the "00" prefix, then everything but digits is dropped
                        data = target.replace("^\\+".toRegex(), "00")
                            .replace("[^0-9']".toRegex(), "")
                            .let { Uri.parse("tel:$it") }
                    },
                )
            }

            ARTICLE -> {
                val intent = Intent(fragmentActivity, ArticleDetailsActivity::class.java)
                intent.putExtra("ARTICLE_ID", target)
                fragmentActivity.startActivity(intent)
            }

            // The query is encoded before it is appended to the geo URI.
            MAP -> {
                // For example, target "1 Main St" gives geo:0,0?q=1%20Main%20St, where the 0,0
                // coordinates with a q parameter ask the map app to search for the text.
                // Locale.ENGLISH keeps the formatting independent of the device locale.
                val uri = String.format(Locale.ENGLISH, "geo:0,0?q=%s", Uri.encode(target))
                fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }

            CARE_TEAM_DETAILS -> {
                val intent = Intent(fragmentActivity, CareTeamDetailsActivity::class.java)
                intent.putExtra("CARE_TEAM_ID", target)
                fragmentActivity.startActivity(intent)
            }

            SLEEP_CONSISTENCY -> {
                // The three sleep detail screens below share the key_date extra and receive target
                // unchanged as a string.
                val intent = Intent(fragmentActivity, SleepConsistencyActivity::class.java).apply {
                    putExtra("key_date", target)
                }
                fragmentActivity.startActivity(intent)
            }

            HEART_RATE -> {
                val intent = Intent(fragmentActivity, HeartRateDetailsActivity::class.java).apply {
                    putExtra("key_date", target)
                }
                fragmentActivity.startActivity(intent)
            }

            SNORING -> {
                val intent = Intent(fragmentActivity, SnoringDetailsActivity::class.java).apply {
                    putExtra("key_date", target)
                }
                fragmentActivity.startActivity(intent)
            }

            WEB_PRIVACY_POLICY_NAVIGATION -> {
                fragmentActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(target)),
                )
            }

            // Event details
            else -> {
                // Every type not listed above lands here, including unknown values. When the host
                // activity implements ResultHandler nothing is started; otherwise target is sent
                // as the event id.
                if (fragmentActivity is ResultHandler) {
                    // skip
                } else {
                    val intent = Intent(fragmentActivity, UserEventActivity::class.java)
                    intent.putExtra("event_id", target)
                    fragmentActivity.startActivity(intent)
                }
            }
        }
    }

    companion object {
        /**
         * This is the only public constant. The other type values are private, so outside callers
         * pass them as raw integers.
         */
        const val WEB_PRIVACY_POLICY_NAVIGATION = 6
        private const val WEB_PRIVACY_POLICY_URL = "https://www.vendor.example/privacy-policy/"
        private const val MAIL_TO_NAVIGATION = 7
        private const val CARE_TEAM_DETAILS = 1
        private const val HEART_RATE = 2
        private const val PHONE_CALL_NAVIGATION = 3
        private const val MAP = 4
        private const val MAIL_TO_NAVIGATION_INTENT_CHOOSER = 5
        private const val SLEEP_CONSISTENCY = 8
        private const val SNORING = 9
        private const val ARTICLE = 0
    }
}
