package app.error

/**
 * The kinds of error BaseViewModel.handleError presents.
 */
abstract class ErrorType
