/*
 * Wraps a DataSourceType so it can travel as the untyped handleEvent argument.
 */
package app.account.coroutine

class UserSourceWrapper(val userSource: DataSourceType)
