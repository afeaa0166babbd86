package app.network.errors

/**
 * Returned instead of making a request when the device has no internet connection.
 */
class NoInternetException : ApiError("No internet connection")
