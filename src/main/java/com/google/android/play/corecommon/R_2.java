/*
 * Holds one style resource ID constant in a class that cannot be instantiated.
 */
package com.google.android.play.corecommon;

public final class R_2 {
  private R_2() {}

  // Styles
  public static final class style {
    public static final int Theme_PlayCore_Transparent = 2131952428;

    private style() {}
  }
}
