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
  static final String COUNTRY = "com.galrario.features.countryOfResidence.CountryOfResidenceActivity";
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
    return go(Class.forName(launcher), target, timeoutMs);
  }

  /** Goes on from the screen on top (after the user's input there) as {@link #run} does. */
  Activity then(String target, long timeoutMs) throws Exception {
    return go(null, target, timeoutMs);
  }

  private Activity go(Class<?> launcher, String target, long timeoutMs) throws Exception {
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

  /** Opens {@code launcher} (or, when null, what the screen on top starts) and the activities started from there. */
  private void follow(Class<?> launcher, String target, long timeoutMs) throws Exception {
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Class<?> nextClass = launcher;
    long end = System.currentTimeMillis() + timeoutMs;
    if (nextClass == null) {
      next = nextStarted(end);
      nextClass = next == null ? null : Class.forName(next.getComponent().getClassName());
    }
    while (nextClass != null) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity((Class<? extends Activity>) nextClass, next);
      opened.add(controller);
      controller.setup();
      current = controller.get();
      route.add(nextClass.getName());
      if (nextClass.getName().equals(target)) return;
      next = nextStarted(end);
      nextClass = next == null ? null : Class.forName(next.getComponent().getClassName());
    }
  }

  /** The next activity the screen on top (or the application) starts, or null when none does in time. */
  private Intent nextStarted(long end) throws InterruptedException {
    // Background work (network and disk executors) posts back to the main looper.
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(current.getApplication()).getNextStartedActivity();
      if (started == null) {
        started = shadowOf(current).getNextStartedActivity();
      }
      if (started != null && started.getComponent() != null) return started;
      Thread.sleep(50);
    }
    return null;
  }
}
