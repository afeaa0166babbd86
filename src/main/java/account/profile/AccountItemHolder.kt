/*
 * Wraps an AccountItem in an ObservableModel so list bindings can hold it.
 */
package account.profile

import app.list.ObservableModel

class AccountItemHolder(accountItem: AccountItem) : ObservableModel() {

    val accountItem = accountItem
}
