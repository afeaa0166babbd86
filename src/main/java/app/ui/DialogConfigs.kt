package app.ui

import com.galrario.R

/**
 * The shared notices for a failed request and for a missing connection.
 */
object DialogConfigs {
    val networkError = ActionItem(R.string.alert, R.string.errorGeneric)

    val noInternet = ActionItem(R.string.error_no_internet_title, R.string.error_no_internet_message)
}
