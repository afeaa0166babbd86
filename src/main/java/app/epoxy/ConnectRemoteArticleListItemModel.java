/*
 * Describes one article row in an Epoxy list: it holds an article, a click handler and an
 * interaction callback and pushes them into the row's data-binding layout. The controller calls
 * addTo, which records the model's state, and the list then binds it through
 * setDataBindingVariables. That bind sets every variable, or, when a previous model of this class
 * filled the view, only the fields that changed. equals and hashCode define what counts as a
 * change, and handlePreBind and handlePostBind use that hash to reject changes made after adding
 * or during binding.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.article.ArticleEntity;
import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ConnectRemoteArticleListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals when diffing and in equals and hashCode, so an equal but distinct article
   * skips rebinding.
   */
  public ArticleEntity article;

  public SectionClick articleClick;

  /**
   * Only its nullness counts in diffing, equals and hashCode. Replacing one non-null callback with
   * another is not seen as a change, so a diffed rebind leaves the view holding its earlier
   * callback.
   */
  public EventCallback articleInteraction;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and records the state that the pre- and post-bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that id, so a layout
    // missing any of the three variables fails on the first full bind instead of showing blank
    // data.
    if (!binding.setVariable(1, article)) {
      throw new IllegalStateException("The attribute article was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(2, articleClick)) {
      throw new IllegalStateException("The attribute articleClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(3, articleInteraction)) {
      throw new IllegalStateException("The attribute articleInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or different-class previous model gives no usable old values, so every variable is
    // set through the full bind.
    if (!(previousModel instanceof ConnectRemoteArticleListItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteArticleListItemModel that = (ConnectRemoteArticleListItemModel) previousModel;
    // Null-safe comparison: null against null counts as unchanged and null against a value as
    // changed, so only changed fields are pushed.
    if ((article != null ? !article.equals(that.article) : that.article != null)) {
      binding.setVariable(1, article);
    }
    if ((articleClick != null ? !articleClick.equals(that.articleClick) : that.articleClick != null)) {
      binding.setVariable(2, articleClick);
    }
    if ((articleInteraction == null) != (that.articleInteraction == null)) {
      binding.setVariable(3, articleInteraction);
    }
  }

  /**
   * Returns this class rather than EpoxyModel so chained calls keep the concrete type. The id
   * overloads below only forward to the base and return this.
   */
  public ConnectRemoteArticleListItemModel withId(String id) {
    super.id(id);
    return this;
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
  public EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int arg0) {
    super.layout(arg0);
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
  public EpoxyModel reset() {
    // Clears the fields before the base reset so a reused model carries no data from an earlier
    // row.
    article = null;
    articleClick = null;
    articleInteraction = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "ListItemConnectRemoteArticleBindingModel_{"
        + "article=" + article
        + ", articleClick=" + articleClick
        + ", articleInteraction=" + articleInteraction
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used unless layout(int) sets another, and it must declare all three variables bound above.
    return R.layout.list_item_connect_remote_article;
  }

  @Override
  public void onVisibilityStateChanged(int state,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(state, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // With validation on, this fails if the hash differs from the one recorded in addTo, for
    // example after article is reassigned. A different non-null articleInteraction leaves the hash
    // unchanged and passes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConnectRemoteArticleListItemModel)) {
      return false;
    }
    // Base-class state must match before the fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ConnectRemoteArticleListItemModel that = (ConnectRemoteArticleListItemModel) o;
    if ((article != null ? !article.equals(that.article) : that.article != null)) {
      return false;
    }
    if ((articleClick != null ? !articleClick.equals(that.articleClick) : that.articleClick != null)) {
      return false;
    }
    if ((articleInteraction == null) != (that.articleInteraction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash, multiplies by 31^5 before adding the first field, then by 31
    // before each later field, and the callback adds only 1 or 0. Example: base 1, article hash 2,
    // null click, non-null callback gives 28629153, then 887503743, then 27512616034, which wraps
    // in int to 1742812258.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (article != null ? article.hashCode() : 0);
    result = 31 * result + (articleClick != null ? articleClick.hashCode() : 0);
    result = 31 * result + (articleInteraction != null ? 1 : 0);
    return result;
  }
}
