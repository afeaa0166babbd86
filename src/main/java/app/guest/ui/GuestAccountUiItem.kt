/*
 * Observable state for the guest account screen: version text, small-screen flag and accepted
 * agreements list.
 */
package app.guest.ui

import androidx.databinding.ObservableArrayList
import app.list.ObservableModel

data class GuestAccountUiItem(
    var version: String = "",
    var isSmallScreen: Boolean = false,
    var acceptedAgreementsObservable: ObservableArrayList<Any> = ObservableArrayList()
) : ObservableModel()
