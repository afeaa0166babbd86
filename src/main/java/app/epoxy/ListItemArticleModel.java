/*
 * Binds an article's url, title, item id and an interaction handler into the list_item_article
 * layout as one Epoxy row. The fields are set first and the model is added to a controller. On
 * bind, Epoxy either sets all four layout variables or, given the previous model for the same
 * view, only those that changed. The three strings are compared by content, while the handler is
 * compared only by whether it is null. That same split runs through equals and hashCode, and it
 * decides when Epoxy treats a row as changed.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.feature.viewmodel.ArticleInteraction;

public final class ListItemArticleModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Compared by String.equals, so a new url with the same text counts as no change.
   */
  @Nullable
  public String url;
  @Nullable
  public String title;
  /**
   * Unlike the string fields, only whether this is null counts, so swapping one handler for
   * another non-null one is not seen as a change.
   */
  @Nullable
  public ArticleInteraction interaction;
  @Nullable
  public String itemId;

  /**
   * Routes a String id through the CharSequence id overload and returns this model for chaining.
   */
  public ListItemArticleModel withId(@NonNull String id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(75, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(72, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(42, itemId)) {
      throw new IllegalStateException("The attribute itemId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof ListItemArticleModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemArticleModel that = (ListItemArticleModel) previousModel;
    // A null-safe string check: null to null is no change, null to "x" is a change, and "x" to "x"
    // is no change. Changing only the title from "a" to "b" sets only variable 72.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      binding.setVariable(75, url);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(72, title);
    }
    // Only a switch between null and non-null rebinds the handler.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) {
      binding.setVariable(42, itemId);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(@NonNull DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBindingHolder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListItemArticleModel)) return false;
    // The superclass equals must also hold, so two models with the same fields can still differ,
    // for example by id.
    if (!super.equals(o)) return false;

    ListItemArticleModel that = (ListItemArticleModel) o;
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The handler is compared by null-ness, in step with the 1 or 0 it adds in hashCode.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemArticleBindingModel_{"
        + "url=" + url
        + ", title=" + title
        + ", interaction=" + interaction
        + ", itemId=" + itemId
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless layout() is used to set another one.
    return R.layout.list_item_article;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    // The return type is the base EpoxyModel, unlike show(), so any calls chained after it see
    // only the base methods.
    super.hide();
    return this;
  }

  @Override
  public ListItemArticleModel show() {
    super.show();
    return this;
  }

  @Override
  public ListItemArticleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemArticleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemArticleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemArticleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemArticleModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemArticleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemArticleModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemArticleModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemArticleModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemArticleModel reset() {
    url = null;
    title = null;
    interaction = null;
    itemId = null;
    super.reset();
    return this;
  }
}
