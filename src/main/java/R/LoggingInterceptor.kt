/*
 * An OkHttp interceptor that logs each call to ProductionLogger2 under the Networking category.
 * For each request it logs the URL without its query, then the first 12 characters of any
 * Authorization header and every other header by name and value. After the call it logs the status
 * code, and for non-2xx responses it also logs the start of the body. The same response is
 * returned to the caller.
 */
package R

import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor(val productionLogger: ProductionLogger2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Clearing the query keeps query parameters out of every logged URL line.
        val url = request.url.newBuilder().query(null).build()

        productionLogger.log("--> $url", LogCategory.Networking)

        val authorization =
            if (request.headers.names().isNotEmpty() && request.headers.names()
                    .contains("Authorization")
            ) {
                "Authorization ${request.headers["Authorization"]?.take(12)}.."
            } else {
                ""
            }

        val headers = request.headers
        val otherHeaders = headers.names().filter { it != "Authorization" }
        val sbHeaders = StringBuilder()
        otherHeaders.forEach { header ->
            sbHeaders.append("$header: ${headers[header]}, ")
        }

        val requestInfo =
            listOfNotNull(authorization, sbHeaders.toString()).joinToString(", ")
        productionLogger.log(requestInfo, LogCategory.Networking)

        val response = chain.proceed(request)
        // peekBody buffers a copy of the whole body, so the caller can still read the returned
        // response body.
        val responseBody = response.peekBody(Long.MAX_VALUE).string()

        productionLogger.log("<--${response.code}, $url", LogCategory.Networking)

        // The body is only logged for non-2xx codes, cut to 500 characters with double quotes
        // escaped.
        if (response.code !in 200..299) {
            productionLogger.log(
                responseBody.take(500).replace("\"", "\\\""),
                LogCategory.Networking
            )
        }

        return response
    }
}
