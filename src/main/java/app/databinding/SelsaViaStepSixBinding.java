/*
 * Stores fifteen view references passed in by a concrete subclass and declares setters for two
 * layout variables, a SelsaViaStepSixUiItem and a SelsaViaStepSixViewModel; no binding logic runs
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.fieldPreview.FieldPreview;

import s3.SelsaViaStepSixUiItem;

/**
 * Holds the views of the sixth Cyroren order step plus its two layout variables; the concrete
 * subclass supplies the variable setters.
 */
public abstract class SelsaViaStepSixBinding extends ViewDataBinding {
  public final ButtonPrimaryLargeNoIcon actionButton;

  public final Group contentGroup;

  public final FieldPreview eighthField;

  public final View divider;

  public final FieldPreview fifthField;

  public final FieldPreview firstField;

  public final FieldPreview fourthField;

  public final FieldPreview ninthField;

  public final FieldPreview secondField;

  public final FieldPreview seventhField;

  public final TextView subtitleText;

  public final FieldPreview sixthField;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final FieldPreview thirdField;

  /**
   * Both variable fields start as null and are public and non-final, so they can be filled through
   * the abstract setters or assigned directly.
   */
  public SelsaViaStepSixUiItem mStepState;

  public SelsaViaStepSixViewModel mViewModel;

  public SelsaViaStepSixBinding(Object _bindingComponent, View _root,
      FieldPreview firstField, FieldPreview secondField, ButtonPrimaryLargeNoIcon actionButton,
      FieldPreview thirdField, FieldPreview fourthField, View divider, FieldPreview fifthField,
      FieldPreview sixthField, Group contentGroup, FieldPreview seventhField,
      FieldPreview eighthField, Toolbar toolbar, TextView titleText, TextView subtitleText,
      FieldPreview ninthField) {
    // 20 is the number of observable-field slots handed to ViewDataBinding, so a subclass can
    // register up to twenty observables through updateRegistration.
    super(_bindingComponent, _root, 20);
    // Parameters arrive in a different order from the field declarations and each is assigned by
    // name, so callers must pass the views in parameter order.
    this.firstField = firstField;
    this.secondField = secondField;
    this.actionButton = actionButton;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.divider = divider;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.contentGroup = contentGroup;
    this.seventhField = seventhField;
    this.eighthField = eighthField;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ninthField = ninthField;
  }

  /**
   * Implementations receive the new step state; nothing in this base class reads it.
   */
  public abstract void setStepState(SelsaViaStepSixUiItem stepState);

  public abstract void setViewModel(SelsaViaStepSixViewModel viewModel);
}
