/*
 * Binds a list item from a SurveyStepUiItem and an ArticleView: a title, an HTML description,
 * article content in an Epoxy recycler view, and a button. The item is registered as observable
 * slot 0 and its article as slot 1, so changes to either reach onFieldChange and set dirty bits
 * 0x1 or 0x2. Setting the view model sets 0x4, and invalidateAll sets 0x8. executeBindings
 * rebuilds the recycler models on any of these bits but rewrites the texts only on 0x1 or 0x8. The
 * button's click goes to onItemClick, which passes the item's id to the view model.
 */
package app.databinding

import android.text.Html
import app.ui.TextAppearance
import app.binding.listeners.ItemClickCallback
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.article4.ArticleContentModel
import app.article4.ArticleView
import app.binding.listeners.ClickListener
import app.documentation.InspireDocumentationModelsLambda
import app.ui.binding.ConnectionViewBindings
import app.ui.item.SurveyStepUiItem
import com.airbnb.epoxy.EpoxyRecyclerView

class ListItemDescriptionEndBinding private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ManualsListBinding(_bindingComponent, root, bindings.get(4) as Button, bindings.get(0) as ConstraintLayout, bindings.get(3) as EpoxyRecyclerView, bindings.get(2) as TextView, bindings.get(1) as TextView, 0), ItemClickCallback {
    /**
     * Starts with every bit set; the init block's invalidateAll narrows it to 0x8.
     */
    var mDirtyFlags: Long = -1
    val mCallback5: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Id 47 stores the item and observes it, id 34 stores the view model without observing it, and
     * any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (47 == variableId) {
            val ManualItem = variable as SurveyStepUiItem?
            updateRegistration(0, ManualItem)
            this.mManualItem = ManualItem
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(47)
            super.requestRebind()
        } else if (34 == variableId) {
            this.mViewModel = variable as ArticleView?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(34)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeManualItem(`object`, fieldId)
            1 -> return onChangeManualItemArticle(`object`, fieldId)
        }
        return false
    }

    private fun onChangeManualItem(`object`: Any?, fieldId: Int): Boolean {
        // Only field id 0 marks the item dirty; a change reported for any other field returns
        // false and causes no rebind.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeManualItemArticle(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val manualItem = this.mManualItem
        val viewModel = this.mViewModel
        val articleFlags = 0xfL and dirtyFlags
        var manualItemTitle: String? = null
        var manualItemArticle: ArticleContentModel? = null
        val value_0: Spanned?
        val titleVisible: Boolean
        if (articleFlags != 0L) {
            // The article is re-read and re-registered on every pass, so slot 1 follows whichever
            // article the current item holds; a null item registers null.
            val article: ArticleContentModel? = if (manualItem != null) manualItem.article else null
            updateRegistration(1, article)
            // 9 is 0x8 or 0x1, so title and description are re-read only when the item itself
            // changed or after invalidateAll.
            if (dirtyFlags and 9L != 0L) {
                var manualItemDescription: String? = null
                if (manualItem != null) {
                    manualItemTitle = manualItem.title
                    manualItemDescription = manualItem.description
                }
                // A null, empty or whitespace-only title such as "  " gives titleVisible false, so
                // the title view is set gone.
                val blank = manualItemTitle.isNullOrBlank()
                // A null description gives a null subtitle rather than an empty parse.
                value_0 = if (manualItemDescription != null) Html.fromHtml(manualItemDescription, 63) else null
                manualItemArticle = article
                titleVisible = !blank
            } else {
                // Only the article or the view model changed here, so title and description are
                // not read; the text block below is skipped under the same 9 mask.
                manualItemArticle = article
                titleVisible = false
                value_0 = null
            }
        } else {
            titleVisible = false
            value_0 = null
        }
        if (dirtyFlags and 8L != 0L) {
            // Runs once per invalidateAll, which is where the button listener gets attached, not
            // in the init block.
            ConnectionViewBindings.applyTextAppearance(button, TextAppearance.ButtonNormal)
            button.setOnClickListener(mCallback5)
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(subtitleText, TextAppearance.Heading1)
        }
        if (articleFlags != 0L) {
            // A null article leaves the recycler's previous models in place.
            if (manualItemArticle != null) {
                recyclerView.withModels(InspireDocumentationModelsLambda(manualItemArticle, viewModel, 15))
            }
        }
        if (dirtyFlags and 9L != 0L) {
            titleText.setText(manualItemTitle)
            ConnectionViewBindings.setVisibleOrGone(titleText, titleVisible)
            subtitleText.setText(value_0)
        }
    }

    /**
     * sourceId is not checked because mCallback5 is the only listener; nothing happens until both
     * the view model and the item are set.
     */
    override fun onItemClick(sourceId: Int, callbackArg_0: View?) {
        val manualItem = this.mManualItem
        val viewModel = this.mViewModel
        if (viewModel != null && manualItem != null) {
            viewModel.showError(manualItem.id)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Slots 5 and 6 of the seven-slot array are mapped by view id; slots 0 to 4 are the
            // views handed to the superclass.
            sViewsWithIds!!.put(R.id.list_item_description_end_binding, 5)
            sViewsWithIds.put(R.id.ralla_rex_status_binding, 6)
        }
    }

    /**
     * Runs after mDirtyFlags is initialised, since Kotlin runs initialisers and init blocks in
     * declaration order; mCallback5 must exist before invalidateAll triggers the first pass that
     * attaches it.
     */
    init {
        button.setTag(null)
        container.setTag(null)
        recyclerView.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = ClickListener(this, 1)
        invalidateAll()
    }
}
