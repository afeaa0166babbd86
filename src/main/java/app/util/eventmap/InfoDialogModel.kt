/*
 * Observable data for an info dialog: title, description, button text, icon.
 */
package app.util.eventmap

import app.list.ObservableModel

class InfoDialogModel(
    val title: String, val description: String, val btnTitle: String,
    val iconRes: Int,
) : ObservableModel()
