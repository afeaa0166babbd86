package com.galrario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the launcher Activity under Robolectric and follows the activities it
 * starts, as the system would, until one stays on screen.
 */
final class StartRoute {
  final List<String> route = new ArrayList<>();
  Activity current;

  static final String SPLASH = "com.galrario.features.splash.SplashActivity";
  static final String LANDING = "com.galrario.features.landing.LandingActivity";

  /** Opens the launcher Activity and follows started activities for at most {@code timeoutMs}. */
  Activity run(String launcher, long timeoutMs) throws Exception {
    // Each Activity gets its own activity context, as the system gives it (Robolectric otherwise
    // hands it the application's context, which has no display).
    System.setProperty("robolectric.createActivityContexts", "true");
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Class<?> nextClass = Class.forName(launcher);
    long end = System.currentTimeMillis() + timeoutMs;
    while (nextClass != null) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity((Class<? extends Activity>) nextClass, next).setup();
      current = controller.get();
      route.add(nextClass.getName());
      nextClass = null;
      // Background work (network and disk executors) posts back to the main looper.
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(current.getApplication()).getNextStartedActivity();
        if (started == null) {
          started = shadowOf(current).getNextStartedActivity();
        }
        if (started != null && started.getComponent() != null) {
          next = started;
          nextClass = Class.forName(started.getComponent().getClassName());
          break;
        }
        Thread.sleep(50);
      }
    }
    return current;
  }
}
