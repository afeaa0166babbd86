/*
 * Glide target that shows a loaded drawable as an ImageView's image or as a TextView's left
 * compound drawable. Modes 0 and 1 treat the view as an ImageView and any other mode as a
 * TextView; the TextView constructor picks mode 2.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget : CustomTarget<Drawable> {
    private val mode: Int
    private val target: View

    /**
     * The super call sets the size Glide loads at: 200 by 200 pixels here, 450 by 250 for text.
     */
    constructor(view: ImageView, mode: Int) : super(200, 200) {
        this.mode = mode
        target = view
    }

    constructor(textView: TextView) : super(450, 250) {
        mode = 2
        target = textView
    }

    /**
     * Called when a load starts
     */
    override fun onLoadStarted(placeholder: Drawable?) {

    }

    /**
     * Called when a load has failed
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    /**
     * Called when the resource was loaded successfully
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Modes 0 and 1 act the same; other modes draw the resource at its intrinsic size.
        when (mode) {
            0 -> {
                val imageView = (target as ImageView);
                imageView.setImageDrawable(resource)
            }
            1 -> {
                val imageView = (target as ImageView);
                imageView.setImageDrawable(resource)
            }
            else -> {
                val textView = (target as TextView);
                textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }
        }
    }

    /**
     * On clear a text target shows the placeholder [Drawable]
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Image targets keep their content on clear; a text target shows the placeholder, and a
        // null placeholder removes its left drawable.
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            else -> {
                val textView = (target as TextView);
                textView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
            }
        }
    }
}
