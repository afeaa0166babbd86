/*
 * Handles uncaught exceptions by logging the escaped stack trace to the production logger under
 * the Errors category. It then hands the crash to the previous handler, if one is set.
 */
package app.epoxy

import android.util.Log
import app.norvivia.LogCategory
import com.galrario.InspireApp

internal class CrashReporter(private val app: InspireApp) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        val st = Log.getStackTraceString(e)
        // Backslashes are escaped first so that the backslashes added later for quotes and
        // newlines are not doubled; for example, a newline ends up as the two characters \n.
        app.productionLogger.log(
            "Crash log: " + st.replace("\\", "\\\\") // escape \
                .replace("\"", "\\\"") // escape "
                .replace("\t", " ") // replace a tab with a space
                .replace("\n", "\\n"), // escape \n
            LogCategory.Errors
        )

        // Delegation happens only after logging, so the crash log is written before the previous
        // handler runs.
        app.previousHandler?.uncaughtException(t, e)
    }
}
