package app.epoxy;

// Styleable attribute id arrays.
public abstract class StyleAttributeIds {
  /**
   * Each array lists ids in ascending order, and an id's position is its index when values are
   * read with that array. Inserting an id shifts the later indices.
   */
  public static final int[] attrIdsGroupA = {
      com.galrario.R.attr.groupAttrA0, com.galrario.R.attr.groupAttrA1, com.galrario.R.attr.groupAttrA2,
      com.galrario.R.attr.groupAttrA3, com.galrario.R.attr.groupAttrA4, com.galrario.R.attr.groupAttrA5,
      com.galrario.R.attr.groupAttrA6
  };

  public static final int[] attrIdsGroupB = {
      2130968955
  };

  public static final int[] attrIdsGroupC = {
      2130968644, 2130968663, 2130968940, 2130968941, 2130969239,
      2130969331, 2130969438, 2130969484, 2130969824, 2130969853,
      2130969854, 2130969855, 2130969857, 2130969858
  };

  public static final int[] attrIdsGroupD = {
      2130969064, 2130969118, 2130969466
  };

  public static final int[] attrIdsGroupE = {
      2130969119
  };

  public static final int[] attrIdsGroupF = {
      2130969115
  };
}
