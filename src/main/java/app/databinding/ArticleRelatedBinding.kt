/*
 * Binds a related-article row: an icon loaded from an image URL, heading-styled text, and a root
 * view whose taps go to onItemClick. The setters for the view model, image URL, text and article
 * id each set one dirty bit and request a rebind. executeBindings then applies only what those
 * bits mark, while the view model and article id are read later, at click time. A tap tracks an
 * analytics event, publishes the current article state with loading set, and launches a coroutine
 * in the view model's scope that loads the tapped article's details.
 */
package app.databinding

import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.feature.viewmodel.ArticleInteraction
import app.feature.viewmodel.loadArticleDetailsCoroutine
import app.list.SuccessResult
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.articleDetails.ArticleDetailsViewModel
import kotlinx.coroutines.launch

class ArticleRelatedBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ArticleDetailsBindingBase(
    root,
    bindings[1] as ImageView,
    bindings[2] as TextView,
    bindings[0] as ConstraintLayout,
    bindingComponent
), ItemClickCallback {

    /**
     * Starts with every bit set, but init replaces it with 0x10 through invalidateAll. Bits: 0x1
     * view model, 0x2 image URL, 0x4 text, 0x8 article id, 0x10 full rebind. It is only read or
     * written under the binding's lock.
     */
    var dirtyFlags: Long = -1L

    val clickListener: ClickListener

    /**
     * Maps 4 slots: 0 is the root ConstraintLayout, 1 the icon, 2 the text, and 3 the arrow view
     * found through sViewsWithIds, which is not passed to the base class.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component,
            view,
            4,
            null,
            sViewsWithIds
        )
    )

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.clRoot.tag = null
        this.imgIcon.tag = null
        this.articleText.tag = null
        setRootTag(root)
        this.clickListener = ClickListener(this, 1)
        // Comes last so that clickListener is already assigned when the full rebind hands it to
        // the analytics tracker.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x10L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each known id stores its value, sets its own dirty bit under the lock, notifies observers
     * and asks for a rebind; any other id returns false. A value of the wrong type makes the cast
     * throw.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            34 -> {
                this.viewModel = value as ArticleInteraction?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1L
                }
                this.notifyPropertyChanged(34)
                super.requestRebind()
                true
            }

            75 -> {
                this.imageUrl = value as String?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2L
                }
                this.notifyPropertyChanged(75)
                super.requestRebind()
                true
            }

            72 -> {
                this.text = value as String?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x4L
                }
                this.notifyPropertyChanged(72)
                super.requestRebind()
                true
            }

            42 -> {
                this.articleId = value as String?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x8L
                }
                this.notifyPropertyChanged(42)
                super.requestRebind()
                true
            }

            else -> false
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshots and clears the bits under the lock, so a setter that runs during binding marks
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val imageUrl = this.imageUrl
        val text = this.text
        // Both masks include 0x10, so a full rebind loads the image and the text. For example,
        // setVariable(75) alone leaves 0x2, which reloads only the image.
        val hasImageUrl: Boolean = (dirtyFlags and 0x12L) != 0L
        val hasText: Boolean = (dirtyFlags and 0x14L) != 0L

        // Only a full rebind attaches click tracking and the heading style. The 0x1 and 0x8 bits
        // keep the binding pending but select no work here.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.mBindingComponent.analyticsAdapter.track(
                this.clRoot, null, this.clickListener
            )
            ConnectionViewBindings.applyTextAppearance(this.articleText, TextAppearance.Heading3)
        }
        if (hasImageUrl) {
            ConnectionViewBindings.loadImageUrl(this.imgIcon, imageUrl)
        }
        if (hasText) {
            TextViewBindingAdapter.setText(this.articleText, text)
        }
    }

    /**
     * sourceId and source are ignored, and a null view model makes the tap do nothing.
     */
    override fun onItemClick(sourceId: Int, source: View) {

        val viewModel = viewModel
        val articleId = articleId

        if (viewModel != null) {
            // The cast throws if the view model is an ArticleInteraction of any other type.
            val model = viewModel as ArticleDetailsViewModel
            model.trackEvent("Interaction", "Button Press", "Related Article", null)
            // The state is switched to loading before the coroutine starts, so the old article is
            // hidden while the new one is fetched.
            val state = model.articleState
            state.loading.set(true)
            // Wraps the same state object, now with loading set, as the value published to
            // viewState.
            val update = SuccessResult(state)
            // The update has to be delivered on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                model.viewState.value = update
            } else {
                model.executors().mainThread.execute(ShowResultRunnable(model, update))
            }
            // A null articleId loads as an empty id.
            model.viewModelScope.launch { model.loadArticleDetailsCoroutine(articleId ?: "") }
        }
    }

    companion object {

        /**
         * Puts the arrow view, found by its id, in slot 3 of the four mapped slots.
         */
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.img_arrow, 3)
        }
    }

}
