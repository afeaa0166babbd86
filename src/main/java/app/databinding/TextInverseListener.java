/*
 * Copies a value the user entered back into the profile model. onChange reads the current content
 * of the input chosen by viewId and writes it into the matching ObservableField of the binding's
 * dataModel. Ids 0 to 9 each name one input, and every other id falls through to the weight input.
 * When dataModel or the field is null, the value is dropped and nothing else happens.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tallarix.EditProfileUiItem;

public final class TextInverseListener implements InverseBindingListener {
   /**
    * Fixed at construction, so one listener instance serves one input.
    */
   public final int viewId;
   /**
    * The binding owns the input views and the current dataModel, and both are read afresh on each
    * change. A model swapped in later is therefore the one written to.
    */
   public final EditProfileBindingImpl binding;

   /**
    * The caller picks viewId, and it is not checked against the inputs that exist.
    */
   public TextInverseListener(EditProfileBindingImpl binding, int viewId) {
      this.viewId = viewId;
      this.binding = binding;
   }

   @Override
   public final void onChange() {
      switch(this.viewId) {
      case 0: {
         EditProfileBindingImpl binding = this.binding;
         // getTextString reads the view's text as a String, so each text field receives a String.
         String textString = TextViewBindingAdapter.getTextString(binding.inputEighth);
         EditProfileUiItem item = binding.dataModel;
         // If either null check fails, the write is skipped; return and break both end the method.
         if(item != null) {
            // Example: viewId 0 copies the text of inputEighth into the street address field.
            ObservableField field = item.getStreetAddress();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 1: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputSeventh);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getPreferredName();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 2: {
         EditProfileBindingImpl binding = this.binding;
         // The radio group yields the id of the checked button, or -1 when none is checked. That
         // int is boxed into the field instead of a string.
         int checkedId = binding.radioGroup.getCheckedRadioButtonId();
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getGenderSelection();
            if(field != null) {
               field.set(checkedId);
               return;
            }
         }
         break;
      }
      case 3: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputField);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getMiddleName();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 4: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputSecond);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getCityName();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 5: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputThird);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getAgeInput();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 6: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputFourth);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getHeightInput();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 7: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputFifth);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getLastName();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 8: {
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputSixth);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getFirstName();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      case 9: {
         EditProfileBindingImpl binding = this.binding;
         // The input names do not follow the id order, as here, where id 9 reads inputTenth.
         String textString = TextViewBindingAdapter.getTextString(binding.inputTenth);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getZipCode();
            if(field != null) {
               field.set(textString);
               return;
            }
         }
         break;
      }
      default: {
         // Reached for id 10 and for any id outside 0 to 9, including negative ids; all of them
         // feed the weight field.
         EditProfileBindingImpl binding = this.binding;
         String textString = TextViewBindingAdapter.getTextString(binding.inputNinth);
         EditProfileUiItem item = binding.dataModel;
         if(item != null) {
            ObservableField field = item.getWeightInput();
            if(field != null) {
               field.set(textString);
            }
         }
      }
      }
   }
}
