package app.ui

import com.galrario.R

/**
 * The shared notices for a failed request, for a missing connection and for a day with no data.
 */
object DialogConfigs {
    val networkError = ActionItem(R.string.alert, R.string.errorGeneric)

    val noInternet = ActionItem(R.string.error_no_internet_title, R.string.error_no_internet_message)

    val noData = ActionItem(R.string.uh_oh_heading, R.string.error_message_no_data_message)
}
