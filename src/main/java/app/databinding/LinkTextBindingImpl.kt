/*
 * Binds an article content model to a single text link. The text is the model's slug formatted
 * through a string resource, the image is loaded with Glide from the model's asset URL, and a tap
 * asks the page to show that article. The content model is registered at slot 0, so its
 * notifications set bit 1 and trigger a rebind. The page is only stored and is read on click.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.article4.ArticleContentModel
import app.article4.ArticleView
import app.ui.binding.DrawableTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galrario.R
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback

class LinkTextBindingImpl private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : LabelBinding4(bindingComponent, root, bindings[1] as TextView),
        ItemClickCallback {

    /**
     * There are two slots: 0 is the root ConstraintLayout and 1 is the text view handed to the
     * base class.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    var mDirtyFlags: Long = -1
    val clickCallback: ClickListener

    /**
     * The layout's tags were needed only by mapBindings, so they are cleared once the views are
     * mapped, and invalidateAll then queues the first pass.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        (anchorView as TextView).setTag(null)
        setRootTag(root)
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            47 -> {
                setArticleContent(variable as ArticleContentModel?)
                return true
            }
            34 -> {
                setPage(variable as ArticleView?)
                return true
            }
        }
        return false
    }

    fun setArticleContent(ArticleContent: ArticleContentModel?) {
        // Registers the new model at slot 0, taking the listener off any previous one, and keeps
        // it in secondLabel, which executeBindings and onItemClick read back by cast.
        updateRegistration(0, ArticleContent)
        this.secondLabel = ArticleContent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    fun setPage(Page: ArticleView?) {
        this.firstLabel = Page
        synchronized(this) {
            // Bit 2 is outside both bind masks, so a new page changes no view; onItemClick reads
            // firstLabel at tap time.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeArticleContent(`object` as ArticleContentModel?, fieldId)
        }
        return false
    }

    private fun onChangeArticleContent(ArticleContent: ArticleContentModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var modelSlug: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val articleContent = this.secondLabel as ArticleContentModel?

        var articleContentAssetUrl: Any? = null
        // Mask 5 is bits 1 and 4. After init and setArticleContent the flags are 4 or 1 = 5, so
        // text, image and click listener are all set in one pass. A later model notification gives
        // 1, which redoes only the text and image. With no content the format call still runs,
        // with a null slug.
        if (dirtyFlags and 5L != 0L) {
            if (articleContent != null) {
                    articleContentAssetUrl = articleContent.assetUrl
                    modelSlug = articleContent.slug
            }
            modelSlug = root.context.getString(R.string.link_text_label_format, modelSlug)
        }
        // Bit 4 is set only by invalidateAll: one-time view setup
        if (dirtyFlags and 4L != 0L) {
            (anchorView as TextView).setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(anchorView as TextView, modelSlug)
            val textView = anchorView as TextView
            // An empty URL falls back to the placeholder drawable
            Glide.with(textView.context).load(if (articleContentAssetUrl == "") R.drawable.miss_doctor_placeholder else articleContentAssetUrl)
                    .apply(RequestOptions().centerCrop()).into(DrawableTarget(textView))
        }
    }

    override fun onItemClick(listenerPosition: Int, view: View) {
        val articleContent = this.secondLabel as ArticleContentModel?
        val page = this.firstLabel as ArticleView?
        if (page != null) {
            // The article shown is the content from the last setter call, which may be null, and
            // with no page the tap does nothing.
            page.showArticle(articleContent)
        }
    }
}
