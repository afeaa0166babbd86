package app.account.coroutine

/**
 * Where a user record is taken from: the local store, the server, or the local copy when it is
 * up to date (else the server).
 */
enum class UserPickSource {
    Local,
    Remote,
    LocallyUpToDate
}
