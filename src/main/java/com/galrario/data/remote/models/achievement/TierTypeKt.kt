/*
 * Maps each badge tier to its fill drawable and title string resource ids.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.R

/**
 * Unknown has no branch and yields 0, which Android treats as no resource, so callers must check
 * before using it.
 */
fun TierType.getBgDrawable(): Int {
    return when (this) {
        TierType.Bronze -> R.drawable.badge_bronze_fill
        TierType.Silver -> R.drawable.badge_silver_fill
        TierType.Gold -> R.drawable.badge_gold_fill
        TierType.Platinum -> R.drawable.badge_platinum_fill
        else -> 0
    }
}

/**
 * Unknown likewise yields 0 here instead of a string id.
 */
fun TierType.getTitle(): Int {
    return when (this) {
        TierType.Bronze -> R.string.tier_bronze
        TierType.Silver -> R.string.tier_silver
        TierType.Gold -> R.string.tier_gold
        TierType.Platinum -> R.string.tier_platinum
        else -> 0
    }
}
