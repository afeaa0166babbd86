/*
 * Immutable view data for one doctor: name parts, an icon URL with its media type, and flags for
 * care team membership, favourite and picture visibility.
 */
package app.careteam.details

import app.model2.MediaType

public data class DoctorUiItem(
    public val id: String,
    public val firstName: String,
    public val lastName: String,
    public val prefix: String,
    public val iconUrl: String,
    public val mimeType: MediaType,
    public val inCareTeam: Boolean,
    public val isFavorite: Boolean,
    public val shouldProfilePictureBeVisible: Boolean
) {
    /**
     * Replaces the generated toString only to print a different label.
     */
    override fun toString(): String {
        return "CareTeamDoctorUiItem(id=$id, firstName=$firstName, lastName=$lastName, prefix=$prefix, iconUrl=$iconUrl, mimeType=$mimeType, inCareTeam=$inCareTeam, isFavorite=$isFavorite, shouldProfilePictureBeVisible=$shouldProfilePictureBeVisible)"
    }
}
