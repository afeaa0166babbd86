/*
 * Common shape of agreement list entries; isSelected is mutable per entry and viewType defaults to
 * 3.
 */
package app.agreement

import androidx.databinding.ObservableField

sealed class ServiceAgreementUiItem(val serviceAgreementUiType: ConsentType, val serviceAgreementVersion: String, val serviceAgreementId: String, val serviceAgreementName: ObservableField<Int>, val viewType:Int = 3) {
    var isSelected:Boolean = false
}
