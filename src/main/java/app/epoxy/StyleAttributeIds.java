/*
 * Holds six public arrays of attribute resource ids, one per group, for reading styled attributes;
 * group A takes its ids from another package's R class, the other five from this package's.
 */
package app.epoxy;

// Styleable attribute id arrays.
public abstract class StyleAttributeIds {
  /**
   * If an array is passed to obtainStyledAttributes, result indexes follow its order, so inserting
   * or reordering entries shifts every index used to read it.
   */
  public static final int[] attrIdsGroupA = {
      com.galrario.R.attr.groupAttrA0, com.galrario.R.attr.groupAttrA1, com.galrario.R.attr.groupAttrA2,
      com.galrario.R.attr.groupAttrA3, com.galrario.R.attr.groupAttrA4, com.galrario.R.attr.groupAttrA5,
      com.galrario.R.attr.groupAttrA6
  };

  public static final int[] attrIdsGroupB = {
      R.attr.drawerItemLayout
  };

  /**
   * Fourteen entries, the largest group.
   */
  public static final int[] attrIdsGroupC = {
      R.attr.groupAttrC0, R.attr.groupAttrC1, R.attr.groupAttrC2, R.attr.groupAttrC3, R.attr.groupAttrC4,
      R.attr.groupAttrC5, R.attr.groupAttrC6, R.attr.groupAttrC7, R.attr.groupAttrC8, R.attr.groupAttrC9,
      R.attr.groupAttrC10, R.attr.groupAttrC11, R.attr.groupAttrC12, R.attr.groupAttrC13
  };

  public static final int[] attrIdsGroupD = {
      R.attr.groupAttrD0, R.attr.groupAttrD1, R.attr.groupAttrD2
  };

  public static final int[] attrIdsGroupE = {
      R.attr.groupAttrE0
  };

  public static final int[] attrIdsGroupF = {
      R.attr.groupAttrF0
  };
}
