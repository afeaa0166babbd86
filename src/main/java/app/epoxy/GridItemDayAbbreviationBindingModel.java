/*
 * Describes one Epoxy list row whose view comes from the grid_item_day_abbreviation data-binding
 * layout and carries a single nullable Integer, nameRes. A controller sets the public field and
 * calls addTo. At bind time there are two paths. The full setDataBindingVariables always pushes
 * the value into the layout binding. The two-argument form compares against the model previously
 * bound to the same view and pushes only when the value differs. equals and hashCode include
 * nameRes, so the list diff and the bind-time checks both notice a changed value. The id, layout
 * and visibility overrides only forward to the base class and return this.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class GridItemDayAbbreviationBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Nullable, and reset sets it back to null. It must stay unchanged once the model is added to a
   * controller, because both bind hooks check the model against its state when it was added.
   */
  public Integer nameRes;

  public GridItemDayAbbreviationBindingModel() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position_) {
    // Checked before binding, so a change made between addTo and bind throws here instead of
    // reaching the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // A second check after binding catches changes that the bind itself made to the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyModel reset() {
    // Clears this model's own field before the base reset, so a reused instance does not carry the
    // old value into its next use.
    nameRes = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id. That mismatch
    // between model and layout is raised at once rather than ignored.
    if (!binding.setVariable(52, nameRes)) {
        throw new IllegalStateException("The attribute nameRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the variable is bound
    // from scratch.
    if (!(previousModel instanceof GridItemDayAbbreviationBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    GridItemDayAbbreviationBindingModel that = (GridItemDayAbbreviationBindingModel) previousModel;
    // Null-safe inequality. Previous 3 and current 3 skip the set. Previous null with current 3,
    // or previous 3 with current null, rebind. Both null skips.
    if ((nameRes != null) ? !nameRes.equals(that.nameRes) : that.nameRes != null) {
        binding.setVariable(52, nameRes);
      }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GridItemDayAbbreviationBindingModel)) {
      return false;
    }
    // The base comparison covers state kept by the base class, so two models with equal nameRes
    // but different base state are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    GridItemDayAbbreviationBindingModel that = (GridItemDayAbbreviationBindingModel) o;
    if ((nameRes != null) ? !nameRes.equals(that.nameRes) : that.nameRes != null) {
        return false;
      }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Folds nameRes into the base hash, with null contributing 0. This matches the null handling
    // in equals, so equal models hash alike.
    _result = 28629151 * _result + (nameRes != null ? nameRes.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "GridItemDayAbbreviationBindingModel_{nameRes=" + nameRes + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.grid_item_day_abbreviation;
  }

  /**
   * This and each builder override below it forwards to the base class and returns this for
   * chaining; the declared return type stays EpoxyModel.
   */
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

  /**
   * Same as id(CharSequence), but declared to return this class, so the caller needs no cast.
   */
  public GridItemDayAbbreviationBindingModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
