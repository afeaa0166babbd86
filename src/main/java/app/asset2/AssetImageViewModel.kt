/*
 * Concrete model for the image row, adding typed chaining, debug checks and value equality over
 * imageUrl. Each id, show, hide, layout and spanSizeOverride override calls the base method and
 * returns this model so calls can chain. Epoxy calls addTo while a controller builds its list,
 * then handlePreBind, bind and handlePostBind. The two hooks check that the state hashed by
 * hashCode still matches what it was at addTo, so imageUrl must not change once the model is
 * added.
 */
package app.asset2

import android.view.ViewParent
import android.content.Context
import app.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Generated implementation of [AssetImageModel].
 */
public class AssetImageViewModel(context: Context) : AssetImageModel(context),
    GeneratedModel<AssetImageHolder> {

  /**
   * Besides the normal add, records the model for the change checks that the bind hooks perform.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  /**
   * Sets a string id and returns the model for chaining; applyId below does the same without a
   * result.
   */
  public fun withId(id: String): AssetImageViewModel {
    super.id(id)
    return this
  }

  public fun applyId(id: String) {
    super.id(id)
  }

  public override fun getDefaultLayout(): Int = R.layout.model_asset_image

  override fun id(id: Long): AssetImageViewModel {
    super.id(id)
    return this
  }

  override fun id(vararg ids: Number?): AssetImageViewModel {
    super.id(*ids)
    return this
  }

  override fun id(id1: Long, id2: Long): AssetImageViewModel {
    super.id(id1, id2)
    return this
  }

  override fun id(key: CharSequence?): AssetImageViewModel {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): AssetImageViewModel {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(key: CharSequence?, id: Long): AssetImageViewModel {
    super.id(key, id)
    return this
  }

  /**
   * Runs before bind; a hashCode that differs from the one taken at addTo makes Epoxy raise an
   * error citing this position.
   */
  override fun handlePreBind(holder: EpoxyViewHolder, data: AssetImageHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position)
  }

  override fun handlePostBind(holder: AssetImageHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun unbind(holder: AssetImageHolder) {
    super.unbind(holder)
  }

  public override fun onVisibilityChanged(percentVisibleHeight: Float,
      percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: AssetImageHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, view)
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, view: AssetImageHolder) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  public override fun createNewHolder(parent: ViewParent): AssetImageHolder = AssetImageHolder()

  /**
   * The base checks, such as the id, run first and imageUrl last, so models with the same id and
   * URL are equal and Epoxy's diffing treats the row as unchanged.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is AssetImageViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (imageUrl != other.imageUrl) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // 28629151 == 31^5
    result = 28629151 * result + imageUrl.hashCode()
    return result
  }

  public override fun toString(): String {
    return "AssetImageView_{" +
        "imageUrl=" + imageUrl +
        "}" +
        super.toString()
  }

  public override fun reset(): AssetImageViewModel {
    // imageUrl returns to its default before the base reset clears the rest.
    imageUrl = ""
    super.reset()
    return this
  }

  public override fun hide(): AssetImageViewModel {
    super.hide()
    return this
  }

  public override fun show(): AssetImageViewModel {
    super.show()
    return this
  }

  public override fun show(show: Boolean): AssetImageViewModel {
    super.show(show)
    return this
  }

  public override fun layout(layoutRes: Int): AssetImageViewModel {
    super.layout(layoutRes)
    return this
  }

  public override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?):
      AssetImageViewModel {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }
}
