/*
 * An API error that also carries an HTTP status code for subclasses.
 */
package app.network.errors

open class HttpError(val statusCode: Int, message: String) : ApiError(message)
