/*
 * Binds an interaction object and a card list into a data-binding row layout that an Epoxy
 * controller manages. After a controller adds the model through addTo, Epoxy checks that the model
 * stays unchanged before and during bind. The bind then sets both variables in full or, given the
 * previous model of this type for the same row, rebinds only the ones that differ. equals,
 * hashCode and the partial bind share one rule set: interaction counts only by whether it is null,
 * and cardData counts by list equality. reset clears both fields so the object can be reused.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.achievements.AchievementDashboardViewModel;

import java.util.List;

/**
 * A Epoxy model for a DataBinding layout item.
 */
public final class AchievementCardsSectionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared only by being null or not, so swapping one non-null handler for another neither makes
   * two models unequal nor rebinds the variable.
   */
  public AchievementDashboardViewModel interaction;
  /**
   * Raw list compared with List.equals, which is element by element, so a new list holding equal
   * elements in the same order causes no rebind.
   */
  public List cardData;

  public AchievementCardsSectionModel() {
    super();
  }

  @Override
  public int getDefaultLayout() {
    // list_item_section_achievement_cards
    return R.layout.list_item_section_achievement_cards;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, and that
    // becomes an exception naming the attribute, so a full bind fails at once on a layout
    // mismatch.
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, cardData)) {
      throw new IllegalStateException("The attribute cardData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so every variable is bound
    // in full.
    if (!(previousModel instanceof AchievementCardsSectionModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AchievementCardsSectionModel that = (AchievementCardsSectionModel) previousModel;
    // Only a change between null and non-null rebinds here. Each id must match the one used in the
    // full bind above, and this path ignores setVariable's return value.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    if(cardData != null ? !cardData.equals(that.cardData) : that.cardData != null) {
      binding.setVariable(11, cardData);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Runs before the view is bound; its message, set against the one in handlePostBind, tells a
    // change made after adding apart from a change made during bind.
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
  public AchievementCardsSectionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AchievementCardsSectionModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AchievementCardsSectionModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AchievementCardsSectionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AchievementCardsSectionModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AchievementCardsSectionModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public AchievementCardsSectionModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public AchievementCardsSectionModel show() {
    super.show();
    return this;
  }

  @Override
  public AchievementCardsSectionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AchievementCardsSectionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public AchievementCardsSectionModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AchievementCardsSectionModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added through super first, then addWithDebugValidation lets Epoxy record the
    // added state that the pre- and post-bind validations compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AchievementCardsSectionModel)) return false;
    // super.equals compares the base model state, such as the id, before the two fields here are
    // checked.
    if (!super.equals(o)) return false;
    AchievementCardsSectionModel that = (AchievementCardsSectionModel) o;
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if(cardData != null ? !cardData.equals(that.cardData) : that.cardData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (interaction != null ? 1 : 0);
    // Worked case: with base hash h, interaction set and cardData null, the result is (h*28629151
    // + 1)*31 + 0. Hashing interaction as 1 or 0 keeps it in line with the null-only test in
    // equals.
    result = 31 * result + (cardData != null ? cardData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSectionAchievementCardsBindingModel_{"
        + "interaction=" + interaction
        + ", cardData=" + cardData
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public AchievementCardsSectionModel reset() {
    // Fields are cleared before super.reset so a reused model carries no data from its last row.
    this.interaction = null;
    this.cardData = null;
    super.reset();
    return this;
  }
}
