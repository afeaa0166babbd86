/*
 * Groups stateless UI helpers: inline-image spans, height and weight conversion and formatting by
 * unit system, JWT expiry reading and Android version checks. decodeJWTToken builds a JwtToken,
 * getJwtExpiryMillis reads its exp claim, and getTokenTimeRemaining turns that into the
 * milliseconds left.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ImageSpan
import android.text.style.LineHeightSpan
import androidx.annotation.DrawableRes
import app.R
import app.account.coroutine.IndexedProviderFactory
import app.profile2.UnitSystem
import app.chart.FeatureFlags
import app.util.StringUtils
import org.json.JSONObject
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.roundToInt

object AppUtils {

	@JvmField
	val shortFormatter = IndexedProviderFactory(8)
	@JvmField
	val longFormatter =
		IndexedProviderFactory(9)

	/**
	 * The same url always returns the holder cached in VideoPlayerHolder.players; the holder is
	 * created on the first request.
	 */
	fun getOrCreateInternedString(url: String): VideoPlayerHolder =
		VideoPlayerHolder.players.getOrPut(url) { VideoPlayerHolder(url) }

	fun appendImageSpan(
		builder: SpannableStringBuilder,
		context: Context,
		@DrawableRes painter: Int,
		withSpaces: Boolean,
		lineHeight: Float? = null
	) {
		val span = ImageSpan(context, painter)
		val placeholder = "r"

		if (withSpaces) builder.append(" ")
		builder.append(placeholder)
		// The span covers only the placeholder just appended. It is set before the trailing space
		// is added, so the image replaces exactly that one character.
		builder.setSpan(
			span,
			builder.length - placeholder.length,
			builder.length,
			SPAN_EXCLUSIVE_EXCLUSIVE
		)

		// lineHeight is in dp and is converted to pixels; null keeps the default line height.
		if (lineHeight != null)
			builder.setSpan(
				LineHeightSpan.Standard(with(FeatureFlags.Companion.ViewScope) { context.dpToPx(lineHeight) }),
				builder.length - placeholder.length,
				builder.length,
				SPAN_EXCLUSIVE_EXCLUSIVE
			)

		if (withSpaces) builder.append(" ")
	}

	/**
	 * Example: 180 cm is 70.87 in, giving (5.0, 10.87); 182.5 cm is 71.85 in, whose 11.85 rounds
	 * to 12 and rolls over to (6.0, 0.0).
	 */
	fun toFeetAndInches(centimeters: Double): Pair<Double, Double> {
		val inches: Double = centimeters * 0.393700787
		val feet: Double = floor(inches / 12)
		val remainingInches = inches % 12

		return if (remainingInches.roundToInt() == 12) {
			(feet + 1) to 0.0
		} else {
			feet to remainingInches
		}
	}

	fun JwtToken.getJwtExpiryMillis(): Long? {
		return if (this.payload.has("exp")) {
			val exp = this.payload.getString("exp").toLong()
			exp * 1000
		} else {
			null
		}
	}

	/**
	 * Null, zero or negative input gives an empty string. Imperial shows rounded feet and inches,
	 * so 180 cm reads as 5 and 11.
	 */
	fun formatHeight(
		height: Double?,
		textResolver: StringResolver,
		unitPreference: UnitSystem
	): String = when {
		(height ?: 0.0) <= 0.0 || height == null -> ""
		else -> when (unitPreference) {
			UnitSystem.Metric -> textResolver.getFormattedString(
				R.string.height,
				height.roundToInt()
			)

			UnitSystem.Imperial -> textResolver.getFormattedString(
				R.string.height_feet,
				toFeetAndInches(height).first.roundToInt(),
				toFeetAndInches(height).second.roundToInt()
			)
		}
	}

	fun formatWeight(
		weight: Double?,
		textResolver: StringResolver,
		unitPreference: UnitSystem
	): String = when {
		(weight ?: 0.0) <= 0.0 || weight == null -> ""
		else -> when (unitPreference) {
			UnitSystem.Metric -> textResolver.getFormattedString(
				R.string.weight,
				weight.roundToInt()
			)

			// Pounds are passed unrounded (70 kg becomes 154.32), so the resource's format sets
			// the precision.
			UnitSystem.Imperial -> textResolver.getFormattedString(
				R.string.weight_pound, weight * 2.20462262
			)
		}
	}

	fun JwtToken.getTokenTimeRemaining(): Long {
		val expiryMillis = getJwtExpiryMillis()
		// The result is negative once the token has expired; without an exp claim it assumes 15
		// minutes.
		return expiryMillis?.minus(Instant.now().toEpochMilli()) ?: TimeUnit.MINUTES.toMillis(15)
	}

	@JvmName("tokenTimeRemaining")
	fun getTokenTimeRemaining(token: JwtToken): Long = token.getTokenTimeRemaining()

	/** Decodes the header and payload of a "header.payload.signature" token; the signature stays empty. */
	fun decodeJWTToken(token: String): JwtToken {
		// A token with fewer than two dot-separated parts makes parts[1] throw.
		val parts = token.split(".")
		return JwtToken(JSONObject(StringUtils.base64Decode(parts[0])), JSONObject(StringUtils.base64Decode(parts[1])), JSONObject("{}"))
	}

	fun isAndroid13OrLater(): Boolean {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
	}

	fun isAndroid14OrLater(): Boolean {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
	}

}
