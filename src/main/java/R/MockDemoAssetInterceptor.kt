/*
 * While demo mode is on, answers each request from a JSON file in app storage instead of the
 * network; otherwise it passes the request through unchanged. The method and path become an
 * uppercase file name, and some endpoints add a day-offset suffix taken from a date query
 * parameter. Date placeholders in the file text are filled with timestamps counted back from now,
 * and the text is returned as a 200 response.
 */
package R

import android.content.Context
import app.chart.FeatureFlags
import app.util.DateTimeUtils
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.io.File
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

class MockDemoAssetInterceptor(
    private val context: Context
) : Interceptor{

    /**
     * Takes the text after the host's "/v" up to the next slash, here "3.4.0", so a "_v3.4.0" path
     * segment can be stripped from file names.
     */
    private val versionPrefix = "https://appapi.vendor.example/v3.4.0/api/patientapp/".substringAfter("vendor.example/v").substringBefore("/")

    override fun intercept(chain: Interceptor.Chain): Response {
        if(FeatureFlags.demoMode){

            var resString = ""

            // Example: GET /api/patientapp/v1/sleep-sessions/sleep-events becomes
            // GET_api_patientapp_v1_sleep_sessions_sleep_events; the version is removed before
            // uppercasing, so only a lowercase "_v" matches.
            var fileName = chain.request().method +
                    chain.request().url.toUrl().path.replace("[/,-]".toRegex(), "_")
                        .replace("_v${versionPrefix}","")
            fileName = fileName.uppercase(Locale.getDefault())

            if (fileName.contains("GET_API_PATIENTAPP_V1_CYROREN_SLEEP_CONSISTENCY") || fileName.contains("GET_API_PATIENTAPP_V1_SLEEP_SESSIONS_SLEEP_EVENTS")) {
                var index = 0
                try {
                    // The second query parameter is read as a start date, and the number of days
                    // from it to today becomes the suffix, so a date three days back loads the _3
                    // file. A missing or unparsable value gives 0.
                    val startDate = chain.request().url.queryParameterValue(1)
                    index = ChronoUnit.DAYS.between(LocalDate.parse(startDate), LocalDate.now()).toString().toInt()
                } catch (ex: Exception) { index = 0 }
                fileName = "${fileName}_$index"
            }

            if (fileName.contains("GET_API_PATIENTAPP_V1_CYROREN_HEART_RATE")) {
                var index: Any = ""

                val nowDate = LocalDate.now()
                val subIndex = chain.request().url.queryParameterValue(1)?.take(10)?.let {
                    DateTimeUtils.parseIsoDate(it)
                }

                // Today and the two days before give suffix 0, and three days back gives 1; any
                // other date keeps the empty suffix, so the name ends in a bare underscore.
                if(subIndex == nowDate || subIndex == nowDate.minusDays(1) || subIndex == nowDate.minusDays(2)) {
                    index = 0
                } else if (subIndex == nowDate.minusDays(3)) {
                    index = 1
                }

                fileName = "${fileName}_$index"
            }

            val mDir = File(context.getExternalFilesDir("Acme/demo_assets"), "$fileName.json")

            // If the asset file is missing, this read throws, and the exception leaves intercept.
            resString = mDir.bufferedReader().use { it.readText() }

            // With suffix 3, placeholder {0} becomes the time three days ago and {6} the time nine
            // days ago.
            if (fileName.contains("GET_API_PATIENTAPP_V1_CYROREN_SLEEP_CONSISTENCY")) {
                for (i in 0..6L) {
                    // Relies on the "_index" suffix added above; the placeholders {0}..{6} take 7
                    // timestamps, from index days ago onward (text after the JSON would not parse).
                    resString = resString.replace("{$i}", ZonedDateTime.now().minusDays((i + fileName.substringAfterLast("_").toInt())).toString())
                }
            }

            // This also matches the sleep-events file name; the closing brace keeps {1} from
            // matching inside {12}.
            if (fileName.contains("SLEEP_SESSIONS")) {
                for (i in 1..62) {
                    // The placeholders {1}..{62} take one timestamp for each of the previous 62 days.
                    resString = resString.replace("{$i}", ZonedDateTime.now().minusDays((i.toLong())).toString())
                }
            }

            Timber.d("The file which is trying to load is: ".plus(fileName))
            return Response.Builder()
                .request(chain.request())
                .code(200)
                .protocol(Protocol.HTTP_2)
                .message("Mocked call")
                .body(resString.toResponseBody())
                .build()
        }else{
            return chain.proceed(chain.request())
        }
    }

}
