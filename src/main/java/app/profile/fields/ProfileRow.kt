/*
 * Wraps a profile item with checked and pinned flags as an observable list model.
 */
package app.profile.fields

import app.list.ObservableModel

class ProfileRow(val profileItem: ProfileItem, val checked: Boolean, val pinned: Boolean = false): ObservableModel()
