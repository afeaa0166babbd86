/*
 * Describes one row of the list_item_profile_field_preview layout carrying a title string and an
 * ObservableField content, for use in an Epoxy controller. Callers set the fields through the
 * chained setters, each of which calls onMutation before writing. Binding then puts title into
 * variable 72 and content into variable 13, either fully or only for the values that differ from
 * the previous model. Equality, hashing and the partial bind treat content only by whether it is
 * null, so two different non-null fields count as the same state.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} that uses a data binding layout to set values in views
 * bound by a {@link DataBindingEpoxyModel.DataBindingHolder}.
 */
public final class ListItemProfileFieldPreviewBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  /**
   * Raw ObservableField with no element type; the model keeps the reference and binds the object
   * itself, not its current value.
   */
  public androidx.databinding.ObservableField content;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_profile_field_preview;
  }

  /**
   * Chainable id setter that keeps the concrete return type, unlike the id overrides below, which
   * return EpoxyModel.
   */
  public ListItemProfileFieldPreviewBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation is called before the write, so the base model's guard against changes after addTo
   * runs while the old value is still in place.
   */
  public ListItemProfileFieldPreviewBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ListItemProfileFieldPreviewBindingModel setContent(
      androidx.databinding.ObservableField content) {
    onMutation();
    this.content = content;
    return this;
  }

  /**
   * Full bind. Title is set first, so if the layout lacks variable 72 the exception is thrown and
   * content is never set; a missing variable 13 raises the same kind of exception after title has
   * already been bound.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // 72 and 13 are the binding variable ids of "title" and "content"
    if (!binding.setVariable(72, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, content)) {
      throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemProfileFieldPreviewBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemProfileFieldPreviewBindingModel that = (ListItemProfileFieldPreviewBindingModel) o;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      return false;
    }
    // Only null-ness is compared: a model holding field A and one holding a different field B are
    // equal, while null against a field is not.
    if ((content == null) != (that.content == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    // Content adds 1 when present and 0 when null, matching equals. For example, with title null
    // the result is 31 times the scaled base hash, plus 1 if content is set.
    result = 31 * result + (content != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemProfileFieldPreviewBindingModel_{" +
        "title=" + title +
        ", content=" + content +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is another type, every variable is rebound. Otherwise title is
    // rebound only on a value change, and content only when it switches between null and non-null,
    // so replacing one non-null field with another leaves the view bound to the old field.
    if (!(previousModel instanceof ListItemProfileFieldPreviewBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemProfileFieldPreviewBindingModel that = (ListItemProfileFieldPreviewBindingModel) previousModel;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      binding.setVariable(72, title);
    }
    if ((content == null) != (that.content == null)) {
      binding.setVariable(13, content);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewVisibleHeight, int totalViewVisibleWidth,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> reset() {
    // Both fields are cleared before the base reset, without calling onMutation.
    title = null;
    content = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }
}
