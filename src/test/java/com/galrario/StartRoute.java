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
  /** The screens the route started, for {@link #close}. */
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  static final String SPLASH = "com.galrario.features.splash.SplashActivity";
  static final String LANDING = "com.galrario.features.landing.LandingActivity";
  private static final String ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";

  /** Opens the launcher Activity and follows started activities for at most {@code timeoutMs}. */
  Activity run(String launcher, long timeoutMs) throws Exception {
    return run(launcher, null, timeoutMs);
  }

  /**
   * Opens the launcher Activity and follows started activities until {@code target} is on screen;
   * fails, naming the route, when it is not there within {@code timeoutMs}.
   */
  Activity run(String launcher, String target, long timeoutMs) throws Exception {
    // Each Activity gets its own activity context, as the system gives it (Robolectric otherwise
    // hands it the application's context, which has no display). The setting is JVM-wide: it is
    // put back afterwards, so that tests run later (in whatever order) do not inherit it.
    String previous = System.getProperty(ACTIVITY_CONTEXTS);
    System.setProperty(ACTIVITY_CONTEXTS, "true");
    try {
      follow(launcher, target, timeoutMs);
    } finally {
      if (previous == null) System.clearProperty(ACTIVITY_CONTEXTS);
      else System.setProperty(ACTIVITY_CONTEXTS, previous);
    }
    if (target != null && !target.equals(current.getClass().getName())) {
      throw new AssertionError("not in time: " + target + " (route " + route + ")");
    }
    return current;
  }

  /**
   * Closes the screens the route started, last first, as the test ends: left open, their background
   * work (loads posted back to the main looper) ran in the next test's set-up.
   */
  void close() {
    for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    opened.clear();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void follow(String launcher, String target, long timeoutMs) throws Exception {
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Class<?> nextClass = Class.forName(launcher);
    long end = System.currentTimeMillis() + timeoutMs;
    while (nextClass != null) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity((Class<? extends Activity>) nextClass, next);
      opened.add(controller);
      controller.setup();
      current = controller.get();
      route.add(nextClass.getName());
      if (nextClass.getName().equals(target)) return;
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
  }
}
