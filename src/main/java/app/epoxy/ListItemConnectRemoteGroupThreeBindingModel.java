/*
 * Describes one list row for an Epoxy controller. It holds the values for the
 * list_item_connect_remote_group_three layout and writes them into the row's data binding. On a
 * first bind, every variable is set, and a layout that lacks one of them throws. On a rebind
 * against an earlier model of this class, only changed variables are written. equals, hashCode and
 * that diff use the same comparisons, and the bind hooks require that the public fields stay
 * untouched from the moment the model is added to a controller until it is bound.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.article.ArticleEntity;
import app.callbacks2.EventCallback;
import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

public final class ListItemConnectRemoteGroupThreeBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals in the diff, equals and hashCode; null is allowed and is bound as null.
   */
  public RemoteSetupStep item;

  public ArticleEntity article;

  /**
   * patientInteraction, clinicianInteraction and articleInteraction are judged only by whether
   * they are null, so replacing one non-null handler with another counts as no change anywhere in
   * this class.
   */
  public BaseRallaRexViewModel patientInteraction;

  public SetupWizardView clinicianInteraction;

  public EventCallback articleInteraction;

  /**
   * Boxed, so it may be null; it is compared with equals, like item and article.
   */
  public Boolean isPatient;

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_connect_remote_group_three;
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Throws with this message if the fields were altered while the view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Throws if the fields were altered after addTo but before this bind started.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so a layout
    // that does not match the model fails at once instead of showing an empty row. Each id here
    // must equal the one used for the same field in the diffing overload below.
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(1, article)) {
      throw new IllegalStateException("The attribute article was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(53, patientInteraction)) {
      throw new IllegalStateException("The attribute patientInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clinicianInteraction)) {
      throw new IllegalStateException("The attribute clinicianInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(3, articleInteraction)) {
      throw new IllegalStateException("The attribute articleInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(39, isPatient)) {
      throw new IllegalStateException("The attribute isPatient was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public EpoxyModel reset() {
    // Fields are cleared before the superclass reset, so the model goes back to its blank state
    // and can be reused.
    this.item = null;
    this.article = null;
    this.patientInteraction = null;
    this.clinicianInteraction = null;
    this.articleInteraction = null;
    this.isPatient = null;
    super.reset();
    return this;
  }

  /**
   * Re-binds only the variables that differ from the previously bound model; interaction
   * variables are compared by presence only.
   *
   * @param binding the variable binding of databinding
   * @param previousModel the previous model bound to a view
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare, so every variable is
    // set in full, including the checks that throw.
    if (!(previousModel instanceof ListItemConnectRemoteGroupThreeBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemConnectRemoteGroupThreeBindingModel that = (ListItemConnectRemoteGroupThreeBindingModel)previousModel;
    // Here the result of setVariable is ignored, and only values that differ from the earlier
    // model are written. For example, the same item with a different article writes only the
    // article variable.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(41, item);
    }
    if (article != null ? !article.equals(that.article) : that.article != null) {
      binding.setVariable(1, article);
    }
    // The two null tests differ only when a handler appears or disappears. If both models hold
    // different non-null handlers, nothing is written and the binding keeps the earlier one.
    if ((this.patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((this.clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    if ((this.articleInteraction == null) != (that.articleInteraction == null)) {
      binding.setVariable(3, articleInteraction);
    }
    if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      binding.setVariable(39, isPatient);
    }
  }

  /**
   * Sets the model id from a string and returns this model for chaining.
   */
  public ListItemConnectRemoteGroupThreeBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Pairs with validateStateHasNotChangedSinceAdded in the bind hooks, which compare the model
    // against its state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemConnectRemoteGroupThreeBindingModel)) {
      return false;
    }
    // The base comparison covers Epoxy's own state, such as the id, so rows with equal fields but
    // different ids are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    ListItemConnectRemoteGroupThreeBindingModel that = (ListItemConnectRemoteGroupThreeBindingModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (article != null ? !article.equals(that.article) : that.article != null) {
      return false;
    }
    if ((this.patientInteraction == null) != (that.patientInteraction == null)) {
      return false;
    }
    if ((this.clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      return false;
    }
    if ((this.articleInteraction == null) != (that.articleInteraction == null)) {
      return false;
    }
    if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = 28629151 * super.hashCode();
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (article != null ? article.hashCode() : 0);
    // Each handler adds only 1 or 0, matching equals, so equal models always hash equally; int
    // arithmetic wraps silently on overflow.
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (articleInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The handlers print through their own toString, and the base model's string follows the
    // closing brace.
    return "ListItemConnectRemoteGroupThreeBindingModel_{"
        + "item=" + item
        + ", article=" + article
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", articleInteraction=" + articleInteraction
        + ", isPatient=" + isPatient
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // These overrides return this typed as EpoxyModel, so a chained call loses the concrete type;
    // withId keeps it.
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
  public EpoxyModel id(CharSequence key, long key1) {
    super.id(key, key1);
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
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
}
