package app.consent

import app.list.ObservableModel

/**
 * Texts of the confirmation screen (see ConfirmationBinding): the title, the heading and the two
 * button labels. The button backgrounds are drawable ids; 0 keeps the layout's own background.
 */
class ConfirmationContent(
    @JvmField val title: String,
    @JvmField val heading: String,
    @JvmField val confirmText: String,
    @JvmField val declineText: String,
    @JvmField val confirmBackground: Int = 0,
    @JvmField val declineBackground: Int = 0,
) : ObservableModel()
