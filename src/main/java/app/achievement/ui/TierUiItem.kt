/*
 * Holds the string title, icon drawable and background drawable resources shown for one
 * achievement tier.
 */
package app.achievement.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galrario.data.remote.models.achievement.TierType

data class TierUiItem(
    val tier: TierType,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int,
)
