/*
 * Concrete model for the text row, adding typed chaining, debug checks and value equality over
 * articleText and mimeType. The id, show, hide, layout and spanSizeOverride overrides call the
 * base method and return this model so calls can chain. After addTo, the pre-bind and post-bind
 * hooks compare hashCode with the value taken when the model was added, so neither attribute may
 * change once the model is in a controller. toString prints a fixed extraSidePadding of 0 next to
 * the two attributes.
 */
package app.asset2

import android.view.ViewParent
import android.content.Context
import app.R
import app.binding.component.AnalyticsTracker
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Generated implementation of [AssetTextModel].
 */
public class AssetTextViewModel(
  context: Context,
  linkHandler: AnalyticsTracker?,
) : AssetTextModel(context, linkHandler), GeneratedModel<AssetTextHolder> {

  /**
   * Besides the normal add, records the model for the change checks that the bind hooks perform.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  /**
   * Sets a string id and returns the model for chaining; applyId does the same without a result.
   */
  public fun withId(id: String): AssetTextViewModel {
    super.id(id)
    return this
  }

  public fun applyId(id: String) {
    super.id(id)
  }

  public override fun getDefaultLayout(): Int = R.layout.model_asset_text

  override fun id(id: Long): AssetTextViewModel {
    super.id(id)
    return this
  }

  override fun id(vararg ids: Number?): AssetTextViewModel {
    super.id(*ids)
    return this
  }

  override fun id(id1: Long, id2: Long): AssetTextViewModel {
    super.id(id1, id2)
    return this
  }

  override fun id(key: CharSequence?): AssetTextViewModel {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): AssetTextViewModel {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(key: CharSequence?, id: Long): AssetTextViewModel {
    super.id(key, id)
    return this
  }

  /**
   * Runs before bind; a hashCode that differs from the value taken at addTo makes Epoxy raise an
   * error citing this position.
   */
  override fun handlePreBind(
    holder: EpoxyViewHolder,
    data: AssetTextHolder,
    position: Int,
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position)
  }

  override fun handlePostBind(holder: AssetTextHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun unbind(holder: AssetTextHolder) {
    super.unbind(holder)
  }

  public override fun onVisibilityChanged(percentVisibleHeight: Float,
      percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: AssetTextHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, view)
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, view: AssetTextHolder) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  public override fun createNewHolder(parent: ViewParent): AssetTextHolder = AssetTextHolder()

  /**
   * Base checks come first, then articleText and mimeType, so the same text under a different
   * media type counts as a different row.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is AssetTextViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (articleText != other.articleText) return false
    if (mimeType != other.mimeType) return false
    return true
  }

  public override fun hashCode(): Int {
    // Example: with a base hash of 0, an articleText hash of 2 and a mimeType hash of 3, the steps
    // give 2, then 62, then 62 * 31 + 3 = 1925.
    var result = super.hashCode()
    // 28629151 == 31^5
    result = 28629151 * result + articleText.hashCode()
    // the constant extraSidePadding of 0 still takes a slot
    result = 31 * result
    result = 31 * result + mimeType.hashCode()
    return result
  }

  public override fun toString(): String {
    return "AssetTextView_{" +
        "articleText=" + articleText +
        ", extraSidePadding=" + 0 +
        ", mimeType=" + mimeType +
        "}" +
        super.toString()
  }

  /**
   * articleText returns to its default before the base reset; mimeType is not touched here and
   * keeps its last value.
   */
  public override fun reset(): AssetTextViewModel {
    articleText = ""
    super.reset()
    return this
  }

  public override fun hide(): AssetTextViewModel {
    super.hide()
    return this
  }

  public override fun show(): AssetTextViewModel {
    super.show()
    return this
  }

  public override fun show(show: Boolean): AssetTextViewModel {
    super.show(show)
    return this
  }

  public override fun layout(layoutRes: Int): AssetTextViewModel {
    super.layout(layoutRes)
    return this
  }

  public override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?):
      AssetTextViewModel {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }
}
