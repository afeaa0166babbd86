package app.sections3

import com.github.michaelbull.result.Result

/**
 * An action that reloads its data on request and reports the outcome.
 */
interface IRefreshable<I, O> {
    suspend fun refresh(): Result<O, Exception>
}
