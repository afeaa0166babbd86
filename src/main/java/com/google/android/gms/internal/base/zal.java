package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Flag value and factory for <code>PendingIntent</code>s.
 */
public final class zal {
  /**
   * <code>PendingIntent.FLAG_MUTABLE</code> on S and later (including S to Z previews), otherwise 0.
   */
  public static final int zaa =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
              (Build.VERSION.CODENAME.length() == 1 &&
              Build.VERSION.CODENAME.charAt(0) >= 'S'&&
              Build.VERSION.CODENAME.charAt(0) <= 'Z') ? 33554432 : 0;

  /**
   * Builds an activity PendingIntent with the caller's request code and flags passed through
   * unchanged, so the caller must combine zaa itself when a mutable intent is needed.
   */
  public static PendingIntent zaa(Context context, int i, Intent intent,
      int i2) {
    return PendingIntent.getActivity(context, i, intent, i2);
  }
}
