/*
 * Value object for a UI section made of four int resource ids. Equality, hashing and the text form
 * each use all four fields in one order, so two instances built from the same ids are
 * interchangeable as keys in hash-based collections. Being a UiData makes it Serializable, and its
 * ints need no special handling for that.
 */
package sleep;

import app.factory.AppUtils;

public final class FeelingSectionUiData extends UiData {

     public final int buttonTextId;
     public final int descriptionFeelingResourceId;
     public final int descriptionResourceId;
     public final int imageFeelingResourceId;

     /**
      * The parameters are all int in the same order as the fields, so swapping two ids still
      * compiles and only shows up as wrong resources on screen.
      */
     public FeelingSectionUiData(int descriptionFeelingResourceId, int imageFeelingResourceId, int descriptionResourceId, int buttonTextId) {
          super();
          this.descriptionFeelingResourceId = descriptionFeelingResourceId;
          this.imageFeelingResourceId = imageFeelingResourceId;
          this.descriptionResourceId = descriptionResourceId;
          this.buttonTextId = buttonTextId;
     }

     @Override
     public boolean equals(Object other) {
          // Identity gives a quick match, and the instanceof test also returns false for null.
          // After that the ids are compared in field order, and the first one that differs ends
          // the check.
          if (this == other) {
               return true;
          } else if (!(other instanceof FeelingSectionUiData)) {
               return false;
          } else {
               FeelingSectionUiData data = (FeelingSectionUiData) other;
               if (this.descriptionFeelingResourceId != data.descriptionFeelingResourceId) {
                    return false;
               } else if (this.imageFeelingResourceId != data.imageFeelingResourceId) {
                    return false;
               } else if (this.descriptionResourceId != data.descriptionResourceId) {
                    return false;
               } else {
                    return this.buttonTextId == data.buttonTextId;
               }
          }
     }

     @Override
     public int hashCode() {
          // Folds the ids with multiplier 31. Because Integer.hashCode returns the int itself, ids
          // 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810. Large resource ids overflow and wrap
          // silently, which still yields a consistent hash.
          return ((Integer.hashCode(this.descriptionFeelingResourceId) * 31
               + Integer.hashCode(this.imageFeelingResourceId)) * 31
               + Integer.hashCode(this.descriptionResourceId)) * 31
               + Integer.hashCode(this.buttonTextId);
     }

     @Override
     public String toString() {
          StringBuilder builder = new StringBuilder();
          builder.append("FeelingSectionUiData(descriptionFeelingResourceId=");
          builder.append(this.descriptionFeelingResourceId);
          builder.append(", imageFeelingResourceId=");
          builder.append(this.imageFeelingResourceId);
          builder.append(", descriptionResourceId=");
          builder.append(this.descriptionResourceId);
          builder.append(", buttonTextId=");
          // The builder, the closing text and the last field go to AppUtils.appendIntThenString,
          // and its result is returned.
          return AppUtils.appendIntThenString(builder, ")", this.buttonTextId);
     }
}
