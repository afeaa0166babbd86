/*
 * Binds one nullable String, articleTitle, into the list_item_article_title layout as an Epoxy
 * data-binding row. A controller adds the model through addTo, which also records it for debug
 * validation. At bind time, the one-argument setDataBindingVariables pushes the title
 * unconditionally, while the two-argument form pushes it only when it differs from a previous
 * model of this same class. equals and hashCode both include articleTitle, so the controller can
 * tell changed rows apart. The pre- and post-bind hooks reject any change to the field after the
 * model was added.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemArticleTitleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Read at bind time and by equals and hashCode; null is allowed, binds as null and equals
   * another null.
   */
  public String articleTitle;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already in the controller when its state is captured
    // for the later bind-time checks.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "MismatchedReadAndWriteOfArray"})
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so a layout
    // without it fails loudly on a full bind instead of showing an empty row.
    if (!binding.setVariable(4, articleTitle)) {
      throw new IllegalStateException("The attribute articleTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or different-class previous model offers no old value to compare, so everything is
    // bound in full.
    if (!(previousModel instanceof ListItemArticleTitleBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemArticleTitleBindingModel that = (ListItemArticleTitleBindingModel) previousModel;
    // Null-safe compare: null against null skips the update, while null against "A" or "A" against
    // "B" rebinds; this path does not check setVariable's result.
    if (articleTitle != null ? !articleTitle.equals(that.articleTitle) : that.articleTitle != null) {
      binding.setVariable(4, articleTitle);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_article_title;
  }

  /**
   * Returns this concrete type rather than EpoxyModel so chained calls keep it; the String is
   * routed to id(CharSequence).
   */
  public ListItemArticleTitleBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyModel reset() {
    // Cleared before super.reset so a reused model carries no title from its last use.
    articleTitle = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "ListItemArticleTitleBindingModel_{"
        + "articleTitle=" + articleTitle
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemArticleTitleBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemArticleTitleBindingModel that = (ListItemArticleTitleBindingModel) o;
    if (articleTitle != null ? !articleTitle.equals(that.articleTitle) : that.articleTitle != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Example: with super.hashCode() of 2 and articleTitle null, result is 2 × 28629151 =
    // 57258302; int overflow simply wraps.
    result = result + (articleTitle != null ? articleTitle.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
