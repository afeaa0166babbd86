/*
 * Binds a title, an interaction object and an observable list of articles into a data-binding row
 * layout that an Epoxy controller manages. After addTo, Epoxy validates that the model is
 * unchanged before and during bind. The bind then sets all three variables or, with a previous
 * model of this type, only the ones that differ. title is compared by value, while interaction and
 * articles count only by being null or not. equals, hashCode and the partial bind all apply these
 * same rules, and reset clears the three fields for reuse.
 */
package app.epoxy;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.feature.viewmodel.ArticleInteraction;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A Epoxy model for a DataBinding layout item.
 */
public final class ArticleSectionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with Integer.equals, so a change from one value to another, or to or from null, makes
   * models unequal and rebinds it.
   */
  public Integer title;
  public ArticleInteraction interaction;
  /**
   * Only nullness is compared, so replacing this list with another non-null list, or changing its
   * contents, neither changes equals nor rebinds the variable through this model.
   */
  public ObservableArrayList articles;

  public ArticleSectionModel() {
    super();
  }

  @Override
  public int getDefaultLayout() {
    // list_item_section_article
    return R.layout.list_item_section_article;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // The three variables are set in order, and the first one the layout lacks throws, which
    // leaves any earlier variables already set on the binding.
    if (!binding.setVariable(72, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, articles)) {
      throw new IllegalStateException("The attribute articles was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Without a previous model of the same type there is nothing to diff, so the full bind runs
    // with its layout checks.
    if (!(previousModel instanceof ArticleSectionModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ArticleSectionModel that = (ArticleSectionModel) previousModel;
    // Per-variable diff: with a previous title of 1 and a current title of 2, only title is
    // rebound, and interaction and articles stay as they were as long as both stay non-null.
    if(title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(72, title);
    }
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    // The ids used here must match those in the full bind, because a mismatch would quietly set
    // nothing, since the return value is ignored.
    if ((articles == null) != (that.articles == null)) {
      binding.setVariable(5, articles);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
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
  public ArticleSectionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArticleSectionModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleSectionModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleSectionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleSectionModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ArticleSectionModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets the id from a single key, the same as id(CharSequence), and returns this model for
   * chaining.
   */
  public ArticleSectionModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleSectionModel show() {
    super.show();
    return this;
  }

  @Override
  public ArticleSectionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleSectionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ArticleSectionModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ArticleSectionModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows super.addTo so that Epoxy records the state the bind-time
    // validations later check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ArticleSectionModel)) return false;
    // The base model state, such as the id, must match before the field checks below run.
    if (!super.equals(o)) return false;
    ArticleSectionModel that = (ArticleSectionModel) o;
    if(title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if ((articles == null) != (that.articles == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (title != null ? title.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    // Worked case: with base hash h, title 7, and interaction and articles both set, the result is
    // ((h*28629151 + 7)*31 + 1)*31 + 1.
    result = 31 * result + (articles != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSectionArticleBindingModel_{"
        + "title=" + title
        + ", interaction=" + interaction
        + ", articles=" + articles
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public ArticleSectionModel reset() {
    // All three fields return to null before super.reset, so a reused instance holds no title,
    // handler or list from its last use.
    this.title = null;
    this.interaction = null;
    this.articles = null;
    super.reset();
    return this;
  }
}
