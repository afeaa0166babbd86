/*
 * Describes one list row that shows a piece of text through an Android data-binding layout, for an
 * Epoxy controller. The controller calls addTo, which registers the model and arms debug checks.
 * handlePreBind and handlePostBind then fail if content was changed after being added. On a first
 * bind, or when the view last held another model type, the variable is pushed in full; otherwise
 * it is pushed only when content changed.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AssetTextItemModel extends DataBindingEpoxyModel
    implements GeneratedModel {
  /**
   * Text placed into the layout; null is allowed and is bound as null. It must not change once the
   * model is added to a controller, or the pre- and post-bind checks fail.
   */
  public CharSequence content;

  /**
   * Sets the id through the inherited string id call and returns this concrete type, so callers
   * can chain without a cast; the id overloads below return EpoxyModel.
   */
  public AssetTextItemModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration comes first, and the debug validation follows it, so that later binds have
    // added state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, and that is
    // turned into an exception rather than a silently blank row. The same id is used in the diff
    // overload below.
    if (!binding.setVariable(13, content)) {
      throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel<?> previousModel) {
    // A null previous model, or one of another class, gives nothing to compare, so the full bind
    // runs.
    if (!(previousModel instanceof AssetTextItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AssetTextItemModel that = ((AssetTextItemModel)previousModel);
    // Rebinds only on a null/non-null switch or unequal values, so replacing "abc" with another
    // equal "abc" makes no setVariable call.
    if((content == null) != (that.content == null) || (content != null && !content.equals(that.content))) {
      binding.setVariable(13, content);
    }
  }

  @Override
  public EpoxyModel reset() {
    // The field is cleared before the parent reset, so a reused model starts with no text.
    content = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AssetTextItemModel)) {
      return false;
    }
    // Parent-held state must also match, so equal text alone does not make two models equal.
    if (!super.equals(o)) {
      return false;
    }
    AssetTextItemModel that = (AssetTextItemModel) o;
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: a parent hash of 1 and content "a" (hash 97) give 28629151 + 97 = 28629248.
    // Larger products wrap in int arithmetic. A null content adds 0, which matches equals treating
    // two nulls as equal.
    result = result + (content != null ? content.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemAssetTextBindingModel_{"
        + "content=" + content
        + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used when no layout(int) override has been set.
    return R.layout.list_item_asset_text;
  }

  @Override
  public EpoxyModel id(long id) {
    // This and the following overrides only delegate to the parent and return this, keeping the
    // fluent call style.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id1, CharSequence... otherIds) {
    super.id(id1, otherIds);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }
}
