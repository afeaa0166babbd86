/*
 * Carries the source to load from and the screen that asked.
 */
package app.sleep2

import app.account.coroutine.DataSourceType

data class LoadRequest(
    val loadDataFrom: DataSourceType,
    val calledFrom: ScreenOrigin,
)
