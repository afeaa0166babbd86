/*
 * List model wrapping one agreement entry so it can sit in an observable list.
 */
package app.agreement

import app.list.ObservableModel

class ServiceAgreementItem(val serviceAgreementUiItem: ServiceAgreementUiItem) : ObservableModel()
