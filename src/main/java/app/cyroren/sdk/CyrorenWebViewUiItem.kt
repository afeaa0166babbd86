/*
 * Observable UI state for the Cyroren web view. The loading flag, close-button icon and page URL
 * are ObservableFields that bound views can watch, while the access token, CSRF token and device
 * id are plain properties filled in by the token fetch. Equality, hash code and string form cover
 * all six fields.
 */
package app.cyroren.sdk

import androidx.databinding.ObservableField

import app.list.ObservableModel

import com.galrario.R

class CyrorenWebViewUiItem : ObservableModel() {
    /**
     * Starts true, so the page shows as loading until the token fetch sets it to false on success
     * or failure.
     */
    val isLoading = ObservableField(true)
    /**
     * The dark icon is the default; a successful token fetch switches it to the white variant.
     */
    val closeButtonImageRes = ObservableField(R.drawable.ic_x_dark)
    val url = ObservableField<String>()
    var accessToken: String? = null
    var csrfToken: String? = null
    var deviceId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyrorenWebViewUiItem) return false

        if (isLoading != other.isLoading) return false
        if (closeButtonImageRes != other.closeButtonImageRes) return false
        if (url != other.url) return false
        if (accessToken != other.accessToken) return false
        if (csrfToken != other.csrfToken) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31; null strings contribute 0.
        var result = isLoading.hashCode()
        result = 31 * result + closeButtonImageRes.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (csrfToken?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CyrorenWebViewUiItem(isLoading=$isLoading, closeButtonImageRes=$closeButtonImageRes, url=$url, accessToken=$accessToken, csrfToken=$csrfToken, deviceId=$deviceId)"
    }
}
