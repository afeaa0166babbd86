/*
 * An HTTP error with status 500 and a preset message, taking no arguments.
 */
package app.network.errors

class InternalServerError : HttpError(500, "Internal server error")
