/*
 * Runs the app's start route from the splash screen to whichever Activity it settles on. It
 * renders that window to a PNG and prints the route, the screen's class and its visible texts. The
 * output path and the wait come from system properties, with defaults.
 */
package com.galrario;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the test suite: its name matches no surefire pattern):
 * {@code mvn -B verify -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}
 * starts InspireApp and the launcher Activity, lets it route, writes target/start-screen.png and
 * prints the route and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    StartRoute start = new StartRoute();
    // start.timeoutMs caps the wait, at 20,000 ms unless set.
    Activity screen = start.run(StartRoute.SPLASH, Long.getLong("start.timeoutMs", 20_000L));
    System.out.println("Route: " + start.route);
    System.out.println("Screen: " + screen.getClass().getName());

    View decor = screen.getWindow().getDecorView();
    DisplayMetrics dm = screen.getResources().getDisplayMetrics();
    // Lays out the decor view at the full display size so that draw renders the whole window. With
    // w411dp-h891dp at xxhdpi (3x), that is 1233 by 2673 pixels.
    decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
    Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File out = new File(System.getProperty("start.out", "target/start-screen.png"));
    // The path is made absolute first, since a bare relative file name has no parent and
    // getParentFile would return null.
    out.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("Screenshot: " + out.getAbsolutePath());
    System.out.println("Texts on screen:");
    printTexts(decor);
  }

  /**
   * Walks the tree depth first, printing the non-empty text of each TextView in order. isShown is
   * false when the view or any ancestor is not visible, so hidden branches are skipped whole.
   */
  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
