/*
 * Concrete model for the video row, adding typed chaining, debug checks and value equality over
 * assetId, videoUri and onVideoEventListener. The id, show, hide, layout and spanSizeOverride
 * overrides call the base method and return this model so calls can chain. After addTo, the
 * pre-bind and post-bind hooks compare hashCode with the value taken when the model was added, so
 * none of the three attributes may change once the model is in a controller.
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
 * Generated implementation of [AssetVideoModel].
 */
public class AssetVideoViewModel(context: Context) : AssetVideoModel(context),
    GeneratedModel<AssetVideoHolder> {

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
  public fun withId(id: String): AssetVideoViewModel {
    super.id(id)
    return this
  }

  public fun applyId(id: String) {
    super.id(id)
  }

  public override fun getDefaultLayout(): Int = R.layout.media_block_video

  override fun id(id: Long): AssetVideoViewModel {
    super.id(id)
    return this
  }

  override fun id(vararg ids: Number?): AssetVideoViewModel {
    super.id(*ids)
    return this
  }

  override fun id(id1: Long, id2: Long): AssetVideoViewModel {
    super.id(id1, id2)
    return this
  }

  override fun id(key: CharSequence?): AssetVideoViewModel {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): AssetVideoViewModel {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(key: CharSequence?, id: Long): AssetVideoViewModel {
    super.id(key, id)
    return this
  }

  /**
   * Runs before bind; a hashCode that differs from the value taken at addTo makes Epoxy raise an
   * error citing this position.
   */
  override fun handlePreBind(
    holder: EpoxyViewHolder,
    data: AssetVideoHolder,
    position: Int,
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position)
  }

  /**
   * Runs after bind and repeats the hashCode comparison, so attributes changed during bind also
   * trip the check.
   */
  override fun handlePostBind(holder: AssetVideoHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun unbind(holder: AssetVideoHolder) {
    super.unbind(holder)
  }

  public override fun onVisibilityChanged(percentVisibleHeight: Float,
      percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: AssetVideoHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, view)
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, view: AssetVideoHolder) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  /**
   * The holder keeps this model, until a bind for another video hands it that one, so its view
   * setup can read videoUri, context and the listener.
   */
  public override fun createNewHolder(parent: ViewParent): AssetVideoHolder = AssetVideoHolder(this)

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is AssetVideoViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (assetId != other.assetId) return false
    if (videoUri != other.videoUri) return false
    // The listener is compared with its equals, so a new listener instance without its own equals
    // makes the models unequal and the row is bound again.
    if (onVideoEventListener != other.onVideoEventListener) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // 28629151 == 31^5
    result = 28629151 * result + assetId.hashCode()
    result = 31 * result + videoUri.hashCode()
    result = 31 * result + (onVideoEventListener?.hashCode() ?: 0)
    // Example: a base hash of 0, an assetId hash of 1, a videoUri hash of 2 and a null listener
    // give 1, then 33, then 33 * 31 + 0 = 1023.
    return result
  }

  public override fun toString(): String {
    return "AssetVideoView_{" +
        "assetId=" + assetId +
        ", videoUri=" + videoUri +
        ", onVideoEventListener=" + onVideoEventListener +
        "}" +
        super.toString()
  }

  public override fun reset(): AssetVideoViewModel {
    // All three attributes return to their defaults before the base reset clears the rest.
    onVideoEventListener = null
    assetId = ""
    videoUri = ""
    super.reset()
    return this
  }

  public override fun hide(): AssetVideoViewModel {
    super.hide()
    return this
  }

  public override fun show(): AssetVideoViewModel {
    super.show()
    return this
  }

  public override fun show(show: Boolean): AssetVideoViewModel {
    super.show(show)
    return this
  }

  public override fun layout(layoutRes: Int): AssetVideoViewModel {
    super.layout(layoutRes)
    return this
  }

  public override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?):
      AssetVideoViewModel {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }
}
