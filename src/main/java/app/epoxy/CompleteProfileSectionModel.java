/*
 * Binds an event callback, a numeric percentage and a section click handler into a data-binding
 * row layout used by an Epoxy controller. After addTo, Epoxy checks that the model is unchanged
 * before and during bind. The bind then sets all three variables or, given a previous model of
 * this type, only the ones that differ. interaction is weighed only by whether it is null, while
 * percentage and sectionClick are weighed with their own equals. equals, hashCode and the partial
 * bind share those rules, and reset clears all three fields.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A Epoxy model for a DataBinding layout item.
 */
public final class CompleteProfileSectionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only nullness matters for this field, so a different non-null callback counts as no change for
   * equals, hashCode or rebinding.
   */
  public EventCallback interaction;
  /**
   * percentage is compared with equals, so a change from 40 to 80 makes models unequal and
   * rebinds the value.
   */
  public Number percentage;
  /**
   * Compared with SectionClick's own equals, so whether a new handler counts as a change depends
   * on how that type defines equality.
   */
  public SectionClick sectionClick;

  public CompleteProfileSectionModel() {
    super();
  }

  @Override
  public int getDefaultLayout() {
    // list_item_section_complete_profile
    return R.layout.list_item_section_complete_profile;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with this id, so the full bind throws with
    // the attribute's name instead of leaving it unset.
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(54, percentage)) {
      throw new IllegalStateException("The attribute percentage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(55, sectionClick)) {
      throw new IllegalStateException("The attribute sectionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type cannot be diffed field by field, so everything is bound
    // through the checked full path.
    if (!(previousModel instanceof CompleteProfileSectionModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CompleteProfileSectionModel that = (CompleteProfileSectionModel) previousModel;
    // interaction is rebound only when it switches between null and non-null, in line with equals.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    // Rebinds percentage whenever it changes, including from null to non-null or back.
    if(percentage != null ? !percentage.equals(that.percentage) : that.percentage != null) {
      // Number.equals is class-specific, so an Integer 40 and a Long 40 differ and still trigger a
      // rebind.
      binding.setVariable(54, percentage);
    }
    // Like percentage, a null-safe equals decides the rebind, so two handlers that are equal by
    // SectionClick's rules leave the binding untouched.
    if(sectionClick != null ? !sectionClick.equals(that.sectionClick) : that.sectionClick != null) {
      binding.setVariable(55, sectionClick);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Pre-bind validation; its message, set against the one in handlePostBind, shows whether the
    // change came after adding or during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CompleteProfileSectionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CompleteProfileSectionModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompleteProfileSectionModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompleteProfileSectionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompleteProfileSectionModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CompleteProfileSectionModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Takes a String key and delegates to id(CharSequence), returning this model for chaining.
   */
  public CompleteProfileSectionModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public CompleteProfileSectionModel show() {
    super.show();
    return this;
  }

  @Override
  public CompleteProfileSectionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompleteProfileSectionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public CompleteProfileSectionModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CompleteProfileSectionModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model first, then addWithDebugValidation lets Epoxy record the added
    // state that the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CompleteProfileSectionModel)) return false;
    // The base model state, such as the id, is compared first; only then are the three fields
    // compared.
    if (!super.equals(o)) return false;
    CompleteProfileSectionModel that = (CompleteProfileSectionModel) o;
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    // Null-safe equals, matching hashCode's use of percentage.hashCode(), so equal models keep equal hashes.
    if(percentage != null ? !percentage.equals(that.percentage) : that.percentage != null) {
      return false;
    }
    if(sectionClick != null ? !sectionClick.equals(that.sectionClick) : that.sectionClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (interaction != null ? 1 : 0);
    // Worked case: with base hash h, interaction set, percentage as Integer 40 and sectionClick
    // null, the result is ((h*28629151 + 1)*31 + 40)*31 + 0.
    result = 31 * result + (percentage != null ? percentage.hashCode() : 0);
    result = 31 * result + (sectionClick != null ? sectionClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSectionCompleteProfileBindingModel_{"
        + "interaction=" + interaction
        + ", percentage=" + percentage
        + ", sectionClick=" + sectionClick
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public CompleteProfileSectionModel reset() {
    // Fields are nulled before super.reset so no callback, percentage or click handler survives
    // into the model's next use.
    this.interaction = null;
    this.percentage = null;
    this.sectionClick = null;
    super.reset();
    return this;
  }
}
