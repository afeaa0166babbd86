package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.chart.FeatureFlags

object ImageBindings {

        @JvmStatic fun loadImage(
            view: ImageView,
            url: String?,
            @DrawableRes errorRef: Int,
            @DrawableRes backgroundGradient: Int
        ) {

            // With no URL, a nonzero backgroundGradient is shown and 0 leaves the view untouched.
            if (url.isNullOrEmpty()) {
                // Load a local drawable
                if (backgroundGradient != 0) {
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context, backgroundGradient
                        )
                    )
                }
            } else {
                // In demo mode the URL is treated as a drawable resource name in this package; an
                // unknown name resolves to 0 and the error image shows.
                if (FeatureFlags.demoMode) {
                    Glide.with(view.context)
                        .load(view.context.resources.getIdentifier(url, "drawable", view.context.packageName))
                        .error(errorRef).into(view)
                    return
                }
                // Load an external source drawable
                // 0 means no error drawable (the achievement details badge passes none); getDrawable(0) throws.
                val errorDrawable = if (errorRef != 0) ContextCompat.getDrawable(view.context, errorRef) else null
                // If the error drawable cannot be resolved, the remote load still runs without one.
                Glide.with(view.context)
                    .load(url)
                    .error(errorDrawable)
                    .into(view)
            }
        }

        @JvmStatic fun setBackgroundFromRes(@DrawableRes res: Int, v: View) {
            // 0 means no resource, so the current background is kept.
            if (res == 0) return
            v.background = ContextCompat.getDrawable(v.context, res)
        }

}
