/*
 * Holds observable state for a video offer screen: the player item, whether the accept button is
 * enabled, loading and demo flags, and content readiness. Loading starts true, while the button,
 * demo and readiness flags start false.
 */
package sytaRel

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.player.ExoPlayerUiItem

data class OfferStateModel(
    val exoPlayerUiItem: ObservableField<ExoPlayerUiItem> = ObservableField(),
    val acceptOfferButtonEnabled: ObservableField<Boolean> = ObservableField(false),
    val isLoading: ObservableField<Boolean> = ObservableField(true),
    val isDemoMode: ObservableField<Boolean> = ObservableField(false),
) : ObservableModel() {

    /** Set once the video is loaded, or at once in demo mode. */
    val isContentReady: ObservableField<Boolean> = ObservableField(false)

    /**
     * Only the four constructor fields appear here; isContentReady is declared in the body, so it
     * is left out of this string and of the data class's generated equals and hashCode.
     */
    override fun toString(): String =
        "SytaRelUiItem(exoPlayerUiItem=" + exoPlayerUiItem + ", acceptOfferButtonEnabled=" +
            acceptOfferButtonEnabled + ", isLoading=" + isLoading + ", isDemoMode=" + isDemoMode + ")"
}
